/*
 * Answers the page's calls to Android: it checks the active network, sends a reply script back to
 * the WebView, starts the barcode scanner app with request code 0, 1 or 2, or opens a point in a
 * maps app. Page calls arrive on a WebView thread, so every step that touches views, toasts or
 * activities is posted with runOnUiThread.
 */
package AppRecoleccionProveedor;

/** The managed peer of jalrono.JavaScriptInterface, which the page calls as Android. */
public class JavaScriptInterface
{
	final android.app.Activity activity;

	public JavaScriptInterface (jalrono.JavaScriptInterface peer, android.app.Activity activity)
	{
		this.activity = activity;
	}

	boolean connected ()
	{
		android.net.NetworkInfo network = ((android.net.ConnectivityManager) activity.getSystemService (android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo ();
		// No active network gives null, which counts as offline.
		return network != null && network.isConnected ();
	}

	void answerPage (java.lang.String script)
	{
		// The WebView is looked up on every call, so the current layout must contain R.id.webView.
		activity.runOnUiThread (() -> ((android.webkit.WebView) activity.findViewById (com.cymerix.R.id.webView)).evaluateJavascript (script, null));
	}

	public void ValidateNetwork ()
	{
		answerPage ("onNetwork(" + connected () + ")");
	}

	public void ValidateSincronizar ()
	{
		if (connected ())
			answerPage ("sincronizar()");
		else
			activity.runOnUiThread (() -> android.widget.Toast.makeText (activity, "Sin conexión a internet", android.widget.Toast.LENGTH_LONG).show ());
	}

	/** Starts the barcode scanner app; MainActivity.OnActivityResult hands its code to the page. */
	void scan (int requestCode)
	{
		activity.runOnUiThread (() -> activity.startActivityForResult (new android.content.Intent ("com.google.zxing.client.android.SCAN"), requestCode));
	}

	public void scanBarcode ()
	{
		scan (0);
	}

	public void scanBarcodeRetiro ()
	{
		scan (1);
	}

	public void scanBarcodeMarbete ()
	{
		scan (2);
	}

	public void OpenGps (java.lang.String latitude, java.lang.String longitude)
	{
		java.lang.String point = latitude + "," + longitude;
		// For example, "19.43" and "-99.13" give geo:19.43,-99.13?q=19.43,-99.13, so the maps app
		// both centres on the point and marks it.
		activity.runOnUiThread (() -> activity.startActivity (new android.content.Intent (android.content.Intent.ACTION_VIEW, android.net.Uri.parse ("geo:" + point + "?q=" + point))));
	}
}
