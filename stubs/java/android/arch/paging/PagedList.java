// Stand-in for the paging library's PagedList, with its Config: a list that grows page by page from a
// PageKeyedDataSource.
package android.arch.paging;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<T> items = new ArrayList<>();
    private final PageKeyedDataSource<Object, T> source;
    private final int prefetchDistance;
    private final Executor fetchExecutor;
    private Object nextKey;
    private boolean loading = true;
    /** The adapter showing this list, told of each appended page. */
    RecyclerView.Adapter<?> adapter;

    /** Starts the initial load on the fetch executor; pages are appended on the main thread. */
    PagedList(DataSource<?, T> source, Config config, Executor fetchExecutor) {
        this.source = (PageKeyedDataSource<Object, T>) source;
        this.prefetchDistance = config.prefetchDistance;
        this.fetchExecutor = fetchExecutor;
        // The page size, load-size hint and placeholder setting are never passed to the source
        // here, and loadBefore is never called, so the list only grows at its end.
        fetchExecutor.execute(() -> this.source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(),
                new PageKeyedDataSource.LoadInitialCallback<Object, T>() {
                    @Override
                    public void onResult(List<T> data, Object previousPageKey, Object nextPageKey) {
                        append(data, nextPageKey);
                    }
                }));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Loads the page after the last one, once, when index comes within the prefetch distance of the end. */
    void loadAround(int index) {
        if (loading || nextKey == null || index < items.size() - prefetchDistance) {
            return;
        }
        loading = true;
        PageKeyedDataSource.LoadParams<Object> params = new PageKeyedDataSource.LoadParams<>(nextKey);
        fetchExecutor.execute(() -> source.loadAfter(params, new PageKeyedDataSource.LoadCallback<Object, T>() {
            @Override
            public void onResult(List<T> data, Object adjacentPageKey) {
                append(data, adjacentPageKey);
            }
        }));
    }

    private void append(List<T> data, Object key) {
        MAIN.post(() -> {
            int start = items.size();
            items.addAll(data);
            nextKey = key;
            loading = false;
            if (adapter != null) {
                adapter.notifyItemRangeInserted(start, data.size());
            }
        });
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static class Builder {
            private int pageSize;
            private int prefetchDistance = -1;
            private boolean enablePlaceholders = true;
            private int initialLoadSizeHint = -1;

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            public Config build() {
                // No checks are made here, unlike in the library, which throws for a page size
                // below 1 and when placeholders are off with a prefetch distance of 0.
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance, enablePlaceholders,
                        initialLoadSizeHint < 0 ? pageSize * 3 : initialLoadSizeHint);
            }
        }
    }
}
