package era.com.statusdownloader;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import c.d.b.b.a.e_2;
import c.d.b.b.a.k;
import c.d.b.b.a.w.c_2;
import c.d.b.b.a.y.a_2;
import c.d.b.b.a.y.b_2;

import app.common.ui.InterstitialCallback;

import era.com.statusdownloader.deletedMessage.NotificationService;

/**
 * At process start, this starts the notification service if needed, initializes the ads SDK and
 * preloads one interstitial ad.
 */
public class MyApplication extends Application {

    public a_2 interstitialAd;

    public void loadInterstitialAd() {
        // Request an interstitial ad.

        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        // The ad unit id is read from a string resource. A failed load clears the field so callers
        // see null, and a successful load replaces the stored ad.
        a_2.a(this, getResources().getString(R.string.cleaner_full_page_ad), adRequest, new b_2() {

            @Override
            public void a(k loadAdError) {
                Log.i("TAG", loadAdError.b);
                interstitialAd = null;
            }

            @Override
            public void b(Object loadedAd) {
                interstitialAd = (a_2) loadedAd;

                Log.i("TAG", "onAdLoaded");
                interstitialAd.b(new InterstitialCallback(this));
                if (interstitialAd == null) {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

            }

        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            boolean serviceRunning = false;
            // Matches running services by class name, so the service is started only when it is
            // not already running.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (NotificationService.class.getName().equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            if (!serviceRunning) {
                Intent serviceStart = new Intent(this, NotificationService.class);
                this.startService(serviceStart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.d.b.a.e2.k.q(this, new c_2() {
            @Override
            public void a(c.d.b.b.a.w.b_2 initializationStatus) {
            }
        });
        loadInterstitialAd();

    }

}
