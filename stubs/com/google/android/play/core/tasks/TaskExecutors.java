/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Posts to the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
