// Stand-in for the Xamarin.Android runtime, the host that loads the managed code and can't be had
// here: the interface that its Java peers implement.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
