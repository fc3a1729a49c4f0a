/*
 * Stand-in for the ad SDK's MobileAds (play-services-ads is not served here): no ad service,
 * so initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
