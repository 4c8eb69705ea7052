// Stand-in for the support library's ViewPager: shows one page fragment of its adapter at a time inside itself, keeping its neighbours.
package android.support.v4.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    /** The support library's default number of pages kept on each side of the current one. */
    private static final int OFFSCREEN_PAGE_LIMIT = 1;

    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        currentItem = 0;
        showPage();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Keeps the pages within OFFSCREEN_PAGE_LIMIT of the current one attached (each made once, then
     * found by tag), shows the current one and hides the others, and detaches the pages further off.
     */
    private void showPage() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        FragmentManager manager = adapter.getFragmentManager().getFrameworkFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int position = 0; position < adapter.getCount(); position++) {
            android.app.Fragment page = manager.findFragmentByTag(pageTag(position));
            if (Math.abs(position - currentItem) > OFFSCREEN_PAGE_LIMIT) {
                if (page != null && !page.isDetached()) {
                    transaction.detach(page);
                }
                continue;
            }
            if (page == null) {
                page = adapter.getItem(position);
                transaction.add(getId(), page, pageTag(position));
            } else if (page.isDetached()) {
                transaction.attach(page);
            }
            if (position == currentItem) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private String pageTag(int position) {
        return "android:switcher:" + getId() + ":" + position;
    }
}
