package com.evvalin.skip.common;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application Glide module that turns off parsing of Glide modules from the manifest.
 */
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
