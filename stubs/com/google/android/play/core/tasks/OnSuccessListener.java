/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
