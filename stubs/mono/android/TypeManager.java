// Stand-in for the Xamarin.Android runtime, the host that loads the managed code and can't be had
// here: it creates the managed peer of a Java peer.
package mono.android;

public class TypeManager
{
	/**
	 * Creates the managed type (its name before the comma) with instance, then args, as the
	 * constructor's arguments; signature lists the args' managed types, separated by ':'.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		// Unlike Xamarin.Android, where Activate passes to a native call, this stub creates the
		// peer by Java reflection and wraps reflection failures in RuntimeException.
		try {
			java.lang.Class<?>[] types = new java.lang.Class<?> [args.length + 1];
			types [0] = instance.getClass ();
			java.lang.ClassLoader loader = types [0].getClassLoader ();
			java.lang.String[] managedTypes = signature.split (":");
			for (int i = 0; i < args.length; i++)
				types [i + 1] = java.lang.Class.forName (javaName (managedTypes [i]), false, loader);
			java.lang.Object[] values = new java.lang.Object [args.length + 1];
			values [0] = instance;
			java.lang.System.arraycopy (args, 0, values, 1, args.length);
			Runtime.peers.put (instance, java.lang.Class.forName (javaName (typeName), true, loader).getConstructor (types).newInstance (values));
		} catch (java.lang.ReflectiveOperationException e) {
			throw new java.lang.RuntimeException (e);
		}
	}

	/** "Android.App.Activity, Mono.Android" is android.app.Activity; a managed type of the app keeps its name. */
	static java.lang.String javaName (java.lang.String managedType)
	{
		java.lang.String name = managedType.substring (0, managedType.indexOf (','));
		if (!managedType.endsWith (", Mono.Android"))
			return name;
		int last = name.lastIndexOf ('.');
		return name.substring (0, last).toLowerCase () + name.substring (last);
	}
}
