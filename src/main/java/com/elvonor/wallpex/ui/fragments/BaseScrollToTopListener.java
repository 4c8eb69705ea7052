/*
 * Click handler for the fab. It jumps the grid to its first item, or shows a wait-for-load toast
 * while the adapter has no items yet.
 */
package com.elvonor.wallpex.ui.fragments;

import android.view.View;
import android.widget.Toast;

import com.elvonor.wallpex.R;

class BaseScrollToTopListener implements View.OnClickListener {
    final SelectablePhotoFragment fragment;

    BaseScrollToTopListener(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.adapter.getItems().size() == 0) {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.wait_for_load), Toast.LENGTH_SHORT).show();
        } else if (fragment.binding.recyclerView != null) {
            // scrollToPosition jumps straight to the item, without animation.
            fragment.binding.recyclerView.scrollToPosition(0);
        }
    }
}
