// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the SDK starts its services and adapters.
     */
    public static void initialize(Context context) {
    }
}
