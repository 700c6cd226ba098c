package com.android.crosspromote.model;

/**
 * Stand-in for the cross-promotion library's app model, which no registry serves: an app known by
 * its package name.
 */
public class App {
    private final String packageName;

    public App(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
