/*
 * Stand-in for the IronSource ad SDK, which no registry here serves; the ad service is not rebuilt.
 * There is no ad network: no ad is ready unless a test adds its unit to `ready`. A shown ad ends
 * on the main thread after the show call returns, telling the listener set by then that it closed.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.t1.l;
import com.ironsource.mediationsdk.t1.q;
import com.ironsource.mediationsdk.t1.s;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    public static final Set<AD_UNIT> ready = EnumSet.noneOf(AD_UNIT.class);

    private static l interstitialListener;
    private static q offerwallListener;
    private static s rewardedVideoListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** Is an interstitial ready. */
    public static boolean e() {
        return ready.contains(AD_UNIT.INTERSTITIAL);
    }

    /** Is an offerwall ready. */
    public static boolean f() {
        return ready.contains(AD_UNIT.OFFERWALL);
    }

    /** Is a rewarded video ready. */
    public static boolean g() {
        return ready.contains(AD_UNIT.REWARDED_VIDEO);
    }

    /** Shows the interstitial. */
    public static void x() {
        new Handler(Looper.getMainLooper()).post(() -> interstitialListener.f());
    }

    /** Shows the offerwall. */
    public static void y() {
        new Handler(Looper.getMainLooper()).post(() -> offerwallListener.r());
    }

    /** Shows the rewarded video. */
    public static void z() {
        new Handler(Looper.getMainLooper()).post(() -> rewardedVideoListener.onRewardedVideoAdClosed());
    }

    public static void o(l listener) {
        interstitialListener = listener;
    }

    public static void s(q listener) {
        offerwallListener = listener;
    }

    public static void t(s listener) {
        rewardedVideoListener = listener;
    }
}
