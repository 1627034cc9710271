/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public class AppUpdateManagerFactory {
    private static Context owner;
    private static AppUpdateManager manager;

    /** One shared manager for the application, as Play gives. */
    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            // Play would return its store-backed manager here; this stub returns a fake manager
            // instead.
            manager = new FakeAppUpdateManager(owner);
        }
        return manager;
    }
}
