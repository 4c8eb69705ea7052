/*
 * Declares a layout that pairs a photo editor view with a label, plus two bound strings.
 * Subclasses implement the setters so each string reaches its view on the next rebind.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class PhotoTextBinding extends ViewDataBinding {
    public final PhotoEditorView photoEditorView;
    public final TextView labelView;
    /**
     * The subclass sends this to the image loader for the editor view rather than displaying it.
     */
    protected String mEditorText;
    protected String mLabelText;

    protected PhotoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               PhotoEditorView photoEditorView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoEditorView = photoEditorView;
        this.labelView = labelView;
    }

    public abstract void setLabelText(String LabelText);

    public abstract void setEditorText(String EditorText);

}
