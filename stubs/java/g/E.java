// Stand-in for Retrofit 2's Response: a thin wrapper over retrofit2.Response.
package g;

import retrofit2.Response;

public final class E<T> {
    private final Response<T> response;

    public E(Response<T> response) {
        this.response = response;
    }

    /** isSuccessful */
    public boolean c() {
        return response.isSuccessful();
    }

    /** body */
    public T a() {
        return response.body();
    }
}
