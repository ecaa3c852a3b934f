/*
 * Starts the app as a device launch would. It reads the launch intent the manifest declares for
 * this package, loads that activity class by name, takes it through setup in Robolectric, and
 * prints the URL its WebView last loaded.
 */
package com.cymerix;

/**
 * The start, not a test: runs the manifest's launcher activity in Robolectric as Android does
 * (create, start, resume, visible) and prints the page its WebView loaded.
 * mvn test -Dtest=Launcher
 */
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class Launcher
{
	@org.junit.Test
	public void start () throws java.lang.Exception
	{
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();
		android.content.Intent launch = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		// With no launcher activity in the manifest, launch is null and this line throws.
		java.lang.Class<? extends android.app.Activity> type = java.lang.Class.forName (launch.getComponent ().getClassName ()).asSubclass (android.app.Activity.class);
		android.app.Activity activity = org.robolectric.Robolectric.buildActivity (type, launch).setup ().get ();
		java.lang.System.out.println (org.robolectric.Shadows.shadowOf ((android.webkit.WebView) activity.findViewById (R.id.webView)).getLastLoadedUrl ());
	}
}
