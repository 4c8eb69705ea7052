// Stand-in for the paging library's PageKeyedDataSource: pages found by the key the previous page gave.
package android.arch.paging;

import java.util.List;

public abstract class PageKeyedDataSource<K, V> extends DataSource<K, V> {
    public abstract void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<K, V> callback);

    public abstract void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback);

    public abstract void loadBefore(LoadParams<K> params, LoadCallback<K, V> callback);

    public static class LoadInitialParams<K> {
    }

    /** The key of the page to load. */
    public static class LoadParams<K> {
        public final K key;

        LoadParams(K key) {
            this.key = key;
        }
    }

    public abstract static class LoadInitialCallback<K, V> {
        public abstract void onResult(List<V> data, K previousPageKey, K nextPageKey);
    }

    public abstract static class LoadCallback<K, V> {
        public abstract void onResult(List<V> data, K adjacentPageKey);
    }
}
