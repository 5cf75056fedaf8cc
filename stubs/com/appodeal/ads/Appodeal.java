/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves; the ad service is not rebuilt.
 * There is no ad network: no ad type is loaded unless a test sets its flag in `loaded`. A shown ad
 * ends on the main thread after the show call returns, telling the callbacks set by then that it
 * closed; a loaded native ad is handed, after cache(), to the native callbacks set by then.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;
    public static final int NATIVE = 4;

    public static int loaded = 0;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static NativeCallbacks nativeCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void disableLocationPermissionCheck() {
    }

    /**
     * The flag is ignored here, so nothing ever loads by itself, as it would in the real SDK with
     * auto-caching on.
     */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void cache(Activity activity, int adTypes) {
        if ((adTypes & NATIVE) != 0 && isLoaded(NATIVE)) {
            new Handler(Looper.getMainLooper()).post(() -> nativeCallbacks.onNativeLoaded());
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) == adTypes;
    }

    public static void show(Activity activity, int adTypes) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adTypes == INTERSTITIAL) {
            main.post(() -> interstitialCallbacks.onInterstitialClosed());
        } else if (adTypes == REWARDED_VIDEO) {
            main.post(() -> rewardedVideoCallbacks.onRewardedVideoClosed(true));
        }
    }

    /**
     * Always returns exactly count new ads, whether or not any were cached, whereas the real SDK
     * hands out only ads it has loaded.
     */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeAd());
        }
        return ads;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }
}
