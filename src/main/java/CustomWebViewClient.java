/** The managed peer of valretra.CustomWebViewClient: navigation in the WebView, and the page's notices as Client. */
public class CustomWebViewClient
{
	public CustomWebViewClient (valretra.CustomWebViewClient peer)
	{
	}

	public void Notify (java.lang.String message)
	{
		// Current is set by MainActivity.OnCreate, so this works only after that activity has been
		// created.
		android.app.Activity activity = AppRecoleccionProveedor.MainActivity.Current;
		activity.runOnUiThread (() -> android.widget.Toast.makeText (activity, message, android.widget.Toast.LENGTH_SHORT).show ());
	}

	public boolean ShouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// Loading the URL here and returning true keeps every link inside this WebView rather than
		// an outside browser.
		view.loadUrl (request.getUrl ().toString ());
		return true;
	}
}
