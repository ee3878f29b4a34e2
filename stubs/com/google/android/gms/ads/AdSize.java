// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    // A standard 50dp high banner; it fills its container's width.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width and context are ignored here, while the SDK works the height out from both.
        return new AdSize(50);
    }
}
