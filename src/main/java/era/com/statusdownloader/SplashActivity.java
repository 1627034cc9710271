/*
 * Shows the splash layout and drives Play in-app updates around it. onCreate requests update info,
 * registers an install state listener, and hands success and failure results to listener classes
 * on the main thread. onActivityResult handles the update flow's result for request code 999:
 * success shows a non-cancelable download dialog, cancel opens MainActivity after 500 ms, and
 * failure shows a toast. Each resume requests update info again for two more listeners. The
 * install listener is removed in onPause when finishing, or in onDestroy.
 */
package era.com.statusdownloader;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.listeners2.CompleteUpdateClickListener;
import app.listeners2.CompleteUpdateListener;
import app.listeners2.EmptyRunnable;
import app.listeners2.InstallFailureListener;
import app.listeners2.InstallStateListener;
import app.listeners2.InstallStatusListener;
import app.listeners2.StartUpdateFlowListener;

import java.util.concurrent.Executor;

public class SplashActivity extends AppCompatActivity {

    public Handler handler;
    /**
     * Kept as fields so onPause can cancel the pending post by identity.
     */
    public Runnable splashRunnable;

    //this code for update the app
    public AppUpdateManager appUpdateManager;
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    public int updateRequestCode = 999; // request Code for update
    /**
     * Built on the first RESULT_OK and reused on later ones.
     */
    public Dialog downloadDialog; // create a dialog to show the download screen
    public ProgressBar progressBar; // progressbar used in update screen

    public InstallStateListener installListener;
    public TextView installText;

    public Task<AppUpdateInfo> updateTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConstraintLayout mainLayout = findViewById(R.id.main_layout);

        // The install listener is registered here and removed in onPause when the activity is
        // finishing, else in onDestroy.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Returns a task that completes asynchronously; listeners added afterwards still receive
        // the result.
        updateTask = appUpdateManager.getAppUpdateInfo();
        installListener = new InstallStateListener(this);
        appUpdateManager.registerListener(installListener);

        try {
            InstallStatusListener availableListener = new InstallStatusListener(this);
            // Results are delivered on the main thread, so the listeners can touch views directly.
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            updateTask.addOnSuccessListener(mainExecutor, availableListener);

            InstallFailureListener failureListener = new InstallFailureListener(this);
            // Any exception while attaching listeners is printed, and the splash carries on
            // without them.
            updateTask.addOnFailureListener(mainExecutor, failureListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        handler = new Handler(getMainLooper());
        splashRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        // Cancelled in onPause if the activity finishes before the 1500 ms have elapsed.
        handler.postDelayed(splashRunnable, 1500);

    }

    public final void showInstallSnackbar() {
        try {
            // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action
            // is tapped.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.main_layout), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("INSTALL", new CompleteUpdateClickListener(this));
            // If this color lookup throws, show() is never reached and no snackbar appears.
            int color = getResources().getColor(R.color.success_color);
            snackbar.setActionTextColor(color);
            snackbar.show();
        }
        catch (Resources.NotFoundException exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode) {
            String message = "";
            // Success: the dialog is built once, with its progress bar and text looked up, and it
            // cannot be dismissed by back or outside touches.
            if (resultCode == RESULT_OK) {
                if (downloadDialog == null) {
                    downloadDialog = new Dialog(SplashActivity.this, R.style.TransparentDialog);
                    downloadDialog.setContentView(R.layout.alert_dialog_update);
                    downloadDialog.setCanceledOnTouchOutside(false);
                    downloadDialog.setCancelable(false);
                    progressBar = downloadDialog.findViewById(R.id.progress);
                    installText = downloadDialog.findViewById(R.id.text_install);
                }
                message = "App download starts...";
                downloadDialog.show();
            }
            else if (resultCode == RESULT_CANCELED) {
                // Cancel: after 500 ms the splash hands over to MainActivity, and the early return
                // skips the toast.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        launchMainActivity(SplashActivity.this);
                    }
                }, 500);
                return;
            }
            else if (resultCode == 1) { // in-app update failed
                message = "App download failed.";
            }
            else {
                return;
            }
            // Reached only for success and failure, with the message chosen above.
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        ExitHelper.exit();
    }


    /**
     * Finishing the splash after starting MainActivity keeps Back on the main screen from
     * returning here.
     */
    public static void launchMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Also reached when onPause already removed the listener for a finishing activity.
        appUpdateManager.unregisterListener(installListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only a finishing pause cleans up; a plain pause, such as another screen covering this
        // one, keeps both the post and the listener.
        if (isFinishing()) {
            if (handler != null && splashRunnable != null) {
                handler.removeCallbacks(splashRunnable);
            }
            appUpdateManager.unregisterListener(installListener);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Two separate info requests are made on every resume, each feeding its own listener:
            // one for StartUpdateFlowListener and one for CompleteUpdateListener.
            Task<AppUpdateInfo> infoTask = appUpdateManager.getAppUpdateInfo();
            StartUpdateFlowListener inProgressListener = new StartUpdateFlowListener(this);
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            infoTask.addOnSuccessListener(mainExecutor, inProgressListener);

            Task<AppUpdateInfo> statusTask = appUpdateManager.getAppUpdateInfo();
            CompleteUpdateListener downloadedListener = new CompleteUpdateListener(this);
            statusTask.addOnSuccessListener(mainExecutor, downloadedListener);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Posted one second after each resume with this activity; a failure is logged under
            // "TAG" and printed.
            new Handler(getMainLooper()).postDelayed(new EmptyRunnable(this), 1000);
        }
        catch (Exception e) {
            Log.d("TAG", "Exception=" + e.getMessage());
            e.printStackTrace();
        }
    }
}
