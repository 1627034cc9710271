/*
 * Runs once at app start to make sure NotificationService is running and to get an interstitial ad
 * ready. onCreate looks for the service among running services and starts it if it is absent; any
 * failure there is printed and skipped, so ad setup still runs. It then initializes Mobile Ads and
 * requests an interstitial, whose result AdLoadCallback writes to the shared interstitialAd field.
 */
package era.com.statusdownloader;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners2.AdDismissCallback;

import era.com.statusdownloader.deletedMessage.NotificationService;

public class MyApplication extends Application {

    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;

    public void loadInterstitialAd() {
        // Request an interstitial ad.

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // The ad unit id comes from a string resource; loading is asynchronous and its result is
        // delivered to a new AdLoadCallback.
        InterstitialAd.load(this, getResources().getString(R.string.cleaner_full_page_ad), adRequest, new AdLoadCallback());
    }

    /** Receives the interstitial load result; AdDismissCallback reaches the application through it. */
    public class AdLoadCallback extends InterstitialAdLoadCallback {
        public final MyApplication application = MyApplication.this;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("TAG", loadAdError.getMessage());
            // Clearing the field lets callers tell from null that no ad is available.
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            interstitialAd = loadedAd;

            Log.i("TAG", "onAdLoaded");
            // The callback is attached right after the ad is stored, so dismissal handling applies
            // to this loaded ad.
            interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
            if (interstitialAd == null) {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            boolean serviceRunning = false;
            // Scans every running service the system reports; since Android 8.0 that list covers
            // only this app's own services, which is all this check needs.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                // Matches on the fully qualified class name.
                if (NotificationService.class.getName().equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            if (!serviceRunning) {
                Intent serviceStart = new Intent(this, NotificationService.class);
                // An exception thrown by the lookup or by startService is caught below, printed,
                // and does not stop the rest of onCreate.
                this.startService(serviceStart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The completion listener is empty, so the ad load below is issued without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();

    }

}
