/*
 * Declares seven public int constants, each one greater than the previous.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
    public static final int s1 = 2131820680;
    public static final int s2 = 2131820681;
    public static final int s3 = 2131820682;
    public static final int s4 = 2131820683;
    public static final int s5 = 2131820684;
    public static final int s6 = 2131820685;
    public static final int s7 = 2131820686;
}
