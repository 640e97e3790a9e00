package maintenancemode.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IEntityProxy;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Typed wrapper over one object of entity MaintenanceMode.UserRoleSettings. It holds the Affected
 * flag and a reference to a System.UserRole.
 */
public class UserRoleSettings implements IEntityProxy
{
	private final IMendixObject userRoleSettingsMendixObject;
	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "MaintenanceMode.UserRoleSettings";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		Affected("Affected"),
		/**
		 * Association members carry the module prefix, unlike attribute members. The string must
		 * match the association name in the model exactly.
		 */
		UserRoleSettings_UserRole("MaintenanceMode.UserRoleSettings_UserRole");

		private final String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return metaName;
		}
	}

	public UserRoleSettings(IContext context)
	{
		this(context, Core.instantiate(context, entityName));
	}

	protected UserRoleSettings(IContext context, IMendixObject userRoleSettingsMendixObject)
	{
		if (userRoleSettingsMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Accepts this entity or any specialization of it, so the casts in the getters match the
		// model.
		if (!Core.isSubClassOf(entityName, userRoleSettingsMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));

		this.userRoleSettingsMendixObject = userRoleSettingsMendixObject;
		this.context = context;
	}

	public static UserRoleSettings initialize(IContext context, IMendixObject mendixObject)
	{
		return new UserRoleSettings(context, mendixObject);
	}

	public static UserRoleSettings load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return UserRoleSettings.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	public static List<UserRoleSettings> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint is appended directly after the entity path, so it must begin with a
		// bracket expression. An empty string loads every object of the entity.
		return Core.createXPathQuery(String.format("//%1$s%2$s", entityName, xpathConstraint))
			.execute(context)
			.stream()
			.map(mendixObject -> UserRoleSettings.initialize(context, mendixObject))
			.collect(Collectors.toList());
	}
	
	/**
	 * @return value of Affected
	 */
	public final Boolean getAffected()
	{
		return getAffected(getContext());
	}

	/**
	 * @param context
	 * @return value of Affected
	 */
	public final Boolean getAffected(IContext context)
	{
		return (Boolean) getMendixObject().getValue(context, MemberNames.Affected.toString());
	}

	/**
	 * Set value of Affected
	 * @param affected
	 */
	public final void setAffected(Boolean affected)
	{
		setAffected(getContext(), affected);
	}

	/**
	 * Set value of Affected
	 * @param context
	 * @param affected
	 */
	public final void setAffected(IContext context, Boolean affected)
	{
		getMendixObject().setValue(context, MemberNames.Affected.toString(), affected);
	}

	/**
	 * @return value of UserRoleSettings_UserRole
	 */
	public final system.proxies.UserRole getUserRoleSettings_UserRole() throws CoreException
	{
		return getUserRoleSettings_UserRole(getContext());
	}

	/**
	 * @param context
	 * @return value of UserRoleSettings_UserRole
	 */
	public final system.proxies.UserRole getUserRoleSettings_UserRole(IContext context) throws CoreException
	{
		// The reference is read as an identifier, not as an object. Each call loads the user role
		// again, and an empty reference returns null without a retrieval.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.UserRoleSettings_UserRole.toString());
		return identifier == null ? null : system.proxies.UserRole.load(context, identifier);
	}

	/**
	 * Set value of UserRoleSettings_UserRole
	 * @param userrolesettings_userrole
	 */
	public final void setUserRoleSettings_UserRole(system.proxies.UserRole userrolesettings_userrole)
	{
		setUserRoleSettings_UserRole(getContext(), userrolesettings_userrole);
	}

	/**
	 * Set value of UserRoleSettings_UserRole
	 * @param context
	 * @param userrolesettings_userrole
	 */
	public final void setUserRoleSettings_UserRole(IContext context, system.proxies.UserRole userrolesettings_userrole)
	{
		// A null role clears the reference. Otherwise only the role's identifier is stored, so
		// unsaved changes on the role proxy are not written by this call.
		if (userrolesettings_userrole == null)
			getMendixObject().setValue(context, MemberNames.UserRoleSettings_UserRole.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.UserRoleSettings_UserRole.toString(), userrolesettings_userrole.getMendixObject().getId());
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return userRoleSettingsMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// An exact class match is required, so a proxy of a subclass is never equal to this one,
		// even over the same object.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final UserRoleSettings that = (UserRoleSettings) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return entityName;
	}
}
