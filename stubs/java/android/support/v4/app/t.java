// Stand-in for the support library's FragmentManager: wraps the framework FragmentManager.
package android.support.v4.app;

public class t {

    private final android.app.FragmentManager manager;

    public t(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById; null unless a support Fragment holds that id. */
    public Fragment a(int id) {
        android.app.Fragment fragment = manager.findFragmentById(id);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** The wrapped framework manager. */
    public android.app.FragmentManager b() {
        return manager;
    }
}
