/*
 * Forwards a tap on a tag row to the adapter's current OnTagClickListener, passing the tag
 * captured when the row was bound.
 */
package com.elvonor.wallpex.tags;

import android.view.View;

class TagClickListener implements View.OnClickListener {

    final TagAdapter adapter;
    final String tag;

    TagClickListener(TagAdapter adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTagClick(tag);
    }
}
