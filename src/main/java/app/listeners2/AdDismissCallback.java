package app.listeners2;

import android.util.Log;

import era.com.statusdownloader.MyApplication;

public class AdDismissCallback extends c.d.b.b.a.j {
    public final MyApplication.AdLoadCallback owner;

    public AdDismissCallback(MyApplication.AdLoadCallback adLoadCallback){
        super();
        this.owner = adLoadCallback;
    }

    @Override // c.d.b.b.a.j
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override // c.d.b.b.a.j
    public void b(c.d.b.b.a.a_2 error) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Only c() changes state. It clears the application's interstitialAd reference, while a() and
     * b() just log.
     */
    @Override // c.d.b.b.a.j
    public void c() {
        this.owner.application.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
