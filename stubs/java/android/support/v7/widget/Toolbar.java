// Stand-in for the support library's Toolbar: the framework Toolbar, which serves its own contextual action mode.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Starts a contextual action mode itself instead of passing the request up the view tree. The
 * callback builds and prepares the menu of a PopupMenu that is never shown, and the title,
 * subtitle and custom view are only stored. So, unlike the support library, which shows the mode
 * in a bar, nothing of the mode is drawn and its items are never tapped.
 */
public class Toolbar extends android.widget.Toolbar {

    private ToolbarActionMode actionMode;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (actionMode != null) {
            actionMode.finish();
        }
        ToolbarActionMode mode = new ToolbarActionMode(callback);
        if (!callback.onCreateActionMode(mode, mode.menu)) {
            return null;
        }
        actionMode = mode;
        callback.onPrepareActionMode(mode, mode.menu);
        return mode;
    }

    /** The running action mode, or null when none runs. */
    public ActionMode getActionMode() {
        return actionMode;
    }

    private class ToolbarActionMode extends ActionMode {

        private final ActionMode.Callback callback;
        private final PopupMenu popup = new PopupMenu(getContext(), Toolbar.this);
        private final Menu menu = popup.getMenu();
        private CharSequence title;
        private CharSequence subtitle;
        private View customView;
        private boolean finished;

        ToolbarActionMode(ActionMode.Callback callback) {
            this.callback = callback;
            // A tapped item goes to the callback, as in the action bar's contextual mode.
            popup.setOnMenuItemClickListener(item -> callback.onActionItemClicked(this, item));
        }

        @Override
        public void setTitle(CharSequence title) {
            this.title = title;
        }

        @Override
        public void setTitle(int resId) {
            title = getContext().getText(resId);
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public void setSubtitle(int resId) {
            subtitle = getContext().getText(resId);
        }

        @Override
        public void setCustomView(View view) {
            customView = view;
        }

        @Override
        public void invalidate() {
            if (!finished) {
                callback.onPrepareActionMode(this, menu);
            }
        }

        @Override
        public void finish() {
            if (finished) {
                return;
            }
            finished = true;
            if (actionMode == this) {
                actionMode = null;
            }
            callback.onDestroyActionMode(this);
        }

        @Override
        public Menu getMenu() {
            return menu;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubtitle() {
            return subtitle;
        }

        @Override
        public View getCustomView() {
            return customView;
        }

        @Override
        public MenuInflater getMenuInflater() {
            return new MenuInflater(getContext());
        }
    }
}
