// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.core.actionmanagement;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IEntityProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of a microflow by name, with its parameters.
 */
public final class MicroflowCallBuilder
{
	private final String name;
	private final Map<String, Object> params = new HashMap<>();

	public MicroflowCallBuilder(String name)
	{
		this.name = name;
	}

	public MicroflowCallBuilder withParam(String name, Object value)
	{
		// A proxy is handed on as its object
		params.put(name, value instanceof IEntityProxy ? ((IEntityProxy) value).getMendixObject() : value);
		return this;
	}

	public Object execute(IContext context)
	{
		throw new IllegalArgumentException("Unknown microflow " + name);
	}
}
