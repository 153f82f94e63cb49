package com.selrario.app.base;

public final class MyAppGlideModule extends com.bumptech.glide.e.a_2 {

    /**
     * This is the only override, and it always returns false.
     */
    @Override
    public boolean c() {
        return false;
    }
}
