// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.core.actionmanagement;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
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
	private final Core.Microflow microflow;
	private final Map<String, Object> params = new HashMap<>();

	/**
	 * @param microflow the microflow registered under the name, or null when there is none
	 */
	public MicroflowCallBuilder(String name, Core.Microflow microflow)
	{
		this.name = name;
		this.microflow = microflow;
	}

	public MicroflowCallBuilder withParam(String name, Object value)
	{
		// A proxy is handed on as its object
		params.put(name, value instanceof IEntityProxy ? ((IEntityProxy) value).getMendixObject() : value);
		return this;
	}

	public Object execute(IContext context)
	{
		if (microflow == null)
			throw new IllegalArgumentException("Unknown microflow " + name);
		try
		{
			return microflow.execute(context, params);
		}
		catch (CoreException e)
		{
			throw new RuntimeException(e);
		}
	}
}
