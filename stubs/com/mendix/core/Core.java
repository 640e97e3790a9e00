// Stand-in for the Mendix runtime, written from its callers here. It keeps the committed objects in
// memory.
package com.mendix.core;

import com.mendix.core.actionmanagement.MicroflowCallBuilder;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Core
{
	// "//Entity", optionally followed by one "[Member = value]"
	private static final Pattern XPATH = Pattern.compile("//([\\w.]+)(?:\\[([\\w.]+) = (true\\(\\)|false\\(\\)|'[^']*'|\"[^\"]*\"|\\d+)\\])?");

	// The committed objects by id, each as it was at its last commit
	private static final Map<IMendixIdentifier, IMendixObject> store = new LinkedHashMap<>();
	private static long lastId;
	private static final Map<String, Microflow> microflows = new HashMap<>();

	/**
	 * A microflow as the runtime runs it: with its parameters by name, giving its result.
	 */
	public interface Microflow
	{
		Object execute(IContext context, Map<String, Object> params) throws CoreException;
	}

	public interface XPathQuery
	{
		List<IMendixObject> execute(IContext context);
	}

	/**
	 * Starts the runtime afresh, with nothing stored and no microflows.
	 */
	public static void reset()
	{
		store.clear();
		lastId = 0;
		microflows.clear();
	}

	public static void registerMicroflow(String name, Microflow microflow)
	{
		microflows.put(name, microflow);
	}

	/**
	 * @return a new object of the entity with a fresh id, not stored until it is committed
	 */
	public static IMendixObject instantiate(IContext context, String entity)
	{
		return new IMendixObject(entity, new IMendixIdentifier(++lastId), new HashMap<>());
	}

	public static void commit(IContext context, IMendixObject object)
	{
		store.put(object.getId(), object.copy());
	}

	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id) throws CoreException
	{
		IMendixObject object = store.get(id);
		if (object == null)
			throw new CoreException("No object is stored with id " + id.toLong());
		return object.copy();
	}

	public static XPathQuery createXPathQuery(String xpath)
	{
		Matcher matcher = XPATH.matcher(xpath);
		if (!matcher.matches())
			throw new IllegalArgumentException("Unsupported XPath query: " + xpath);
		String entity = matcher.group(1);
		String member = matcher.group(2);
		Object value = parse(matcher.group(3));
		return context -> store.values().stream()
			.filter(object -> isSubClassOf(entity, object.getType()) && (member == null || Objects.equals(object.getValue(context, member), value)))
			.map(IMendixObject::copy)
			.collect(Collectors.toList());
	}

	// An XPath literal as the value it is compared to: a Boolean, a string or an object's id
	private static Object parse(String literal)
	{
		if (literal == null)
			return null;
		if (literal.endsWith("()"))
			return literal.equals("true()");
		if (literal.startsWith("'") || literal.startsWith("\""))
			return literal.substring(1, literal.length() - 1);
		return new IMendixIdentifier(Long.parseLong(literal));
	}

	/**
	 * No entity here specializes another, so an entity is a subclass of itself alone.
	 */
	public static boolean isSubClassOf(String superEntity, String entity)
	{
		return superEntity.equals(entity);
	}

	public static IContext createSystemContext()
	{
		return new IContext(List.of());
	}

	public static MicroflowCallBuilder microflowCall(String name)
	{
		return new MicroflowCallBuilder(name, microflows.get(name));
	}
}
