// Stand-in for the support library's FragmentPagerAdapter: the pages a ViewPager shows as fragments.
package android.support.v4.app;

public abstract class G {

    private final t fragmentManager;

    public G(t fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The manager the pages are added to. */
    public t getFragmentManager() {
        return fragmentManager;
    }

    /** getCount. */
    public abstract int a();

    /** getPageTitle. */
    public CharSequence a(int position) {
        return null;
    }

    /** getItem. */
    public abstract Fragment c(int position);
}
