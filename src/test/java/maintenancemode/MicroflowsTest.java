/*
 * Tests the registered microflows by calling them through Microflows against the in-memory
 * runtime, which setUp empties and registers the microflows into again before every test. Roles
 * come from role(), which stores a role and sets the affected flag on its settings. Each page
 * check runs in a fresh context, and the pages recorded in that context are compared afterwards.
 */
package maintenancemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;

import maintenancemode.proxies.MaintenanceMode;
import maintenancemode.proxies.UserRoleSettings;
import maintenancemode.proxies.microflows.Microflows;

import org.junit.Before;
import org.junit.Test;

import system.proxies.UserRole;

public class MicroflowsTest
{
	private IContext system;

	@Before
	public void setUp()
	{
		// Without the reset, objects committed in one test would stay for the next and break
		// counts such as the single MaintenanceMode expected below.
		Core.reset();
		MaintenanceModeMicroflows.register();
		system = Core.createSystemContext();
	}

	private UserRole role(boolean affected)
	{
		// The role is committed so that UserRole.load in the page microflow can retrieve it by id.
		UserRole role = new UserRole(system);
		Core.commit(system, role.getMendixObject());
		UserRoleSettings settings = Microflows.dS_GetOrCreate_UserRoleSettings(system, role);
		// The settings come back already committed as not affected. The flag is changed and
		// committed again so that later lookups see it.
		settings.setAffected(affected);
		Core.commit(system, settings.getMendixObject());
		return role;
	}

	@Test
	public void getOrCreateGivesTheOneMaintenanceMode() throws Exception
	{
		MaintenanceMode maintenance = Microflows.dS_GetOrCreate_MaintenanceMode(system);
		assertEquals(false, maintenance.getEnabled());
		// A second call must return the same object and leave exactly one stored.
		assertEquals(maintenance, Microflows.dS_GetOrCreate_MaintenanceMode(system));
		assertEquals(1, MaintenanceMode.load(system, "").size());
	}

	@Test
	public void userRoleSettingsAreOnePerRoleAndKept() throws Exception
	{
		UserRole affected = role(true);
		UserRoleSettings settings = Microflows.dS_GetOrCreate_UserRoleSettings(system, affected);
		assertEquals(true, settings.getAffected());
		assertEquals(affected.getMendixObject(), settings.getUserRoleSettings_UserRole().getMendixObject());
		// A different role gets its own new settings, which makes two stored in all.
		assertNotEquals(settings, Microflows.dS_GetOrCreate_UserRoleSettings(system, role(false)));
		assertEquals(2, UserRoleSettings.load(system, "").size());
	}

	@Test
	public void enableAndDisableAreStored() throws Exception
	{
		MaintenanceMode maintenance = Microflows.dS_GetOrCreate_MaintenanceMode(system);
		Microflows.aCT_Enable_MaintenanceMode(system, maintenance);
		// Reloading by id checks the stored value rather than the proxy in hand.
		assertEquals(true, MaintenanceMode.load(system, maintenance.getMendixObject().getId()).getEnabled());
		Microflows.aCT_Disable_MaintenanceMode(system, maintenance);
		assertEquals(false, MaintenanceMode.load(system, maintenance.getMendixObject().getId()).getEnabled());
	}

	@Test
	public void maintenancePageIsShownToAffectedUsersWhileEnabled()
	{
		UserRole affected = role(true);
		UserRole unaffected = role(false);
		MaintenanceMode maintenance = Microflows.dS_GetOrCreate_MaintenanceMode(system);
		Microflows.aCT_Enable_MaintenanceMode(system, maintenance);
		assertOpens(true, affected);
		assertOpens(false, unaffected);
		// A system context has no roles, so nothing is shown even with the flag on.
		assertOpens(false, null);
		Microflows.aCT_Disable_MaintenanceMode(system, maintenance);
		assertOpens(false, affected);
	}

	// Runs the microflow for a user of the role, or for a system context when there is none
	private void assertOpens(boolean expected, UserRole role)
	{
		// A new context for each call keeps the shown pages separate, so the list holds only what
		// this run showed.
		IContext context = role == null ? Core.createSystemContext() : new IContext(List.of(role.getMendixObject().getId()));
		assertEquals(expected, Microflows.aCT_OpenMaintenancePage_If_MaintenanceModeEnabled(context));
		assertEquals(expected ? List.of(MaintenanceModeMicroflows.MAINTENANCE_PAGE) : List.of(), context.getShownPages());
	}
}
