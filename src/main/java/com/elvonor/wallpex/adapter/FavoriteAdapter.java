/*
 * Binds favorite wallpapers into RecyclerView rows inflated from image_entity_item.
 * onBindViewHolder sets each row's item and attaches a FavoriteClickListener to the favorite icon
 * and a FavoriteLongClickListener to the row. Both listeners read this adapter's listener and
 * context fields. Row styling depends on the static SelectablePhotoFragment.selectionMode flag and
 * on the isSelected, isPending and getItem methods inherited from SelectableAdapter.
 */
package com.elvonor.wallpex.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.ItemBaseBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.SelectablePhotoFragment;

public class FavoriteAdapter extends SelectableAdapter {


    /**
     * Package-private so the click listener classes in this package can reach the resources and
     * the callback.
     */
    Context context;
    ItemListener listener;
    public FavoriteAdapter(FavoriteAdapter.ItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        setAdapter(this);
        setHasStableIds(true);
    }

    /**
     * The id equals the position. An item that moves to another position therefore gets a
     * different stable id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type. RecyclerView pools holders by view type, so a holder
     * is reused only for the same position. onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.image_entity_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // A null item skips all binding, so the listeners and styling from an earlier bind stay in
        // place.
        if (getItem(position) == null) return;

        holder1.binding.setItemViewModel(this.getItem(position));
        holder1.binding.addToFavIcon.setOnClickListener(new FavoriteClickListener(this,holder1));

        holder1.itemView.setOnLongClickListener(new FavoriteLongClickListener(this,holder1));
        // Outside selection mode the heart icon is visible, the thumbnail has no margin and the
        // background is white. In selection mode the icon is hidden and a selected row gets a 12
        // px accent frame, while an unselected row gets an 8 px dark gray frame.
        if (!SelectablePhotoFragment.selectionMode) {
            holder1.binding.addToFavIcon.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            holder1.binding.thumbnail.setLayoutParams(params);
            holder1.itemView.setBackgroundColor(holder1.binding.container.getResources().getColor(android.R.color.white));


        } else {
            holder1.binding.addToFavIcon.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (isSelected(holder1.getAdapterPosition())) {
                params.setMargins(12, 12, 12, 12);
                holder1.itemView.setBackgroundColor(holder1.binding.container.getResources().getColor(R.color.colorAccent));
            } else {
                params.setMargins(8, 8, 8, 8);
                holder1.itemView.setBackgroundColor(holder1.binding.container.getResources().getColor(android.R.color.darker_gray));
            }
            holder1.binding.thumbnail.setLayoutParams(params);

        }
        // A position already marked pending shows the filled heart, so a rebind keeps the icon set
        // by FavoriteClickListener.
        if(isPending(holder1.getAdapterPosition())){
            holder1.binding.addToFavIcon.setImageDrawable(
            context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
        }
    }

    public interface ItemListener {
        void onItemClick(Wallpaper item);
        boolean onItemLongClick(int position);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBaseBinding binding;

        public ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
