// Stand-in for the support library's RecyclerView: binds the items that fit its size and scroll offset, in its layout manager's lanes (columns, or rows when horizontal), without recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** Holders for positions 0 to size-1, in position order; they are also the children in that order. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private int scrollOffset;
    /** Set when measured with no height limit: every item is bound and the height is the content's. */
    private boolean unbounded;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        scrollOffset = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        fill(-1);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        scrollOffset = Math.max(0, scrollOffset + (isHorizontal() ? dx : dy));
        fill(-1);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /** The item at position goes to the top (0 is the top of the list). */
    public void scrollToPosition(int position) {
        int before = scrollOffset;
        fill(position);
        scrollOffset = position < holders.size() ? holders.get(position).top : 0;
        fill(-1);
        int moved = scrollOffset - before;
        boolean horizontal = isHorizontal();
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, horizontal ? moved : 0, horizontal ? 0 : moved);
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        unbounded = !isHorizontal() && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED;
        if (unbounded) {
            setMeasuredDimension(getMeasuredWidth(), fill(-1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill(-1);
    }

    /** Binds the holders from position start again, then fills. */
    void rebind(int start, int end) {
        if (adapter == null) {
            return;
        }
        for (int position = start; position < Math.min(end, holders.size()); position++) {
            if (position < adapter.getItemCount()) {
                bind(holders.get(position), position);
            }
        }
        fill(-1);
    }

    private boolean isHorizontal() {
        return layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).orientation == StaggeredGridLayoutManager.HORIZONTAL;
    }

    /**
     * With a layout manager: drops holders past the item count, binds new positions while they start
     * before the far edge (or up to through, if given), stacks each in the shortest lane and applies
     * the scroll offset, which stops at the end of the content once every item is bound. Top and
     * height here run along the list: left to right when horizontal. Returns the content's length.
     */
    private int fill(int through) {
        if (adapter == null || layoutManager == null || getMeasuredWidth() == 0) {
            return 0;
        }
        boolean horizontal = isHorizontal();
        int viewportLength = horizontal ? getWidth() : getHeight();
        int viewportHeight = unbounded ? Integer.MAX_VALUE : viewportLength;
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeViewInLayout(holders.remove(holders.size() - 1).itemView);
        }
        int spans = layoutManager instanceof StaggeredGridLayoutManager
                ? Math.max(1, ((StaggeredGridLayoutManager) layoutManager).spanCount) : 1;
        int columnWidth = (horizontal ? getMeasuredHeight() : getMeasuredWidth()) / spans;
        int[] bottoms = new int[spans];
        for (int position = 0; position < count; position++) {
            int column = 0;
            for (int c = 1; c < spans; c++) {
                if (bottoms[c] < bottoms[column]) {
                    column = c;
                }
            }
            if (position == holders.size()) {
                if (position > through && bottoms[column] - scrollOffset >= viewportHeight) {
                    break;
                }
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holders.add(holder);
                View view = holder.itemView;
                addViewInLayout(view, -1, view.getLayoutParams() != null ? view.getLayoutParams()
                        : generateDefaultLayoutParams(), true);
                bind(holder, position);
            }
            ViewHolder holder = holders.get(position);
            holder.top = bottoms[column];
            bottoms[column] += measure(holder.itemView, columnWidth, horizontal);
            holder.left = column * columnWidth;
        }
        int contentHeight = 0;
        for (int bottom : bottoms) {
            contentHeight = Math.max(contentHeight, bottom);
        }
        if (holders.size() == count) {
            scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - viewportLength));
        }
        for (ViewHolder holder : holders) {
            View view = holder.itemView;
            int top = holder.top - scrollOffset;
            if (horizontal) {
                view.layout(top, holder.left, top + view.getMeasuredWidth(), holder.left + view.getMeasuredHeight());
            } else {
                view.layout(holder.left, top, holder.left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            }
        }
        invalidate();
        return contentHeight;
    }

    /**
     * Measures the view at the lane's width (its height when horizontal); a view with no length of
     * its own along the list is made square. Returns its length along the list.
     */
    private int measure(View view, int width, boolean horizontal) {
        LayoutParams params = view.getLayoutParams();
        int length = params == null ? LayoutParams.WRAP_CONTENT : horizontal ? params.width : params.height;
        int lengthSpec = length >= 0
                ? MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        view.measure(horizontal ? lengthSpec : widthSpec, horizontal ? widthSpec : lengthSpec);
        if ((horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight()) <= 0) {
            view.measure(widthSpec, widthSpec);
        }
        return horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
    }

    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        /** Ids would serve recycling, which this stand-in leaves out. */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebind(0, Integer.MAX_VALUE);
            }
        }

        public void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position, position + 1);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (recyclerView != null) {
                recyclerView.rebind(positionStart, Integer.MAX_VALUE);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int top;
        int left;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position this holder was last bound at. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
    }
}
