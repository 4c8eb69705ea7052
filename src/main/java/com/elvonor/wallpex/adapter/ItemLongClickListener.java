/*
 * Forwards a long press on a row to SelectionListener.onItemLongClick with the holder's current
 * position. It always returns true, which consumes the long press so no ordinary click follows it.
 */
package com.elvonor.wallpex.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final ImageSelectionAdapter adapter;
    final ImageSelectionAdapter.ViewHolder holder;


    ItemLongClickListener(ImageSelectionAdapter imageSelectionAdapter
            , ImageSelectionAdapter.ViewHolder viewHolder){
        adapter =  imageSelectionAdapter;
        holder =  viewHolder;
    }
    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.getAdapterPosition());
        return true;
    }
}
