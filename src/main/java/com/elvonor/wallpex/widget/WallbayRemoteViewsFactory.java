/*
 * Supplies the rows of the widget's list from the static favorites list that the update task
 * fills. The host calls onDataSetChanged after a data-changed notice, and that call re-reads the
 * shared list. Each row gets the wallpaper's bitmap and a fill-in intent carrying that wallpaper.
 */
package com.elvonor.wallpex.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.request.target.Target;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class WallbayRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private List<Wallpaper> photos = new ArrayList<>();

    private Context context;

    public WallbayRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Only the reference is taken. A later reassignment of the static list is seen only at the
        // next onDataSetChanged.
        photos = WallbayWidget.photos;
    }

    @Override
    public void onDataSetChanged() {
        photos = WallbayWidget.photos;
    }

    @Override
    public void onDestroy() {
        // No resources to release.
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;

    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_item);

        Intent intent = new Intent();
        // This fill-in intent merges into the list's pending-intent template set by the update
        // task. It adds this action and the wallpaper as the IMAGE_ITEM extra.
        intent.setAction("MainActivity.LAUNCH_IMAGE_DETAILS");
        intent.putExtra("IMAGE_ITEM", photos.get(position));
        view.setOnClickFillInIntent(R.id.widget_container, intent);

        Future<Bitmap> futureBitmap = GlideApp.with(context)
                .asBitmap()
                .load(photos.get(position).getDescription())
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {

            // The call blocks until Glide has loaded the bitmap at original size. On interruption
            // or load failure, the row is returned without an image.
            Bitmap bitmap = futureBitmap.get();
            view.setImageViewBitmap(R.id.widget_image, bitmap);

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are reported as unstable, so the host does not rely on the constant 0 from
        // getItemId.
        return false;
    }
}
