// Stand-in for the support library's StaggeredGridLayoutManager: the lane count and orientation a RecyclerView lays its items out in.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    final int spanCount;
    final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    /** Every item already goes to the shortest column, so there are no gaps to handle. */
    public void setGapStrategy(int gapStrategy) {
    }
}
