package com.elvonor.wallpex.model;

final class AlbumDiffCallback extends a.b.h.f.d_2.c_2<Album> {
    @Override
    public boolean b(Album oldItem, Album newItem) {
        // Ids are ints, so == compares their values.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean a(Album oldItem, Album newItem) {
        return oldItem.equals(newItem);
    }
}
