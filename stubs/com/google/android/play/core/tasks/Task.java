/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** A task that has already succeeded with its result. */
public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /** It never fails. */
    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }
}
