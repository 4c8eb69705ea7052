/*
 * Fills a wallpaper detail screen from three inputs: a Wallpaper item supplies the avatar, texts
 * and source line, a Palette supplies five colour swatches for five image views, and a
 * WallpaperClickHandler supplies the click actions. Each setter stores its value in the base-class
 * field, sets its own dirty bit (handler 0x1, palette 0x2, item 0x4) and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings then runs only the sections whose mask meets the pending
 * bits, so a palette change repaints the swatch views without touching the texts or listeners.
 * Four small listener classes wrap the handler, one per action, and are reused across passes.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.WallpaperClickHandler;
import com.elvonor.wallpex.utils.GridUtils;

public class WallpaperDetailBinding extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of binding tag, mapped to slots 12 through 18. None of
     * them receives a bound value, so none has its tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.img_palette, 14);
        sViewsWithIds.put(R.id.textView8, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.dialog_recycler_view, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
    }

    /**
     * Bound views that have no field in the base class. The number in each name is the slot
     * mapBindings filled; for example, mboundView10 comes from bindings[10].
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;

    /**
     * Each listener is created the first time a non-null handler arrives and is reused afterwards;
     * later passes only swap the handler it points at.
     */
    private ShareClickListener mAndroidViewViewOnClickListenerImpl;
    private SetClickListener mAndroidViewViewOnClickListenerImpl1;
    private FavoriteClickListener mAndroidViewViewOnClickListenerImpl2;
    private ApplyClickListener mAndroidViewViewOnClickListenerImpl3;

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Nineteen slots cover indices 0 to 18. The dirty field starts at -1, so the binding reports
     * pending work until the first pass.
     */
    public WallpaperDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private WallpaperDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base-class arguments are matched by position: slot 1 becomes imageView, 0 the root
        // ConstraintLayout, 9 titleView, 3 subtitleView, 13 nameView, 12 countView, 15 dateView
        // and 16 sizeView. Reordering these arguments changes which view each field refers to.
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[17],
                (Guideline) bindings[18],
                (ImageView) bindings[1],
                (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[16]);

        // Only the views that take a value or a listener in executeBindings have their mapBindings
        // tag cleared.
        imageView.setTag(null);
        rootLayout.setTag(null);
        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (ImageView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ImageView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        // Setting the 0x8 bit means the first pass writes every bound view and attaches listeners,
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x1, 0x2 or 0x4 is replaced by 0x8.
            // That is enough because the masks 0x9, 0xA and 0xC all contain 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable Palette detail) {
        this.detail = detail;
        synchronized (this) {
            // Only the palette section depends on bit 0x2. For example, flags of 0x2 meet 0xA but
            // not 0x9 or 0xC, so only the five swatch views are repainted.
            mDirtyFlags |= 0x2L;
        }
        // The notification and the rebind request both follow the store, so observers and the
        // scheduled pass see the new value.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Wallpaper item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x4 meets only mask 0xC, so a new item refreshes the avatar, texts and source
            // line and leaves the listeners and swatches as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setWallpaper(@Nullable WallpaperClickHandler wallpaper) {
        this.wallpaper = wallpaper;
        synchronized (this) {
            // Bit 0x1 meets only mask 0x9, which rebuilds the click listeners and attaches them
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that fires during this pass
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The three inputs are read once into locals, so every section of this pass works from the
        // same values.
        WallpaperClickHandler wallpaper = this.wallpaper;
        ApplyClickListener wallpaperApplyJavaLangObjectJavaLangObjectJavaLangObject = null;
        FavoriteClickListener wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject = null;
        Palette detail = this.detail;
        Wallpaper item = this.item;
        ShareClickListener wallpaperShareJavaLangObjectJavaLangObjectJavaLangObject = null;
        SetClickListener wallpaperSetJavaLangObjectJavaLangObjectJavaLangObject = null;
        GridUtils.PhotoSource itemTypePhotoJavaLangObjectJavaLangObject = null;
        Palette.Swatch detailVibrantSwatchPaletteSwatch = null;
        String itemColor = null;
        String itemLabel = null;
        Palette.Swatch detailDarkVibrantSwatchPaletteSwatch = null;
        Palette.Swatch detailLightVibrantSwatchPaletteSwatch = null;
        String itemAuthor = null;
        Palette.Swatch detailDarkMutedSwatchPaletteSwatch = null;
        Palette.Swatch detailMutedSwatchPaletteSwatch = null;


        // Mask 0x9 runs on a handler change or a full invalidation. With a null handler all four
        // listener locals stay null, and the later setOnClickListener calls then detach clicks
        // from every wired view.
        if ((dirtyFlags & 0x9L) != 0) {


            if (wallpaper != null) {
                // read wallpaper::share(view)
                wallpaperShareJavaLangObjectJavaLangObjectJavaLangObject = (((mAndroidViewViewOnClickListenerImpl == null) ? (mAndroidViewViewOnClickListenerImpl = new ShareClickListener()) : mAndroidViewViewOnClickListenerImpl).setValue(wallpaper));
                // read wallpaper::set(view)
                wallpaperSetJavaLangObjectJavaLangObjectJavaLangObject = (((mAndroidViewViewOnClickListenerImpl1 == null) ? (mAndroidViewViewOnClickListenerImpl1 = new SetClickListener()) : mAndroidViewViewOnClickListenerImpl1).setValue(wallpaper));
                // read wallpaper::favorite(view)
                wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject = (((mAndroidViewViewOnClickListenerImpl2 == null) ? (mAndroidViewViewOnClickListenerImpl2 = new FavoriteClickListener()) : mAndroidViewViewOnClickListenerImpl2).setValue(wallpaper));
                // read wallpaper::apply(view)
                wallpaperApplyJavaLangObjectJavaLangObjectJavaLangObject = (((mAndroidViewViewOnClickListenerImpl3 == null) ? (mAndroidViewViewOnClickListenerImpl3 = new ApplyClickListener()) : mAndroidViewViewOnClickListenerImpl3).setValue(wallpaper));
            }
        }
        // Mask 0xA: a null palette leaves all five swatches null. A non-null palette can still
        // return null for a swatch it did not find, and applyPalette receives that null unchanged.
        if ((dirtyFlags & 0xAL) != 0) {

            if (detail != null) {
                detailVibrantSwatchPaletteSwatch = detail.getVibrantSwatch();
                detailDarkVibrantSwatchPaletteSwatch = detail.getDarkVibrantSwatch();
                detailLightVibrantSwatchPaletteSwatch = detail.getLightVibrantSwatch();
                detailDarkMutedSwatchPaletteSwatch = detail.getDarkMutedSwatch();
                detailMutedSwatchPaletteSwatch = detail.getMutedSwatch();
            }
        }
        // Mask 0xC: with a null item every string and the source stay null, while setDetails below
        // still receives the item itself, even when it is null.
        if ((dirtyFlags & 0xCL) != 0) {

            if (item != null) {
                // read item::color
                itemColor = item.getColor();
                // read item::thumbUrl, which holds the photographer's name
                itemLabel = item.getThumbUrl();
                // read item::author
                itemAuthor = item.getAuthor();
                // read item::type
                itemTypePhotoJavaLangObjectJavaLangObject = item.getType();
            }
        }
        // Same mask as the read above. imageView gets the avatar loaded from the author string,
        // mboundView2 shows the thumbUrl value and titleView shows the color string, matching the
        // getters each local was read from.
        if ((dirtyFlags & 0xCL) != 0) {

            Wallpaper.loadAvatar(this.imageView, itemAuthor);
            WallpaperClickHandler.setSource(this.mboundView11, itemTypePhotoJavaLangObjectJavaLangObject);
            TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            TextViewBindingAdapter.setText(this.titleView, itemColor);
            WallpaperClickHandler.setDetails(this.subtitleView, item);
        }
        // Set and apply each serve two views, and favorite serves five, so one handler action is
        // reachable from several views; for example, tapping mboundView2 or imageView both call
        // handler.set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.imageView.setOnClickListener(wallpaperSetJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView10.setOnClickListener(wallpaperApplyJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView11.setOnClickListener(wallpaperShareJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView2.setOnClickListener(wallpaperSetJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView4.setOnClickListener(wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView5.setOnClickListener(wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView6.setOnClickListener(wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView7.setOnClickListener(wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject);
            this.mboundView8.setOnClickListener(wallpaperFavoriteJavaLangObjectJavaLangObjectJavaLangObject);
            this.titleView.setOnClickListener(wallpaperApplyJavaLangObjectJavaLangObjectJavaLangObject);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            // The swatch order here differs from the read order: the muted swatch goes to
            // mboundView7 and the dark muted swatch to mboundView8.
            WallpaperClickHandler.applyPalette(this.mboundView4, detailVibrantSwatchPaletteSwatch);
            WallpaperClickHandler.applyPalette(this.mboundView5, detailDarkVibrantSwatchPaletteSwatch);
            WallpaperClickHandler.applyPalette(this.mboundView6, detailLightVibrantSwatchPaletteSwatch);
            WallpaperClickHandler.applyPalette(this.mboundView7, detailMutedSwatchPaletteSwatch);
            WallpaperClickHandler.applyPalette(this.mboundView8, detailDarkMutedSwatchPaletteSwatch);
        }

    }

    public boolean hasPendingBindingsPlaceholderGuard() {
        return false;
    }

    /**
     * One of four wrappers of the same shape, each forwarding clicks to a single handler method;
     * this one serves mboundView11. setValue returns null for a null handler, so that handler-less
     * case would attach no listener.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private WallpaperClickHandler value;
        /**
         * Returning this lets one expression both update the cached listener and hand it to
         * setOnClickListener.
         */
        public ShareClickListener setValue(WallpaperClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.share(view);
        }
    }

    /**
     * Forwards clicks to the handler's set action and is attached to imageView and mboundView2.
     */
    public static class SetClickListener implements View.OnClickListener {
        private WallpaperClickHandler value;
        public SetClickListener setValue(WallpaperClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.set(view);
        }
    }

    /**
     * Forwards clicks to the handler's favorite action and is attached to all five swatch image
     * views, mboundView4 through mboundView8.
     */
    public static class FavoriteClickListener implements View.OnClickListener {
        private WallpaperClickHandler value;
        public FavoriteClickListener setValue(WallpaperClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.favorite(view);
        }
    }

    /**
     * Forwards clicks to the handler's apply action and is attached to mboundView10 and titleView.
     */
    public static class ApplyClickListener implements View.OnClickListener {
        private WallpaperClickHandler value;
        public ApplyClickListener setValue(WallpaperClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.apply(view);
        }
    }
}
