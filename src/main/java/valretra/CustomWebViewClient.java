/*
 * Routes WebView navigation decisions and one script-callable notification to the managed
 * CustomWebViewClient type. Both public methods only forward to native methods bound in the static
 * block.
 */
package valretra;

public class CustomWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_Notify:(Ljava/lang/String;)V:__export__\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"";
		mono.android.Runtime.register ("CustomWebViewClient, VCM_MOBILE", CustomWebViewClient.class, __md_methods);
	}


	public CustomWebViewClient ()
	{
		super ();
		if (getClass () == CustomWebViewClient.class)
			mono.android.TypeManager.Activate ("CustomWebViewClient, VCM_MOBILE", "", this, new java.lang.Object[] {  });
	}

	/**
	 * notify(String) overloads rather than replaces Object.notify(). The annotation exposes it to
	 * page scripts only if this object is also added to the WebView as a JavaScript interface.
	 */
	@android.webkit.JavascriptInterface

	public void notify (java.lang.String p0)
	{
		n_Notify (p0);
	}

	private native void n_Notify (java.lang.String p0);


	/**
	 * The managed result decides the load: true cancels it in this WebView, and false lets it
	 * proceed.
	 */
	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView p0, android.webkit.WebResourceRequest p1)
	{
		return n_shouldOverrideUrlLoading (p0, p1);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView p0, android.webkit.WebResourceRequest p1);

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
