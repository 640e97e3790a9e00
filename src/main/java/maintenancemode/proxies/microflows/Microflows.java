/*
 * Exposes the MaintenanceMode module's microflows as static Java calls. Each microflow has a
 * builder method that names it and binds its parameters, and a matching method that runs that
 * builder in the given context and converts the result. Object results come back as proxies
 * through their initialize methods, with a null result returned as null.
 */
package maintenancemode.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.core.actionmanagement.MicroflowCallBuilder;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

public final class Microflows
{
	// These are the microflows for the MaintenanceMode module
	public static MicroflowCallBuilder aCT_Disable_MaintenanceModeBuilder(maintenancemode.proxies.MaintenanceMode _maintenance)
	{
		// The microflow name and the "Maintenance" parameter key are plain strings, so renaming
		// either in the model requires editing them here.
		return Core.microflowCall("MaintenanceMode.ACT_Disable_MaintenanceMode")
			.withParam("Maintenance", _maintenance);
	}

	public static void aCT_Disable_MaintenanceMode(IContext context, maintenancemode.proxies.MaintenanceMode _maintenance)
	{
		aCT_Disable_MaintenanceModeBuilder(_maintenance)
			.execute(context);
	}

	public static MicroflowCallBuilder aCT_Enable_MaintenanceModeBuilder(maintenancemode.proxies.MaintenanceMode _maintenance)
	{
		return Core.microflowCall("MaintenanceMode.ACT_Enable_MaintenanceMode")
			.withParam("Maintenance", _maintenance);
	}

	public static void aCT_Enable_MaintenanceMode(IContext context, maintenancemode.proxies.MaintenanceMode _maintenance)
	{
		aCT_Enable_MaintenanceModeBuilder(_maintenance)
			.execute(context);
	}

	public static MicroflowCallBuilder aCT_OpenMaintenancePage_If_MaintenanceModeEnabledBuilder()
	{
		return Core.microflowCall("MaintenanceMode.ACT_OpenMaintenancePage_If_MaintenanceModeEnabled");
	}

	public static boolean aCT_OpenMaintenancePage_If_MaintenanceModeEnabled(IContext context)
	{
		// The untyped result is cast to Boolean and then unboxed, so a null result throws
		// NullPointerException.
		return (Boolean) aCT_OpenMaintenancePage_If_MaintenanceModeEnabledBuilder()
			.execute(context);
	}

	public static MicroflowCallBuilder dS_GetOrCreate_MaintenanceModeBuilder()
	{
		return Core.microflowCall("MaintenanceMode.DS_GetOrCreate_MaintenanceMode");
	}

	public static maintenancemode.proxies.MaintenanceMode dS_GetOrCreate_MaintenanceMode(IContext context)
	{
		IMendixObject result = (IMendixObject) dS_GetOrCreate_MaintenanceModeBuilder()
			.execute(context);
		// A null result is returned as null here, because initialize would reject it with
		// IllegalArgumentException.
		return result == null ? null : maintenancemode.proxies.MaintenanceMode.initialize(context, result);
	}

	public static MicroflowCallBuilder dS_GetOrCreate_UserRoleSettingsBuilder(system.proxies.UserRole _userrole)
	{
		return Core.microflowCall("MaintenanceMode.DS_GetOrCreate_UserRoleSettings")
			.withParam("UserRole", _userrole);
	}

	public static maintenancemode.proxies.UserRoleSettings dS_GetOrCreate_UserRoleSettings(IContext context, system.proxies.UserRole _userrole)
	{
		IMendixObject result = (IMendixObject) dS_GetOrCreate_UserRoleSettingsBuilder(_userrole)
			.execute(context);
		return result == null ? null : maintenancemode.proxies.UserRoleSettings.initialize(context, result);
	}

	/**
	 * Every member is static, and the private constructor prevents instances.
	 */
	private Microflows()
	{
	}
}
