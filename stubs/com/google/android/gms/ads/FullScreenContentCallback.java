// Stand-in for the Google Mobile Ads SDK, which is not served: told when a full-screen ad closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Only the dismissal hook is here; the SDK's class also has show, failure and click hooks.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
