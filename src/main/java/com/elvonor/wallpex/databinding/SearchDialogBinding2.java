/*
 * Holds the search dialog's views: two animation views, a text field and a linear container, each
 * stored once at construction.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SearchDialogBinding2 extends ViewDataBinding {
	public final LottieAnimationView lottieView;
	public final EditText searchEditText;
	public final LinearLayout containerLayout;
	public final LottieAnimationView animationView;

	/**
	 * Subclasses pass views already cast to these types. The order of the parameters, not their
	 * names, decides which view lands in which field.
	 */
	protected SearchDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
									LottieAnimationView lottieView,
									EditText searchEditText, LinearLayout containerLayout,
									LottieAnimationView animationView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lottieView = lottieView;
		this.searchEditText = searchEditText;
		this.containerLayout = containerLayout;
		this.animationView = animationView;
	}
}
