// Stand-in for a Play services measurement internal hook called before trigger work: nothing to do here.
package com.google.android.gms.internal.measurement;

public class W3 {
    public static void a() {
    }
}
