// Stand-in for OkHttp 3's Callback.
package d;

import java.io.IOException;

public interface j {
    /** onResponse */
    void a(i call, Q response);

    /** onFailure */
    void a(i call, IOException e);
}
