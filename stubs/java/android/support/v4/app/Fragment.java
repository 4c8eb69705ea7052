// Stand-in for the support library's Fragment: the framework Fragment, marked as a lifecycle owner.
package android.support.v4.app;

import android.arch.lifecycle.LifecycleOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner {

    /** The child fragment manager (getChildFragmentManager). */
    public t q() {
        return new t(getChildFragmentManager());
    }
}
