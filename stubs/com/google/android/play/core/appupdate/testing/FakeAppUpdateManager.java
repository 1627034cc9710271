/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.appupdate.testing;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FakeAppUpdateManager implements AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int updateAvailability = 1;
    private int installStatus = 0;
    private boolean confirmationDialogVisible;

    public FakeAppUpdateManager(Context context) {
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailability, installStatus));
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is installed here. */
    @Override
    public Task<Void> completeUpdate() {
        return new Task<>(null);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        confirmationDialogVisible = true;
        return true;
    }

    // For tests only.
    public void setUpdateAvailable(int availableVersionCode) {
        // The version code is dropped, whereas Play's FakeAppUpdateManager keeps it for
        // availableVersionCode().
        updateAvailability = 2;
    }

    public boolean isConfirmationDialogVisible() {
        return confirmationDialogVisible;
    }

    /** Reports the download finished (status 11) to the registered listeners. */
    public void downloadCompletes() {
        installStatus = 11;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus, 0, 0));
        }
    }
}
