package com.weldazo.mobile.apk.zalrira.omh.herbs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
