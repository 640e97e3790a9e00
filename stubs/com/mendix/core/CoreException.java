// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.core;

public class CoreException extends Exception
{
	public CoreException(String message)
	{
		super(message);
	}
}
