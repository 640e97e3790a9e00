// Stand-in for the Mendix runtime, written from its callers here.
package com.mendix.systemwideinterfaces.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The context an action runs in: a user's, with the ids of the user's System.UserRole objects, or
 * the system's, with none.
 */
public final class IContext
{
	private final List<IMendixIdentifier> userRoles;
	private final List<String> shownPages = new ArrayList<>();

	public IContext(List<IMendixIdentifier> userRoles)
	{
		this.userRoles = userRoles;
	}

	public List<IMendixIdentifier> getUserRoles()
	{
		return userRoles;
	}

	/**
	 * The client that shows pages is the host's, so a page shown is only recorded by name.
	 */
	public void showPage(String page)
	{
		shownPages.add(page);
	}

	public List<String> getShownPages()
	{
		return shownPages;
	}
}
