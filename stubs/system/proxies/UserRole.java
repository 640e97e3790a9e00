// Stand-in for the System module's proxy of entity System.UserRole, which comes with the Mendix
// runtime; written from its callers here, with only what they call.
package system.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IEntityProxy;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Wraps one System.UserRole object and rejects a null object or one of another entity; unlike the
 * Mendix System module's proxy, this stub has no getters or setters for the role's members.
 */
public class UserRole implements IEntityProxy
{
	private final IMendixObject userRoleMendixObject;

	public static final String entityName = "System.UserRole";

	public UserRole(IContext context)
	{
		this(context, Core.instantiate(context, entityName));
	}

	protected UserRole(IContext context, IMendixObject userRoleMendixObject)
	{
		if (userRoleMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		if (!Core.isSubClassOf(entityName, userRoleMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));

		this.userRoleMendixObject = userRoleMendixObject;
	}

	public static UserRole initialize(IContext context, IMendixObject mendixObject)
	{
		return new UserRole(context, mendixObject);
	}

	public static UserRole load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return UserRole.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	public final IMendixObject getMendixObject()
	{
		return userRoleMendixObject;
	}
}
