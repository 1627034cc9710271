/*
 * Full-screen ad callback bound to an AdLoadCallback from MyApplication. The only state it touches
 * is owner.application: it clears interstitialAd once the ad appears, while dismissal and show
 * failure only write debug logs.
 */
package app.listeners2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import era.com.statusdownloader.MyApplication;

public class AdDismissCallback extends FullScreenContentCallback {
    public final MyApplication.AdLoadCallback owner;

    public AdDismissCallback(MyApplication.AdLoadCallback adLoadCallback){
        super();
        this.owner = adLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Only onAdShowedFullScreenContent() changes state. It clears the application's interstitialAd reference, while the other two
     * just log.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing happens when the ad is shown, not when it is dismissed, so the field is already
        // null while the ad is still on screen.
        this.owner.application.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
