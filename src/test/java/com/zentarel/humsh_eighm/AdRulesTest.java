/*
 * Each test sets which ads count as ready through the static IronSource and Appodeal flags, clicks
 * through the screens, and checks when the next activity starts. Where an ad is shown, nothing
 * starts until the main looper is idled and the ad's close callback has run. cleanState is called
 * again inside the tests to clear counters and flags between cases.
 */
package com.zentarel.humsh_eighm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the user flows rest on: ad pacing, the ad branches of each flow, native ads and the store fallback. */
public class AdRulesTest extends AppTestBase {

    /**
     * With adInterval 2, launches 1 and 2 open directly. The third click, on mMod2, finds the
     * counter at 2 and waits for the ready IronSource interstitial. The fourth click opens
     * directly, because the counter was reset to 0.
     */
    @Test
    public void everyThirdLaunchWaitsForAReadyInterstitialToClose() {
        Main main = open(Main.class, null);
        IronSource.ready.add(IronSource.AD_UNIT.INTERSTITIAL);
        for (int launch = 1; launch <= AppUtils.adInterval; launch++) {
            click(main, R.id.mMod1);
            assertOpens(ModDetail.class, "Mod1");
        }
        click(main, R.id.mMod2);
        assertNull(started());
        idle();
        assertOpens(ModDetail.class, "Mod2");
        click(main, R.id.mMod3);
        assertOpens(ModDetail.class, "Mod3");

        cleanState();
        // IronSource's ready set is now empty, so the Appodeal interstitial branch is taken.
        // Forcing the counter to the interval makes this very click an ad turn.
        Appodeal.loaded = Appodeal.INTERSTITIAL;
        AppUtils.adCounter = AppUtils.adInterval;
        click(main, R.id.mMod1);
        assertNull(started());
        idle();
        assertOpens(ModDetail.class, "Mod1");
    }

    @Test
    public void activationWaitsForAReadyRewardedAdToClose() throws InterruptedException {
        Runnable[] makeReady = {
                () -> IronSource.ready.add(IronSource.AD_UNIT.REWARDED_VIDEO),
                () -> Appodeal.loaded = Appodeal.REWARDED_VIDEO};
        for (Runnable ready : makeReady) {
            cleanState();
            ready.run();
            ActivateHer activate = open(ActivateHer.class, "Mod2");
            click(activate, R.id.mBtnActivateNow);
            Dialog ask = AppUtils.installDialog;
            click(ask, R.id.xBtnStarter);
            // Before idle the ask dialog is still the latest one: the progress dialog appears only
            // once the rewarded ad's close callback has run.
            assertSame(ask, ShadowDialog.getLatestDialog());
            idle();
            assertEquals("Activate Mod", text(AppUtils.progressDialog, R.id.xTtle));
            waitForContinue();
            click(AppUtils.progressDialog, R.id.mContinue);
            assertOpens(StartGame.class, "Mod2");
        }
    }

    @Test
    public void activationInGameWaitsForAReadyOfferwallOrRewardedAdToClose() {
        Runnable[] makeReady = {
                () -> IronSource.ready.add(IronSource.AD_UNIT.OFFERWALL),
                () -> IronSource.ready.add(IronSource.AD_UNIT.REWARDED_VIDEO),
                () -> Appodeal.loaded = Appodeal.REWARDED_VIDEO};
        for (Runnable ready : makeReady) {
            cleanState();
            ready.run();
            click(open(StartGame.class, "Mod3"), R.id.mActivateInMinecraft);
            click(AppUtils.installDialog, R.id.xBtnStarter);
            assertNull(started());
            idle();
            assertOpens(McpeInfo.class, "Mod3");
        }
    }

    @Test
    public void aLoadedNativeAdLandsInTheScreensAndTheDialogsContainer() {
        ViewGroup none = open(McpeInfo.class, "Mod1").findViewById(R.id.mNativeMcpeInfo);
        assertEquals(0, none.getChildCount());

        Appodeal.loaded = Appodeal.NATIVE;
        McpeInfo info = open(McpeInfo.class, "Mod1");
        ViewGroup screenSlot = info.findViewById(R.id.mNativeMcpeInfo);
        assertEquals(1, screenSlot.getChildCount());
        assertTrue(screenSlot.getChildAt(0) instanceof NativeAdViewContentStream);
        click(info, R.id.mOthers);
        idle();
        ViewGroup dialogSlot = AppUtils.installDialog.findViewById(R.id.xDiaNative);
        assertEquals(1, dialogSlot.getChildCount());
    }

    @Test
    public void storeLinkFallsBackToTheWebPageWhenNothingHandlesMarket() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        open(StartGame.class, "Mod1");
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), started().getData());
    }
}
