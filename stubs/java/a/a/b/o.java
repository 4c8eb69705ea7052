// Stand-in for the paging library's PageKeyedDataSource (obfuscated a.a.b.o): pages found by the key the previous page gave.
package a.a.b;

import java.util.List;

public abstract class o<K, V> extends j<K, V> {
    /** loadInitial */
    public abstract void a(e_2<K> params, c_2<K, V> callback);

    /** loadAfter */
    public abstract void a(f_2<K> params, a_2<K, V> callback);

    /** loadBefore */
    public abstract void b(f_2<K> params, a_2<K, V> callback);

    /** LoadInitialParams */
    public static class e_2<K> {
    }

    /** LoadParams: a is the key of the page to load. */
    public static class f_2<K> {
        public final K a;

        f_2(K key) {
            this.a = key;
        }
    }

    /** LoadInitialCallback: a(data, previousPageKey, nextPageKey) is onResult. */
    public abstract static class c_2<K, V> {
        public abstract void a(List<V> data, K previousPageKey, K nextPageKey);
    }

    /** LoadCallback: a(data, adjacentPageKey) is onResult. */
    public abstract static class a_2<K, V> {
        public abstract void a(List<V> data, K adjacentPageKey);
    }
}
