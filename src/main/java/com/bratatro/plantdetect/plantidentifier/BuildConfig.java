package com.bratatro.plantdetect.plantidentifier;

/**
 * The build's constants, which the Android build generates and this build does not; the build
 * information screen (GradleContentActivity) lists them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bratatro.plantdetect.plantidentifier";
    public static final String BUILD_TYPE = "release";
}
