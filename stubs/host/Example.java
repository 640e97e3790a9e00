// Example host, a stand-in for the Mendix runtime's part: it starts the runtime stand-in, registers
// the module's microflows and runs them for a user of each of two roles.
package host;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;

import maintenancemode.MaintenanceModeMicroflows;
import maintenancemode.proxies.MaintenanceMode;
import maintenancemode.proxies.UserRoleSettings;
import maintenancemode.proxies.microflows.Microflows;
import system.proxies.UserRole;

public final class Example
{
	public static void main(String[] args)
	{
		Core.reset();
		MaintenanceModeMicroflows.register();
		IContext system = Core.createSystemContext();
		UserRole user = new UserRole(system);
		UserRole administrator = new UserRole(system);
		Core.commit(system, user.getMendixObject());
		Core.commit(system, administrator.getMendixObject());
		UserRoleSettings settings = Microflows.dS_GetOrCreate_UserRoleSettings(system, user);
		settings.setAffected(true);
		Core.commit(system, settings.getMendixObject());

		MaintenanceMode maintenance = Microflows.dS_GetOrCreate_MaintenanceMode(system);
		maintenance.setAdminEmail("admin@example.com");
		Microflows.aCT_Enable_MaintenanceMode(system, maintenance);
		System.out.println("Maintenance mode enabled, admin " + maintenance.getAdminEmail());
		open("User (affected)", user);
		open("Administrator", administrator);
		Microflows.aCT_Disable_MaintenanceMode(system, maintenance);
		System.out.println("Maintenance mode disabled");
		open("User (affected)", user);
		open("Administrator", administrator);
	}

	// Runs ACT_OpenMaintenancePage_If_MaintenanceModeEnabled for a user of the role
	private static void open(String roleName, UserRole role)
	{
		IContext context = new IContext(List.of(role.getMendixObject().getId()));
		boolean opened = Microflows.aCT_OpenMaintenancePage_If_MaintenanceModeEnabled(context);
		System.out.println("  " + roleName + ": " + opened + ", pages shown " + context.getShownPages());
	}
}
