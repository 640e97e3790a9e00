// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.systemwideinterfaces.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One object of an entity: its type, its id and its member values. Equal objects have equal ids.
 */
public final class IMendixObject
{
	private final String type;
	private final IMendixIdentifier id;
	private final Map<String, Object> values;

	public IMendixObject(String type, IMendixIdentifier id, Map<String, Object> values)
	{
		this.type = type;
		this.id = id;
		this.values = values;
	}

	public String getType()
	{
		return type;
	}

	public IMendixIdentifier getId()
	{
		return id;
	}

	public Object getValue(IContext context, String member)
	{
		return values.get(member);
	}

	public void setValue(IContext context, String member, Object value)
	{
		values.put(member, value);
	}

	/**
	 * @return a separate object with the same id and values, as the store keeps and gives them
	 */
	public IMendixObject copy()
	{
		return new IMendixObject(type, id, new HashMap<>(values));
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof IMendixObject && ((IMendixObject) obj).id.equals(id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}
}
