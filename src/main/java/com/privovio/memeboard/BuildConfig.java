package com.privovio.memeboard;

/**
 * What the Android build would generate: this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
