/*
 * Handles a tap on a row's favorite icon. Only when the row's current position is not pending does
 * it pass the item to the adapter's listener, mark the position pending and switch the icon to the
 * filled heart. Later taps on that row do nothing.
 */
package com.elvonor.wallpex.adapter;

import android.view.View;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;

class FavoriteClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final FavoriteAdapter.ViewHolder holder;
 FavoriteClickListener(final FavoriteAdapter fAdapter, final FavoriteAdapter.ViewHolder viewHolder){
    adapter = fAdapter;
    holder = viewHolder;
}
    @Override
    public void onClick(View v) {

        if (!adapter.isPending(holder.getAdapterPosition())) {
            adapter.listener.onItemClick((Wallpaper) adapter.getItem(holder.getAdapterPosition()));
            // Marking the position pending blocks repeat callbacks and makes onBindViewHolder
            // redraw the filled heart.
            adapter.addPending(holder.getAdapterPosition());
            holder.binding.addToFavIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
        }
    }
}
