/*
 * Forwards a long press on a row, with the holder's current position, to the adapter's
 * ItemListener. The listener's boolean result decides whether the long press is consumed.
 */
package com.elvonor.wallpex.adapter;

import android.view.View;

class FavoriteLongClickListener implements View.OnLongClickListener {
    final FavoriteAdapter adapter;
    final FavoriteAdapter.ViewHolder holder;
    FavoriteLongClickListener(final FavoriteAdapter fAdapter
            , final FavoriteAdapter.ViewHolder viewHolder
    ){
        adapter = fAdapter;
        holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.listener.onItemLongClick(holder.getAdapterPosition());
    }
}
