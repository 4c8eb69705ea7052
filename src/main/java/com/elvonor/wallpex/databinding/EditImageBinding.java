/*
 * Declares the views of the image-editing screen: six option buttons, a photo editor view, two
 * lists, a tool label, a guideline and a group. It also holds two bound variables, the current
 * text and the activity. Subclasses implement the setters, which store a value and schedule a
 * rebind. The views are fixed at construction, while the variables may change later.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.ui.photoEditor.EditImageActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class EditImageBinding extends ViewDataBinding {
	public final Group toolGroup;
	public final Guideline guideline;
	public final ImageView optionButton1;
	public final ImageView optionButton2;
	public final ImageView optionButton3;
	public final ImageView optionButton4;
	public final ImageView optionButton5;
	public final ImageView optionButton6;
	public final PhotoEditorView photoEditorView;
	public final ConstraintLayout rootLayout;
	public final RecyclerView constraintToolsList;
	public final RecyclerView filterList;
	public final TextView currentToolText;
	/**
	 * Bound text variable. The subclass passes it to an image loader for the photo editor view
	 * rather than showing it as text.
	 */
	protected String mCurrentText;
	/**
	 * Bound activity. The subclass routes clicks on the option buttons and the editor view to it.
	 */
	protected EditImageActivity mActivity;

	protected EditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
								Group toolGroup, Guideline guideline, ImageView optionButton1,
								ImageView optionButton2, ImageView optionButton3,
								ImageView optionButton4, ImageView optionButton5,
								ImageView optionButton6,
								PhotoEditorView photoEditorView, ConstraintLayout rootLayout,
								RecyclerView constraintToolsList, RecyclerView filterList,
								TextView currentToolText) {
		super(_bindingComponent, _root, _localFieldCount);
        this.toolGroup = toolGroup;
        this.guideline = guideline;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionButton6 = optionButton6;
        this.photoEditorView = photoEditorView;
        this.rootLayout = rootLayout;
        this.constraintToolsList = constraintToolsList;
        this.filterList = filterList;
        this.currentToolText = currentToolText;
	}

    /**
     * Implementations store the value and mark it dirty, so the next pass reloads the editor
     * image.
     */
    public abstract void setCurrentText(String CurrentText);

    public abstract void setActivity(EditImageActivity activity);

}
