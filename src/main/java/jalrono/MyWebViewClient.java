/*
 * Lets managed code decide how JavaScript alert dialogs from a WebView are handled. Despite the
 * name, the class extends WebChromeClient, and onJsAlert is the only callback bound here.
 */
package jalrono;

public class MyWebViewClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onJsAlert:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsAlert_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"";
		mono.android.Runtime.register ("AppRecoleccionProveedor.MyWebViewClient, VCM_MOBILE", MyWebViewClient.class, __md_methods);
	}


	public MyWebViewClient ()
	{
		super ();
		if (getClass () == MyWebViewClient.class)
			mono.android.TypeManager.Activate ("AppRecoleccionProveedor.MyWebViewClient, VCM_MOBILE", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returning true tells the WebView the alert is handled here, and the JsResult must then be
	 * confirmed or cancelled; false lets the WebView show its default dialog.
	 */
	@Override
	public boolean onJsAlert (android.webkit.WebView p0, java.lang.String p1, java.lang.String p2, android.webkit.JsResult p3)
	{
		return n_onJsAlert (p0, p1, p2, p3);
	}

	private native boolean n_onJsAlert (android.webkit.WebView p0, java.lang.String p1, java.lang.String p2, android.webkit.JsResult p3);

	/**
	 * Holds strong references that the managed side adds, keeping those objects alive until
	 * monodroidClearReferences runs.
	 */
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
