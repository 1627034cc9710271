/*
 * Robolectric check of application start. Creating the application must already have started the
 * notification listener service, and the interstitialAd field must still be null.
 */
package era.com.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import era.com.statusdownloader.deletedMessage.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartStartsServiceAndFailedAdLeavesNoInterstitial() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Takes the first service the application started. If none had started, this returns null
        // and the next line throws.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        assertNull(app.interstitialAd);
    }
}
