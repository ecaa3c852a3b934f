// Stand-in for the Xamarin.Android runtime, the host that loads the managed code and can't be had
// here: it binds each peer's natives, through JNI (runtime.c), to the managed methods of its
// managed peer.
package mono.android;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/** The managed peer of each Java peer, kept by TypeManager.Activate. */
	static final java.util.Map<java.lang.Object, java.lang.Object> peers = java.util.Collections.synchronizedMap (new java.util.IdentityHashMap<> ());
	/** The managed method name of each native, by "class.native". */
	static final java.util.Map<java.lang.String, java.lang.String> managedNames = new java.util.concurrent.ConcurrentHashMap<> ();

	/** Binds the native to the trampoline for its shape (its signature with each class as L). */
	private static native void bind (java.lang.Class<?> type, java.lang.String name, java.lang.String signature, java.lang.String shape);

	/** Binds each "n_name:signature:handler" line of methods. */
	public static void register (java.lang.String managedType, java.lang.Class<?> type, java.lang.String methods)
	{
		// Unlike Xamarin.Android, whose Runtime.register is native, this stub parses methods in
		// Java and names each native's managed method from its handler. For example,
		// "GetOnCreate_Handler" gives "OnCreate", the characters from index 3 up to the first
		// underscore.
		for (java.lang.String line : methods.split ("\n")) {
			java.lang.String[] parts = line.split (":");
			java.lang.String handler = parts [2];
			managedNames.put (type.getName () + "." + parts [0], handler.equals ("__export__")
				? parts [0].substring (2)
				: handler.substring (3, handler.indexOf ('_')));
			bind (type, parts [0], parts [1], parts [1].replaceAll ("L[^;]*;", "L"));
		}
	}

	/** Called by the trampolines: invokes the managed method behind the native just below on the stack. */
	static java.lang.Object dispatch (java.lang.Object self, java.lang.Object[] args) throws java.lang.Throwable
	{
		java.lang.StackWalker.StackFrame caller = java.lang.StackWalker.getInstance (java.lang.StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (f -> f.getDeclaringClass () != Runtime.class).findFirst ()).get ();
		java.lang.Object peer = peers.get (self);
		try {
			return peer.getClass ()
				.getMethod (managedNames.get (caller.getClassName () + "." + caller.getMethodName ()), caller.getMethodType ().parameterArray ())
				.invoke (peer, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause ();
		}
	}

	static boolean dispatchBoolean (java.lang.Object self, java.lang.Object[] args) throws java.lang.Throwable
	{
		return (java.lang.Boolean) dispatch (self, args);
	}

	/** The managed base call: the method as peer's superclass has it, which the peer overrides. */
	public static java.lang.Object callBase (java.lang.Object peer, java.lang.String name, java.lang.invoke.MethodType methodType, java.lang.Object... args) throws java.lang.Throwable
	{
		java.lang.Class<?> peerClass = peer.getClass ();
		return java.lang.invoke.MethodHandles.privateLookupIn (peerClass, java.lang.invoke.MethodHandles.lookup ())
			.findSpecial (peerClass.getSuperclass (), name, methodType, peerClass)
			.bindTo (peer)
			.invokeWithArguments (args);
	}
}
