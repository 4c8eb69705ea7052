/*
 * Builds the home screen as a ViewPager whose TabPagerAdapter supplies the tab pages, bound to the
 * layout's TabLayout so that the tabs and the swiped page stay in step.
 */
package com.elvonor.wallpex.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.paging.TabPagerAdapter;

/**
 * Home screen: the Popular and Curated photo grids as two tabs.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
        // The pages are child fragments, so they are managed by this fragment's own fragment
        // manager rather than the activity's.
        pager.setAdapter(new TabPagerAdapter(getSupportChildFragmentManager(), getContext()));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
