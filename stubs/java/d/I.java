// Stand-in for OkHttp 3's OkHttpClient: a thin wrapper over okhttp3.OkHttpClient.
package d;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class I {
    private final OkHttpClient client = new OkHttpClient();

    /** newCall */
    public i a(M request) {
        final Call call = client.newCall(request.request);
        return new i() {
            @Override
            public void a(final j callback) {
                final i self = this;
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call c, Response response) {
                        callback.a(self, new Q(response));
                    }

                    @Override
                    public void onFailure(Call c, IOException e) {
                        callback.a(self, e);
                    }
                });
            }
        };
    }
}
