// Stand-in for the design library's TabLayout: one tab per ViewPager page, titled by the adapter; a tap selects the page.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's TabLayout is a HorizontalScrollView; this LinearLayout gives each tab an equal
 * share of the width and never scrolls.
 */
public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Unlike the library, no page-change listener is added, so a setCurrentItem made on the pager
     * elsewhere leaves the tab highlight as it was until a tab is tapped.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int position = 0; position < count; position++) {
            Tab tab = new Tab(position, pager.getAdapter().getPageTitle(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelection();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void updateSelection() {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == viewPager.getCurrentItem());
        }
    }

    public class Tab {

        private final int position;
        private final CharSequence text;
        private final TextView view;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
            view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFFFFFFF, 0x99FFFFFF}));
            view.setOnClickListener(v -> select());
        }

        public CharSequence getText() {
            return text;
        }

        public void select() {
            viewPager.setCurrentItem(position);
            updateSelection();
        }
    }
}
