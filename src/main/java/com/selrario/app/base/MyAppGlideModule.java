package com.selrario.app.base;

/**
 * Turns off Glide's scan of the manifest for module declarations.
 */
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
