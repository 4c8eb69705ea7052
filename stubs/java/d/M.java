// Stand-in for OkHttp 3's Request and its Builder: a thin wrapper over okhttp3.Request.
package d;

import okhttp3.Request;

public class M {
    final Request request;

    M(Request request) {
        this.request = request;
    }

    /** Request.Builder */
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** url(String) */
        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        /** build */
        public M a() {
            return new M(builder.build());
        }
    }
}
