package com.jaldevio.finalgokufight;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
