package com.valvonix.partners;

/** Hand-written: the build has no Gradle to generate it; only the fields the code reads. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valvonix.partners";

    private BuildConfig() {
    }
}
