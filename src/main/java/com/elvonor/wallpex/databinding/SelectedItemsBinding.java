/*
 * Holds a selected-items sheet's image view, text view and linear container, stored once at
 * construction with no bound variables.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SelectedItemsBinding extends ViewDataBinding {
	public final ImageView selectedImageView;
	public final TextView selectedItemsView;
	public final LinearLayout sheetContainer;

	/**
	 * Subclasses supply the views in this parameter order, which decides the field each one lands
	 * in.
	 */
	protected SelectedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
									ImageView selectedImageView, TextView selectedItemsView,
									LinearLayout sheetContainer) {
		super(_bindingComponent, _root, _localFieldCount);
        this.selectedImageView = selectedImageView;
        this.selectedItemsView = selectedItemsView;
        this.sheetContainer = sheetContainer;
	}
}
