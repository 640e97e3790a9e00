/*
 * Tests the module's proxies on their own, against a runtime emptied before each test. It covers
 * setting and reading members with and without a context, committing, and loading by id or by an
 * XPath constraint. It also covers the association from UserRoleSettings to a role and the refusal
 * of null objects or objects of the other entity.
 */
package maintenancemode.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import system.proxies.UserRole;

public class ProxiesTest
{
	private IContext context;

	@Before
	public void setUp()
	{
		Core.reset();
		context = Core.createSystemContext();
	}

	@Test
	public void maintenanceModeIsSetStoredAndLoaded() throws Exception
	{
		MaintenanceMode enabled = new MaintenanceMode(context);
		enabled.setEnabled(true);
		// The setters with and without a context are mixed, and the getters read the same members
		// either way.
		enabled.setAdminEmail(context, "admin@example.com");
		assertEquals(true, enabled.getEnabled(context));
		assertEquals("admin@example.com", enabled.getAdminEmail());
		Core.commit(context, enabled.getMendixObject());

		MaintenanceMode loaded = MaintenanceMode.load(context, enabled.getMendixObject().getId());
		// The loaded proxy is compared with the committed one, and its values come from the store
		// rather than from the proxy in hand.
		assertEquals(enabled, loaded);
		assertEquals(true, loaded.getEnabled());
		assertEquals("admin@example.com", loaded.getAdminEmail());

		MaintenanceMode disabled = new MaintenanceMode(context);
		disabled.setEnabled(false);
		Core.commit(context, disabled.getMendixObject());
		// The disabled object gives the constraints an object to leave out. The last load expects
		// both objects, in the order they were committed.
		assertEquals(List.of(enabled), MaintenanceMode.load(context, "[Enabled = true()]"));
		assertEquals(List.of(enabled), MaintenanceMode.load(context, "[AdminEmail = 'admin@example.com']"));
		assertEquals(List.of(enabled, disabled), MaintenanceMode.load(context, ""));
	}

	@Test
	public void userRoleSettingsHoldAffectedAndTheRole() throws Exception
	{
		UserRole role = new UserRole(context);
		Core.commit(context, role.getMendixObject());
		UserRoleSettings settings = new UserRoleSettings(context);
		settings.setAffected(true);
		assertEquals(true, settings.getAffected());

		settings.setUserRoleSettings_UserRole(role);
		assertEquals(role.getMendixObject(), settings.getUserRoleSettings_UserRole().getMendixObject());
		// Setting null clears the association, so reading it back gives null rather than a proxy.
		settings.setUserRoleSettings_UserRole(null);
		assertNull(settings.getUserRoleSettings_UserRole());
	}

	@Test
	public void proxiesRefuseNullAndOtherEntities()
	{
		// initialize checks the object it is given: null, or an object of the other entity, is
		// refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> MaintenanceMode.initialize(context, null));
		assertThrows(IllegalArgumentException.class, () -> UserRoleSettings.initialize(context, null));
		assertThrows(IllegalArgumentException.class, () -> MaintenanceMode.initialize(context, new UserRoleSettings(context).getMendixObject()));
		assertThrows(IllegalArgumentException.class, () -> UserRoleSettings.initialize(context, new MaintenanceMode(context).getMendixObject()));
	}
}
