package com.galnotor.superrar;

/**
 * Every override has an empty body, and the switch in a(int) returns for every value.
 */
public class NoOpAdListener extends com.google.android.gms.ads.a {
    @Override
    public void a() {
        // No op
    }

    @Override
    public void a(int i) {
        // No op
        switch (i) {
            default:
                return;
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        // No op
    }

    @Override
    public void d() {
        // No op
    }
}
