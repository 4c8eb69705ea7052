// Stand-in for the support library's FragmentActivity: the framework Activity with the support fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager. */
    public t e() {
        return new t(getFragmentManager());
    }
}
