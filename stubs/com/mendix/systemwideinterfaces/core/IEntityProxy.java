// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.systemwideinterfaces.core;

/**
 * A typed proxy over one object.
 */
public interface IEntityProxy
{
	IMendixObject getMendixObject();
}
