package era.com.statusdownloader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.c.j;

import c.d.b.d.a.a.g_2;
import c.d.b.d.a.a.u;
import c.d.b.d.a.h.d_2;
import c.d.b.d.a.h.o;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.common.ui.DelayedResumeTask;
import app.common.ui.DownloadedUpdateListener;
import app.common.ui.InstallClickListener;
import app.common.ui.InstallStateListener;
import app.common.ui.UpdateAvailableListener;
import app.common.ui.UpdateFailureListener;
import app.common.ui.UpdateInProgressListener;

import java.util.concurrent.Executor;

/**
 * Splash screen. It checks for in-app updates and then moves on to MainActivity.
 */
public class SplashActivity extends j {

    public Handler handler;
    public Runnable splashRunnable;

    //this code for update the app
    public c.d.b.d.a.a.b_2 appUpdateManager;
    public int updateRequestCode = 999; // request Code for update
    public Dialog downloadDialog; // create a dialog to show the download screen
    public ProgressBar progressBar; // progressbar used in update screen

    public InstallStateListener installListener;
    public TextView installText;

    public o<c.d.b.d.a.a.a_2> updateTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConstraintLayout mainLayout = findViewById(R.id.main_layout);

        // Obtain the shared update component, creating it on first use
        u updateComponent;
        // Locking on the class creates the shared component only once, even when callers race. The
        // application context is preferred, and this activity is used only when that context is
        // null.
        synchronized (c.d.b.c.a_2.class) {
            if (c.d.b.c.a_2.a == null) {
                Context applicationContext = getApplicationContext();
                g_2 contextModule = new g_2(applicationContext == null ? this : applicationContext);
                c.d.b.c.a_2.A(contextModule, g_2.class);
                c.d.b.c.a_2.a = new u(contextModule);
            }
            updateComponent = c.d.b.c.a_2.a;
        }
        // The install listener is registered here and removed in onPause only when the activity is
        // finishing.
        appUpdateManager = updateComponent.f.a();
        updateTask = appUpdateManager.d();
        installListener = new InstallStateListener(this);
        appUpdateManager.c(installListener);

        try {
            UpdateAvailableListener availableListener = new UpdateAvailableListener(this);
            Executor mainExecutor = d_2.a;
            // The success and failure listeners are both delivered on the same executor.
            updateTask.c(mainExecutor, availableListener);

            UpdateFailureListener failureListener = new UpdateFailureListener(this);
            updateTask.b(mainExecutor, failureListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        handler = new Handler(getMainLooper());
        splashRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        // This runnable is removed in onPause when the activity is finishing.
        handler.postDelayed(splashRunnable, 1500);

    }

    public final void showInstallSnackbar() {
        try {
            // The indefinite duration keeps the snackbar up until the user acts or it is replaced.
            Snackbar snackbar = Snackbar.j(findViewById(R.id.main_layout), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_INDEFINITE);
            snackbar.k("INSTALL", new InstallClickListener(this));
            // If the color resource is missing, the exception skips show(), so no snackbar
            // appears.
            int color = getResources().getColor(R.color.success_color);
            ((TextView) ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView()).setTextColor(color);
            snackbar.l();
        }
        catch (Resources.NotFoundException exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying any other request code are ignored.
        if (requestCode == updateRequestCode) {
            String message = "";
            if (resultCode == RESULT_OK) {
                // The dialog is built once and reused on later OK results. The user cannot cancel
                // it by touch or Back.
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
                // On cancel, the main screen opens after 500 ms and no toast is shown.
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
                // Any other result code returns without a toast.
                return;
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        ExitHelper.exit();
    }


    /**
     * Finishing the splash screen keeps Back on the main screen from returning here.
     */
    public static void launchMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleanup runs only when leaving for good. A temporary pause keeps the install listener
        // and the pending runnable.
        if (isFinishing()) {
            if (handler != null && splashRunnable != null) {
                handler.removeCallbacks(splashRunnable);
            }
            appUpdateManager.a(installListener);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Each resume requests fresh update info twice, one task for each listener.
            o<c.d.b.d.a.a.a_2> infoTask = appUpdateManager.d();
            UpdateInProgressListener inProgressListener = new UpdateInProgressListener(this);
            Executor mainExecutor = d_2.a;
            infoTask.c(mainExecutor, inProgressListener);

            o<c.d.b.d.a.a.a_2> statusTask = appUpdateManager.d();
            DownloadedUpdateListener downloadedListener = new DownloadedUpdateListener(this);
            statusTask.c(mainExecutor, downloadedListener);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            new Handler(getMainLooper()).postDelayed(new DelayedResumeTask(this), 1000);
        }
        catch (Exception e) {
            Log.d("TAG", "Exception=" + e.getMessage());
            e.printStackTrace();
        }
    }
}
