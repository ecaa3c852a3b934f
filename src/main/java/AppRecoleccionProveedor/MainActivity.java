/*
 * Sets up the activity's WebView and hands barcode scan results to the page. OnCreate runs the
 * base onCreate first and records Current for CustomWebViewClient's toasts. It then turns on
 * JavaScript and registers the Android and Client bridges and both clients before loading the
 * local index.html, so the page can use them from its first load. It also keeps webView for
 * OnActivityResult.
 */
package AppRecoleccionProveedor;

/** The managed peer of jalrono.MainActivity: shows the page and hands it the scanned codes. */
public class MainActivity
{
	/** The running activity, which the page's notices show in. */
	public static jalrono.MainActivity Current;

	/** The page function that takes a scan's code, by the request code of JavaScriptInterface's scan. */
	static final java.lang.String[] scanCallbacks = { "setBarcode", "setBarcodeRetiro", "setBarcodeMarbete" };

	final jalrono.MainActivity activity;
	android.webkit.WebView webView;

	public MainActivity (jalrono.MainActivity activity)
	{
		this.activity = activity;
	}

	public void OnCreate (android.os.Bundle savedInstanceState) throws java.lang.Throwable
	{
		mono.android.Runtime.callBase (activity, "onCreate", java.lang.invoke.MethodType.methodType (void.class, android.os.Bundle.class), savedInstanceState);
		Current = activity;
		activity.setContentView (com.cymerix.R.layout.main);
		webView = activity.findViewById (com.cymerix.R.id.webView);
		webView.getSettings ().setJavaScriptEnabled (true);
		webView.addJavascriptInterface (new jalrono.JavaScriptInterface (activity), "Android");
		valretra.CustomWebViewClient client = new valretra.CustomWebViewClient ();
		webView.setWebViewClient (client);
		webView.addJavascriptInterface (client, "Client");
		webView.setWebChromeClient (new jalrono.MyWebViewClient ());
		webView.loadUrl ("file:///android_asset/index.html");
	}

	public void OnActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		// Only an OK result that carries data and a known request code reaches the page. For
		// example, request 1 with the code X runs setBarcodeRetiro("X"), and JSONObject.quote
		// escapes any quote inside the code.
		if (resultCode == android.app.Activity.RESULT_OK && data != null && requestCode < scanCallbacks.length)
			webView.evaluateJavascript (scanCallbacks [requestCode] + "(" + org.json.JSONObject.quote (data.getStringExtra ("SCAN_RESULT")) + ")", null);
	}
}
