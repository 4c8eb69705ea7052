// Stand-in for the support library's Fragment: the framework Fragment, marked as a lifecycle owner.
package android.support.v4.app;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.LifecycleOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner {

    /** getChildFragmentManager as the support library types it; the framework method of that name returns the framework manager. */
    public FragmentManager getSupportChildFragmentManager() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** A destroyed fragment lets its view models go, so each is cleared. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewModelProviders.clear(this);
    }
}
