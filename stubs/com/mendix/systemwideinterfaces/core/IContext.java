// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.systemwideinterfaces.core;

/**
 * The context an action runs in.
 */
public final class IContext
{
}
