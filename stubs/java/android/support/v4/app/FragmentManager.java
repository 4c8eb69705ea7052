// Stand-in for the support library's FragmentManager: wraps the framework FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Null unless a support Fragment holds that id. */
    public Fragment findFragmentById(int id) {
        android.app.Fragment fragment = manager.findFragmentById(id);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** The wrapped framework manager. */
    public android.app.FragmentManager getFrameworkFragmentManager() {
        return manager;
    }
}
