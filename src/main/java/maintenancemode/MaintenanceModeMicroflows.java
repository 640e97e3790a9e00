/*
 * Keeps one maintenance-mode object and one settings object per user role, creating each the first
 * time it is looked up, and shows the maintenance page to users whose roles are affected while the
 * flag is on. register() must run before these microflows are called through Microflows. Each
 * registered entry wraps its named parameters in proxies, and the two lookups return the bare
 * object rather than the proxy. The page check reads the stored flag first and only then goes
 * through the user's roles, asking each role's settings whether it is affected.
 */
package maintenancemode;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;

import maintenancemode.proxies.MaintenanceMode;
import maintenancemode.proxies.UserRoleSettings;
import maintenancemode.proxies.microflows.Microflows;
import system.proxies.UserRole;

/**
 * The module's microflows, one method each. register() hands them to the runtime under the names
 * that Microflows calls; they call one another through Microflows, as sub-microflows.
 */
public final class MaintenanceModeMicroflows
{
	public static final String MAINTENANCE_PAGE = "MaintenanceMode.MaintenancePage";

	/**
	 * The parameter keys "UserRole" and "Maintenance" must match the names the callers pass. The
	 * object under each key is wrapped again with initialize, which throws
	 * IllegalArgumentException when the object is null or of another entity. The enable and
	 * disable entries return null.
	 */
	public static void register()
	{
		Core.registerMicroflow("MaintenanceMode.DS_GetOrCreate_MaintenanceMode",
			(context, params) -> dS_GetOrCreate_MaintenanceMode(context).getMendixObject());
		Core.registerMicroflow("MaintenanceMode.DS_GetOrCreate_UserRoleSettings",
			(context, params) -> dS_GetOrCreate_UserRoleSettings(context, UserRole.initialize(context, (IMendixObject) params.get("UserRole"))).getMendixObject());
		Core.registerMicroflow("MaintenanceMode.ACT_Enable_MaintenanceMode",
			(context, params) -> aCT_Enable_MaintenanceMode(context, MaintenanceMode.initialize(context, (IMendixObject) params.get("Maintenance"))));
		Core.registerMicroflow("MaintenanceMode.ACT_Disable_MaintenanceMode",
			(context, params) -> aCT_Disable_MaintenanceMode(context, MaintenanceMode.initialize(context, (IMendixObject) params.get("Maintenance"))));
		Core.registerMicroflow("MaintenanceMode.ACT_OpenMaintenancePage_If_MaintenanceModeEnabled",
			(context, params) -> aCT_OpenMaintenancePage_If_MaintenanceModeEnabled(context));
	}

	// The one stored MaintenanceMode, created disabled when there is none
	private static MaintenanceMode dS_GetOrCreate_MaintenanceMode(IContext context) throws CoreException
	{
		// If several objects are stored, the first one in the list is used and the others are left
		// untouched.
		List<MaintenanceMode> stored = MaintenanceMode.load(context, "");
		if (!stored.isEmpty())
			return stored.get(0);
		MaintenanceMode maintenance = new MaintenanceMode(context);
		maintenance.setEnabled(false);
		// The object is committed before it is returned, so the next call finds it instead of
		// creating a second one.
		Core.commit(context, maintenance.getMendixObject());
		return maintenance;
	}

	// The settings of the role, created not affected when there are none
	private static UserRoleSettings dS_GetOrCreate_UserRoleSettings(IContext context, UserRole userRole) throws CoreException
	{
		// This matches the association member against the role's id as a number, so a role with id
		// 7 gives a constraint ending in " = 7]". A null role throws NullPointerException here.
		List<UserRoleSettings> stored = UserRoleSettings.load(context, String.format("[%s = %d]",
			UserRoleSettings.MemberNames.UserRoleSettings_UserRole, userRole.getMendixObject().getId().toLong()));
		if (!stored.isEmpty())
			return stored.get(0);
		UserRoleSettings settings = new UserRoleSettings(context);
		settings.setAffected(false);
		settings.setUserRoleSettings_UserRole(userRole);
		// The commit stores the link to the role so later lookups find these settings. A role with
		// new settings counts as not affected until its flag is set and committed.
		Core.commit(context, settings.getMendixObject());
		return settings;
	}

	private static Object aCT_Enable_MaintenanceMode(IContext context, MaintenanceMode maintenance)
	{
		maintenance.setEnabled(context, true);
		Core.commit(context, maintenance.getMendixObject());
		return null;
	}

	private static Object aCT_Disable_MaintenanceMode(IContext context, MaintenanceMode maintenance)
	{
		maintenance.setEnabled(context, false);
		Core.commit(context, maintenance.getMendixObject());
		return null;
	}

	// Shows the maintenance page to a user with an affected role while maintenance mode is enabled
	private static boolean aCT_OpenMaintenancePage_If_MaintenanceModeEnabled(IContext context) throws CoreException
	{
		// The flag is checked before the roles, so while maintenance is disabled no role is loaded
		// and no settings are created. A null flag counts as disabled.
		if (!Boolean.TRUE.equals(Microflows.dS_GetOrCreate_MaintenanceMode(context).getEnabled()))
			return false;
		// A system context has no roles, so it never gets the page. For a user with several roles,
		// the first affected role shows the page once and ends the loop. Looking at a role that
		// has no settings creates and commits not-affected settings for it.
		for (IMendixIdentifier role : context.getUserRoles())
		{
			if (Boolean.TRUE.equals(Microflows.dS_GetOrCreate_UserRoleSettings(context, UserRole.load(context, role)).getAffected()))
			{
				context.showPage(MAINTENANCE_PAGE);
				return true;
			}
		}
		return false;
	}

	private MaintenanceModeMicroflows()
	{
	}
}
