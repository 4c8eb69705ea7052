// Stand-in for OkHttp 3's Response: a thin wrapper over okhttp3.Response.
package d;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class Q {
    private final Response response;

    Q(Response response) {
        this.response = response;
    }

    /** body */
    public Body r() {
        return new Body(response.body());
    }

    /** ResponseBody */
    public static class Body {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        /** string(): the body as text, or "" when it cannot be read. */
        public String v() {
            try {
                return body.string();
            } catch (IOException e) {
                return "";
            }
        }
    }
}
