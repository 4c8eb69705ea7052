// Stand-in for the support library's ViewPager: shows one page fragment of its adapter at a time inside itself.
package android.support.v4.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.G;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private G adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(G adapter) {
        this.adapter = adapter;
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        currentItem = 0;
        showPage();
    }

    public G getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.a() || item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Attaches the current page's fragment (made once, then found by tag) and detaches the others. */
    private void showPage() {
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        FragmentManager manager = adapter.getFragmentManager().b();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int position = 0; position < adapter.a(); position++) {
            android.app.Fragment page = manager.findFragmentByTag(pageTag(position));
            if (position != currentItem) {
                if (page != null && !page.isDetached()) {
                    transaction.detach(page);
                }
            } else if (page == null) {
                transaction.add(getId(), adapter.c(position), pageTag(position));
            } else if (page.isDetached()) {
                transaction.attach(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private String pageTag(int position) {
        return "android:switcher:" + getId() + ":" + position;
    }
}
