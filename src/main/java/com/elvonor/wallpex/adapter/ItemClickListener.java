/*
 * Handles a tap on a row's favorite icon. It reports the position and item to the adapter's
 * SelectionListener. In selection mode it then applies the selected look, a 12 px margin and
 * accent background, directly to the row. That is the same styling as the selected branch of
 * onBindViewHolder, shown without waiting for a rebind.
 */
package com.elvonor.wallpex.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.ui.fragments.FavoritesFragment;

class ItemClickListener implements View.OnClickListener {
    final ImageSelectionAdapter adapter;
    final ImageSelectionAdapter.ViewHolder holder;


    ItemClickListener(ImageSelectionAdapter imageSelectionAdapter
            , ImageSelectionAdapter.ViewHolder viewHolder){
        adapter =  imageSelectionAdapter;
        holder =  viewHolder;
    }
    @Override
    public void onClick( View v) {
        // holder.getAdapterPosition() indexes items directly, so it must be a valid index into that list.
        adapter.listener.onItemClick(holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()));
        // The styling is applied here regardless of what the listener did with the click.
        if (FavoritesFragment.selectionMode) {
            holder.binding.addToFavIcon.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(12, 12, 12, 12);
            holder.binding.thumbnail.setLayoutParams(params);
            holder.itemView.setBackgroundColor(holder.binding.container.getResources().getColor(R.color.colorAccent));
        }
    }
}
