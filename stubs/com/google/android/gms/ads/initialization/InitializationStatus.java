/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the app calls. It serves no ad. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
