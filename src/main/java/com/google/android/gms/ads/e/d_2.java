/*
 * Declares eight abstract methods: one takes a b_2, one an int, and six take nothing.
 */
package com.google.android.gms.ads.e;

public interface d_2 {
    void a(b_2 item);

    void b(int code);

    void Q();

    void R();

    void S();

    void T();

    void U();

    void na();
}
