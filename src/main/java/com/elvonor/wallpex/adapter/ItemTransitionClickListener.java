/*
 * Forwards a tap on a whole row to SelectionListener.onItemTransition. It passes the current
 * position, the item at that index and the row's thumbnail ImageView from the holder binding.
 */
package com.elvonor.wallpex.adapter;

import android.view.View;

class ItemTransitionClickListener implements View.OnClickListener {
    final ImageSelectionAdapter adapter;
    final ImageSelectionAdapter.ViewHolder holder;


    ItemTransitionClickListener(ImageSelectionAdapter imageSelectionAdapter
            , ImageSelectionAdapter.ViewHolder viewHolder){
        adapter =  imageSelectionAdapter;
        holder =  viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemTransition(holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()), holder.binding.thumbnail);
    }
}
