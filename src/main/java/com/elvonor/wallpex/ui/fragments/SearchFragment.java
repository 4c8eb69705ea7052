/*
 * Turns a typed query into a search screen: the search button and the keyboard action both run
 * search, which trims the text and asks the host activity to show a PexelsFragment for it. The
 * host must implement FragmentHost, because onAttach casts the context to it.
 */
package com.elvonor.wallpex.ui.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.SearchDialogBinding;

/**
 * Search screen: the query typed in dialog_text is confirmed with dialog_search or the keyboard's
 * action, and its results open as a PexelsFragment search instance.
 */
public class SearchFragment extends Fragment {

    /**
     * Any position other than 0 and 1 makes PexelsFragment search.
     */
    static final int SEARCH_POSITION = 2;

    private SelectablePhotoFragment.FragmentHost listener;
    SearchDialogBinding binding;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SelectablePhotoFragment.FragmentHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SearchDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        binding.includedBinding.lottieView.setOnClickListener(view -> search());
        // Returning search's result tells the editor whether the action was handled; an empty
        // query returns false, leaving the keyboard its default behaviour.
        binding.includedBinding.searchEditText.setOnEditorActionListener((view, actionId, event) -> search());
        return binding.getRoot();
    }

    private boolean search() {
        // Because of the trim, a query made only of spaces counts as empty and opens nothing.
        String query = binding.includedBinding.searchEditText.getText().toString().trim();
        if (query.isEmpty()) {
            return false;
        }
        listener.showFragment(PexelsFragment.newSearchInstance(SEARCH_POSITION, query));
        return true;
    }
}
