/*
 * Holds direct references to an ad view and its constraint-layout root, so callers reach both
 * without looking them up; a subclass passes the two views in when it is built.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.google.android.gms.ads.AdView;

public abstract class AdLayoutBinding extends ViewDataBinding {
	public final AdView adView;
	public final ConstraintLayout rootLayout;

	protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
							  AdView adView, ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.rootLayout = rootLayout;
	}
}
