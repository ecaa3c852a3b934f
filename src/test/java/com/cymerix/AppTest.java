/*
 * Drives the app in Robolectric. Each test builds jalrono.MainActivity, takes the WebView's shadow
 * and the Android bridge, and calls bridge methods as the page would. It then checks the last
 * script the page got, the activity that started, or the toast or dialog that was shown. Page
 * calls go through fromPage so that their posted UI work has run before any assertion, and
 * setConnected fakes the network state for each test.
 */
package com.cymerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's jobs, each from its start as jalrono.MainActivity, as Android and the page reach them. */
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class AppTest
{
	jalrono.MainActivity activity;
	android.webkit.WebView webView;
	org.robolectric.shadows.ShadowWebView page;
	jalrono.JavaScriptInterface bridge;

	@org.junit.Before
	public void start ()
	{
		// setup runs create, start, resume and visible, so OnCreate has registered the bridges and
		// loaded the page before the fields below read them.
		activity = org.robolectric.Robolectric.buildActivity (jalrono.MainActivity.class).setup ().get ();
		webView = activity.findViewById (R.id.webView);
		page = shadowOf (webView);
		bridge = (jalrono.JavaScriptInterface) page.getJavascriptInterface ("Android");
	}

	/** Page calls arrive on a WebView thread; what they post to the UI thread then runs. */
	static void fromPage (java.lang.Runnable call) throws java.lang.InterruptedException
	{
		// The call runs on its own thread because runOnUiThread runs at once when called on the
		// main thread but posts otherwise. join followed by idle makes the posted work run before
		// the caller checks anything.
		java.lang.Thread thread = new java.lang.Thread (call);
		thread.start ();
		thread.join ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
	}

	void setConnected (boolean connected)
	{
		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService (android.content.Context.CONNECTIVITY_SERVICE);
		// A wifi network whose state is CONNECTED or DISCONNECTED, so the bridge's connectivity
		// check reads true or false to match.
		shadowOf (connectivity).setActiveNetworkInfo (org.robolectric.shadows.ShadowNetworkInfo.newInstance (null, android.net.ConnectivityManager.TYPE_WIFI, 0, true, connected ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
	}

	@org.junit.Test
	public void startShowsThePageWithItsBridgesAndClients ()
	{
		assertTrue (webView.getSettings ().getJavaScriptEnabled ());
		assertEquals ("file:///android_asset/index.html", page.getLastLoadedUrl ());
		assertNotNull (bridge);
		assertTrue (page.getJavascriptInterface ("Client") instanceof valretra.CustomWebViewClient);
		// One CustomWebViewClient object serves as both the WebView client and the Client bridge.
		assertSame (page.getJavascriptInterface ("Client"), page.getWebViewClient ());
		assertTrue (page.getWebChromeClient () instanceof jalrono.MyWebViewClient);
	}

	@org.junit.Test
	public void validateNetworkAnswersThePage () throws java.lang.Exception
	{
		setConnected (true);
		fromPage (bridge::ValidateNetwork);
		assertEquals ("onNetwork(true)", page.getLastEvaluatedJavascript ());
		setConnected (false);
		fromPage (bridge::ValidateNetwork);
		assertEquals ("onNetwork(false)", page.getLastEvaluatedJavascript ());
	}

	@org.junit.Test
	public void validateSincronizarSyncsOnlyWhenConnected () throws java.lang.Exception
	{
		setConnected (false);
		fromPage (bridge::ValidateSincronizar);
		// Offline, the sync only shows a toast, and no script has been evaluated since setup, so
		// the result is null.
		assertNull (page.getLastEvaluatedJavascript ());
		assertNotNull (org.robolectric.shadows.ShadowToast.getTextOfLatestToast ());
		setConnected (true);
		fromPage (bridge::ValidateSincronizar);
		assertEquals ("sincronizar()", page.getLastEvaluatedJavascript ());
	}

	@org.junit.Test
	public void scansHandTheirCodeToTheirPageFunction () throws java.lang.Exception
	{
		java.lang.Runnable[] scans = { bridge::scanBarcode, bridge::scanBarcodeRetiro, bridge::scanBarcodeMarbete };
		java.lang.String[] functions = { "setBarcode", "setBarcodeRetiro", "setBarcodeMarbete" };
		// Scan i must use request code i, matching the order of MainActivity.scanCallbacks.
		for (int i = 0; i < scans.length; i++) {
			fromPage (scans [i]);
			android.content.Intent scan = shadowOf (activity).getNextStartedActivity ();
			assertEquals ("com.google.zxing.client.android.SCAN", scan.getAction ());
			// The code A-"0 contains a quote, so the expected call is setBarcode("A-\"0"), which
			// proves the quoting. receiveResult hands back the request code the scan was started
			// with.
			shadowOf (activity).receiveResult (scan, android.app.Activity.RESULT_OK, new android.content.Intent ().putExtra ("SCAN_RESULT", "A-\"" + i));
			assertEquals (functions [i] + "(\"A-\\\"" + i + "\")", page.getLastEvaluatedJavascript ());
		}
	}

	@org.junit.Test
	public void cancelledScanChangesNothing () throws java.lang.Exception
	{
		fromPage (bridge::scanBarcode);
		android.content.Intent scan = shadowOf (activity).getNextStartedActivity ();
		// A cancelled result and an OK result with no data must both be dropped.
		shadowOf (activity).receiveResult (scan, android.app.Activity.RESULT_CANCELED, new android.content.Intent ().putExtra ("SCAN_RESULT", "A"));
		shadowOf (activity).receiveResult (scan, android.app.Activity.RESULT_OK, null);
		assertNull (page.getLastEvaluatedJavascript ());
	}

	@org.junit.Test
	public void openGpsShowsThePointInTheMapsApp () throws java.lang.Exception
	{
		fromPage (() -> bridge.OpenGps ("19.43", "-99.13"));
		android.content.Intent maps = shadowOf (activity).getNextStartedActivity ();
		assertEquals (android.content.Intent.ACTION_VIEW, maps.getAction ());
		assertEquals ("geo:19.43,-99.13?q=19.43,-99.13", maps.getDataString ());
	}

	@org.junit.Test
	public void pageAlertIsConfirmedWithOkOrCancelled ()
	{
		for (boolean ok : new boolean[] { true, false }) {
			java.util.List<android.webkit.JsResult> confirmed = new java.util.ArrayList<> ();
			// The receiver adds the result to confirmed when the result completes. Each pass uses
			// a fresh list and a fresh result.
			android.webkit.JsResult result = new android.webkit.JsResult (confirmed::add);
			assertTrue (page.getWebChromeClient ().onJsAlert (webView, "file:///android_asset/index.html", "Guardado", result));
			android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog ();
			assertEquals ("Guardado", shadowOf (dialog).getMessage ());
			if (ok)
				dialog.getButton (android.content.DialogInterface.BUTTON_POSITIVE).performClick ();
			else
				dialog.cancel ();
			// The dialog's click and cancel callbacks go through the main looper, so it is drained
			// before the checks.
			shadowOf (android.os.Looper.getMainLooper ()).idle ();
			// Robolectric's JsResult records a cancel instead of completing it.
			assertEquals (ok, !confirmed.isEmpty () && result.getResult ());
			assertEquals (!ok, shadowOf (result).wasCancelled ());
		}
	}

	@org.junit.Test
	public void linkLoadsInTheSameWebView ()
	{
		android.net.Uri link = android.net.Uri.parse ("https://example.com/recoleccion");
		// WebResourceRequest is an interface, so a dynamic proxy answers every method with link;
		// that is enough here because only getUrl is read.
		android.webkit.WebResourceRequest request = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance (getClass ().getClassLoader (), new java.lang.Class<?>[] { android.webkit.WebResourceRequest.class }, (proxy, method, args) -> link);
		assertTrue (page.getWebViewClient ().shouldOverrideUrlLoading (webView, request));
		assertEquals (link.toString (), page.getLastLoadedUrl ());
	}

	@org.junit.Test
	public void notifyShowsTheMessage () throws java.lang.Exception
	{
		valretra.CustomWebViewClient client = (valretra.CustomWebViewClient) page.getJavascriptInterface ("Client");
		// Called from another thread as a page call would be, so the toast shows only once
		// fromPage drains the main looper.
		fromPage (() -> client.notify ("Proveedor guardado"));
		assertEquals ("Proveedor guardado", org.robolectric.shadows.ShadowToast.getTextOfLatestToast ());
	}
}
