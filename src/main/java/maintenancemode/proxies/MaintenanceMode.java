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
 * Typed wrapper over one object of entity MaintenanceMode.MaintenanceMode. All reads and writes go
 * to the wrapped object, and the stored context is the default for the context-less getters and
 * setters.
 */
public class MaintenanceMode implements IEntityProxy
{
	private final IMendixObject maintenanceModeMendixObject;
	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "MaintenanceMode.MaintenanceMode";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		/**
		 * These strings are the attribute names in the model. Renaming an attribute there requires
		 * changing the matching string here.
		 */
		Enabled("Enabled"),
		AdminEmail("AdminEmail");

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

	public MaintenanceMode(IContext context)
	{
		this(context, Core.instantiate(context, entityName));
	}

	protected MaintenanceMode(IContext context, IMendixObject maintenanceModeMendixObject)
	{
		if (maintenanceModeMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Accepts this entity or any specialization of it and rejects every other type, so the
		// casts in the getters match the model.
		if (!Core.isSubClassOf(entityName, maintenanceModeMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));

		this.maintenanceModeMendixObject = maintenanceModeMendixObject;
		this.context = context;
	}

	public static MaintenanceMode initialize(IContext context, IMendixObject mendixObject)
	{
		return new MaintenanceMode(context, mendixObject);
	}

	public static MaintenanceMode load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return MaintenanceMode.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	public static List<MaintenanceMode> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint is appended directly after the entity path, so it must start with a
		// bracket expression such as "[Enabled = true()]". An empty string loads every object of
		// the entity.
		return Core.createXPathQuery(String.format("//%1$s%2$s", entityName, xpathConstraint))
			.execute(context)
			.stream()
			.map(mendixObject -> MaintenanceMode.initialize(context, mendixObject))
			.collect(Collectors.toList());
	}
	
	/**
	 * @return value of Enabled
	 */
	public final Boolean getEnabled()
	{
		// Uses the context given at construction, which is null if the proxy was initialized with
		// a null context.
		return getEnabled(getContext());
	}

	/**
	 * @param context
	 * @return value of Enabled
	 */
	public final Boolean getEnabled(IContext context)
	{
		return (Boolean) getMendixObject().getValue(context, MemberNames.Enabled.toString());
	}

	/**
	 * Set value of Enabled
	 * @param enabled
	 */
	public final void setEnabled(Boolean enabled)
	{
		setEnabled(getContext(), enabled);
	}

	/**
	 * Set value of Enabled
	 * @param context
	 * @param enabled
	 */
	public final void setEnabled(IContext context, Boolean enabled)
	{
		getMendixObject().setValue(context, MemberNames.Enabled.toString(), enabled);
	}

	/**
	 * @return value of AdminEmail
	 */
	public final String getAdminEmail()
	{
		return getAdminEmail(getContext());
	}

	/**
	 * @param context
	 * @return value of AdminEmail
	 */
	public final String getAdminEmail(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.AdminEmail.toString());
	}

	/**
	 * Set value of AdminEmail
	 * @param adminemail
	 */
	public final void setAdminEmail(String adminemail)
	{
		setAdminEmail(getContext(), adminemail);
	}

	/**
	 * Set value of AdminEmail
	 * @param context
	 * @param adminemail
	 */
	public final void setAdminEmail(IContext context, String adminemail)
	{
		getMendixObject().setValue(context, MemberNames.AdminEmail.toString(), adminemail);
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return maintenanceModeMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * Equality and hash code depend only on the wrapped object, so two proxies over the same
	 * object are equal even if their contexts differ.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final MaintenanceMode that = (MaintenanceMode) obj;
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
