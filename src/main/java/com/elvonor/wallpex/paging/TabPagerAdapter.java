/*
 * Supplies a view pager with two tabs, each a PexelsFragment built for its position, with tab
 * titles read from string resources through the context given at construction.
 */
package com.elvonor.wallpex.paging;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.ui.fragments.PexelsFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Resources resources;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        resources = context.getResources();

    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getPageTitle: positions 0 and 1 have titles, and any
        // other position gets an empty one.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return resources.getString(R.string.popular);
            case 1:
                return resources.getString(R.string.curated);
            default:
                return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The tab position is handed to newInstance, so each tab's fragment receives its own
        // index.
        return PexelsFragment.newInstance(position);
    }
}
