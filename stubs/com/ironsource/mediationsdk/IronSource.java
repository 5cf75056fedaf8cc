/*
 * Stand-in for the IronSource ad SDK; the registry here serves only versions without the listener and
 * offerwall calls that the app makes, and the ad service is not rebuilt.
 * There is no ad network: no ad is ready unless a test adds its unit to `ready`. A shown ad ends
 * on the main thread after the show call returns, telling the listener set by then that it closed.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    public static final Set<AD_UNIT> ready = EnumSet.noneOf(AD_UNIT.class);

    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static RewardedVideoListener rewardedVideoListener;

    /**
     * init ignores its arguments and starts nothing, unlike IronSource, which initializes its SDK
     * with the app key for the ad units given.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static boolean isInterstitialReady() {
        return ready.contains(AD_UNIT.INTERSTITIAL);
    }

    public static boolean isOfferwallAvailable() {
        return ready.contains(AD_UNIT.OFFERWALL);
    }

    public static boolean isRewardedVideoAvailable() {
        return ready.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showInterstitial() {
        // Only the closed callback comes; IronSource also reports the ad opening and showing
        // first.
        new Handler(Looper.getMainLooper()).post(() -> interstitialListener.onInterstitialAdClosed());
    }

    public static void showOfferwall() {
        new Handler(Looper.getMainLooper()).post(() -> offerwallListener.onOfferwallClosed());
    }

    public static void showRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(() -> rewardedVideoListener.onRewardedVideoAdClosed());
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }
}
