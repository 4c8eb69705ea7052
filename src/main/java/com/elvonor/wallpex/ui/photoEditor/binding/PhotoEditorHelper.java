package com.elvonor.wallpex.ui.photoEditor.binding;

import com.elvonor.wallpex.utils.GlideRequests;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding adapter of the editor layouts: their text variables are image addresses.
 */
public class PhotoEditorHelper {

    private PhotoEditorHelper() {
    }

    /** Loads the image at url into the editor's source view; a null url leaves it as it is. */
    public static void loadImage(PhotoEditorView view, String url) {
        if (url == null) {
            return;
        }
        GlideRequests.with(view.getContext()).load(url).into(view.getSource());
    }
}
