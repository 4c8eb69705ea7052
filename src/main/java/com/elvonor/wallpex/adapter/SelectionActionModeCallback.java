/*
 * Drives a contextual action mode for selected items. The constructor flag picks which menu is
 * inflated, either default_action_mode or favorite_action_mode. Taps on four menu ids are routed
 * to SelectionListener methods. Ending the mode always calls clearSelection.
 */
package com.elvonor.wallpex.adapter;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.elvonor.wallpex.R;

public class SelectionActionModeCallback implements ActionMode.Callback {

    private SelectionListener listener;
    /**
     * The initial true is always replaced by the constructor argument.
     */
    private boolean defaultMenu = true;


    public SelectionActionModeCallback(SelectionListener mListener,boolean showFullMenu) {
        listener = mListener;
        defaultMenu = showFullMenu;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns true for the four handled ids. It returns false for any other item, so that item
        // is not treated as consumed.
        switch (item.getItemId()) {
            case R.id.download:
                listener.downloadSelected();
                return true;
            case R.id.add_to_fav:
                listener.addToFavorites();
                return true;
            case R.id.remove:
                listener.removeSelected();
                return true;
            case R.id.select_all:
                listener.selectAll();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        if(defaultMenu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.default_action_mode, menu);
            return true;
        }else {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.favorite_action_mode, menu);
            return true;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed on prepare.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, so the selection is cleared on every exit.
        listener.clearSelection();
    }

    public interface SelectionListener{
        void clearSelection();
        void addToFavorites();
        void removeSelected();
        void downloadSelected();
        void selectAll();
    }
}
