/*
 * Shows a page's alert() as a native dialog. Returning true tells the WebView the alert is
 * handled, so the JsResult must be confirmed by OK or cancelled by back for the page to resume.
 */
package AppRecoleccionProveedor;

/** The managed peer of jalrono.MyWebViewClient, the web chrome client: page alerts. */
public class MyWebViewClient
{
	public MyWebViewClient (jalrono.MyWebViewClient peer)
	{
	}

	public boolean OnJsAlert (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		new android.app.AlertDialog.Builder (view.getContext ())
			.setMessage (message)
			.setPositiveButton (android.R.string.ok, (dialog, which) -> result.confirm ())
			.setOnCancelListener (dialog -> result.cancel ())
			.show ();
		return true;
	}
}
