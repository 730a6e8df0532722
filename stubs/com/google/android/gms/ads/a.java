/* Stand-in for the ad SDK's ad listener base; every callback does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class a {
    public void a() {
    }

    public void a(int i) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
