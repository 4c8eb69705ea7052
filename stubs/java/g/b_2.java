// Stand-in for Retrofit 2's Call: a thin wrapper over retrofit2.Call.
package g;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface b_2<T> {
    /** enqueue(Callback) */
    void a(d_2<T> callback);

    /** Wraps a real retrofit2.Call; its callback runs on the thread Retrofit answers on. */
    static <T> b_2<T> wrap(final Call<T> call) {
        return new b_2<T>() {
            @Override
            public void a(final d_2<T> callback) {
                final b_2<T> self = this;
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> c, Response<T> response) {
                        callback.a(self, new E<>(response));
                    }

                    @Override
                    public void onFailure(Call<T> c, Throwable t) {
                        callback.a(self, t);
                    }
                });
            }
        };
    }
}
