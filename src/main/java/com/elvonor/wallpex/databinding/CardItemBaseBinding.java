/*
 * Holds the card view and animation view of a category card layout plus the bound Category, and
 * leaves the dirty-flag and rebind work to its subclass.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.model.Category;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final LottieAnimationView animationView;

    protected Category viewModel;

    protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.animationView = animationView;
    }

    /**
     * Marks the whole layout dirty rather than one field, so any new Category, including null,
     * repaints every view on the next rebind.
     */
    public void setViewModel(Category viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
