/*
 * Tells DiffUtil that two albums are the same item when their ids match. Equal contents depend on
 * equals, which Album does not override, so only the same instance counts as unchanged.
 */
package com.elvonor.wallpex.model;

import android.support.v7.util.DiffUtil;

final class AlbumDiffCallback extends DiffUtil.ItemCallback<Album> {
    @Override
    public boolean areItemsTheSame(Album oldItem, Album newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Album oldItem, Album newItem) {
        return oldItem.equals(newItem);
    }
}
