/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the app calls. It serves no ad. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message) {
        // The code is dropped in this stub, whereas the SDK's AdError keeps it for getCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
