// Stand-in for the support library's FragmentPagerAdapter: the pages a ViewPager shows as fragments.
package android.support.v4.app;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The manager the pages are added to. */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract Fragment getItem(int position);
}
