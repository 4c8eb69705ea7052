// Stand-in for Glide's RequestOptions: only the circle crop its callers ask for.
package b.b.a.g;

public class g_2 {
    private boolean circleCrop;

    public g_2() {
    }

    /** circleCrop */
    public g_2 b() {
        circleCrop = true;
        return this;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }
}
