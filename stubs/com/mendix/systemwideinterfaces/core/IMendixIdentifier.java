// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.systemwideinterfaces.core;

/**
 * The id of an object: a number, equal for equal numbers.
 */
public final class IMendixIdentifier
{
	private final long id;

	public IMendixIdentifier(long id)
	{
		this.id = id;
	}

	public long toLong()
	{
		return id;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof IMendixIdentifier && ((IMendixIdentifier) obj).id == id;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(id);
	}
}
