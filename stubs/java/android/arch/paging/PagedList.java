// Stand-in for the paging library's PagedList, with its Config.
package android.arch.paging;

import java.util.concurrent.Executor;

public class PagedList<T> extends a.a.b.s<T> {
    PagedList(a.a.b.j<?, T> source, Config config, Executor fetchExecutor) {
        super(source, config.prefetchDistance, fetchExecutor);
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

            /** setPageSize */
            public Builder a(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            /** setInitialLoadSizeHint */
            public Builder b(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            /** setPrefetchDistance */
            public Builder c(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            public Config build() {
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance, enablePlaceholders,
                        initialLoadSizeHint < 0 ? pageSize * 3 : initialLoadSizeHint);
            }
        }
    }
}
