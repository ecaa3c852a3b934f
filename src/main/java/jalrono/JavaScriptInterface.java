/*
 * Exposes a set of actions to JavaScript running in a WebView. Each action only forwards to a
 * native method whose body lives in the managed type registered below. The static block binds
 * those native methods before any instance exists, and the constructors attach a managed peer. The
 * reference list keeps alive any objects the managed side adds to it.
 */
package jalrono;

public class JavaScriptInterface
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry reads native method name, then JNI signature, then handler; the __export__
		// handler marks methods the managed type exports by name.
		__md_methods = 
			"n_ValidateNetwork:()V:__export__\n" +
			"n_ValidateSincronizar:()V:__export__\n" +
			"n_scanBarcode:()V:__export__\n" +
			"n_scanBarcodeRetiro:()V:__export__\n" +
			"n_scanBarcodeMarbete:()V:__export__\n" +
			"n_OpenGps:(Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("AppRecoleccionProveedor.JavaScriptInterface, VCM_MOBILE", JavaScriptInterface.class, __md_methods);
	}


	public JavaScriptInterface ()
	{
		super ();
		// The exact-class check stops a subclass from activating this managed type on top of its
		// own.
		if (getClass () == JavaScriptInterface.class)
			mono.android.TypeManager.Activate ("AppRecoleccionProveedor.JavaScriptInterface, VCM_MOBILE", "", this, new java.lang.Object[] {  });
	}


	public JavaScriptInterface (android.app.Activity p0)
	{
		super ();
		if (getClass () == JavaScriptInterface.class)
			mono.android.TypeManager.Activate ("AppRecoleccionProveedor.JavaScriptInterface, VCM_MOBILE", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	/**
	 * Without this annotation, a WebView hides the method from page scripts.
	 */
	@android.webkit.JavascriptInterface

	public void ValidateNetwork ()
	{
		n_ValidateNetwork ();
	}

	private native void n_ValidateNetwork ();


	@android.webkit.JavascriptInterface
	public void ValidateSincronizar ()
	{
		n_ValidateSincronizar ();
	}

	private native void n_ValidateSincronizar ();


	@android.webkit.JavascriptInterface
	public void scanBarcode ()
	{
		n_scanBarcode ();
	}

	private native void n_scanBarcode ();


	@android.webkit.JavascriptInterface
	public void scanBarcodeRetiro ()
	{
		n_scanBarcodeRetiro ();
	}

	private native void n_scanBarcodeRetiro ();


	@android.webkit.JavascriptInterface
	public void scanBarcodeMarbete ()
	{
		n_scanBarcodeMarbete ();
	}

	private native void n_scanBarcodeMarbete ();


	@android.webkit.JavascriptInterface
	public void OpenGps (java.lang.String p0, java.lang.String p1)
	{
		n_OpenGps (p0, p1);
	}

	private native void n_OpenGps (java.lang.String p0, java.lang.String p1);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
