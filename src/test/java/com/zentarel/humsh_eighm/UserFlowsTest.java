/*
 * Drives each screen as a user would, with open and click. It reads the outcome from Robolectric
 * shadows: the next started intent, the latest dialog and toasts, and files under external
 * storage. Branches are steered by preparing permissions, files and package manager entries first.
 */
package com.zentarel.humsh_eighm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** One test for each thing the app does for its user, through its screens as a user walks them. */
public class UserFlowsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    static String title(AlertDialog dialog) {
        // Reads the title view that appcompat places in its alert layout.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void launchShowsTheSplashAndStopsAtThePackageCheck() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // Setup is expected to throw NullPointerException; the splash text is still in place, and
        // after three seconds of looper time no activity has started.
        assertThrows(NullPointerException.class, splash::setup);
        TextView shown = (TextView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), shown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started());
    }

    @Test
    public void modListOpensTheChosenModsDetail() {
        Main main = open(Main.class, null);
        assertTrue(((TextView) main.findViewById(R.id.txtDesc)).getText().toString().contains(app.getString(R.string.app_name)));
        // Mods 1 to 3 map to the extras "Mod1" to "Mod3". Launches 1 and 2 are direct, and the
        // third is an ad turn, but no ad is ready, so it also starts at once.
        int[] mods = {R.id.mMod1, R.id.mMod2, R.id.mMod3};
        for (int i = 0; i < mods.length; i++) {
            click(main, mods[i]);
            assertOpens(ModDetail.class, "Mod" + (i + 1));
        }
    }

    @Test
    public void detailGoesBackOrOnToTheDownload() {
        ModDetail detail = open(ModDetail.class, "Mod2");
        click(detail, R.id.mGONext);
        assertOpens(DownloadHer.class, "Mod2");
        click(detail, R.id.mGoBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void packIsUnpackedOnOpenWhenStorageIsGranted() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File games = new File(Environment.getExternalStorageDirectory(), "games");
        games.getParentFile().mkdirs();
        // While a plain file sits at games, the pack folders cannot be made, and the first open
        // shows the failure toast. Once it is deleted, the second open extracts manifest.json
        // under Jenny and shows no toast, so the count stays at 1.
        assertTrue(games.createNewFile()); // a plain file where the packs folder must go: nothing can be written
        open(DownloadHer.class, "Mod1");
        assertEquals("Resource Pack Not Installed!", ShadowToast.getTextOfLatestToast());
        assertTrue(games.delete());
        open(DownloadHer.class, "Mod1");
        assertTrue(new File(games, "com.mojang/resource_packs/Jenny/manifest.json").isFile());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void packIsUnpackedOnlyOnceTheUserGrantsStorage() {
        File pack = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/resource_packs/Jenny/manifest.json");
        DownloadHer download = open(DownloadHer.class, "Mod1");
        // The screen asks for storage with request code 1; a denied result extracts nothing, and a
        // granted one extracts the pack.
        ShadowActivity.PermissionsRequest request = shadowOf(download).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertFalse(pack.exists());
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        download.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{denied, denied});
        assertFalse(pack.exists());
        download.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted});
        assertTrue(pack.isFile());
    }

    @Test
    public void downloadRunsTheProgressThenOpensActivation() throws InterruptedException {
        DownloadHer download = open(DownloadHer.class, "Mod3");
        // No ads are ready, so the progress dialog shows right after the click, with the titles
        // checked below.
        click(download, R.id.xBtnDownload);
        Dialog progress = AppUtils.progressDialog;
        assertTrue(progress.isShowing());
        assertEquals("Download Mod", text(progress, R.id.xTtle));
        assertEquals("Download in Progress", text(progress, R.id.xInfoTxt));
        waitForContinue();
        assertEquals("100% OK", text(progress, R.id.txtInProg));
        click(progress, R.id.mContinue);
        assertFalse(progress.isShowing());
        assertOpens(ActivateHer.class, "Mod3");
    }

    @Test
    public void activateAsksThenRunsTheProgressAndOpensTheGameScreen() throws InterruptedException {
        ActivateHer activate = open(ActivateHer.class, "Mod1");
        click(activate, R.id.mBtnActivateNow);
        Dialog ask = AppUtils.installDialog;
        assertEquals("Activating", text(ask, R.id.xTextTtle));
        // Decline dismisses the ask dialog and opens nothing, so it is still the latest dialog. A
        // second ask, answered with Start, dismisses itself and shows the progress dialog at once.
        click(ask, R.id.xBtnDecline);
        assertFalse(ask.isShowing());
        assertSame(ask, ShadowDialog.getLatestDialog());
        click(activate, R.id.mBtnActivateNow);
        click(AppUtils.installDialog, R.id.xBtnStarter);
        assertFalse(AppUtils.installDialog.isShowing());
        assertEquals("Activate Mod", text(AppUtils.progressDialog, R.id.xTtle));
        waitForContinue();
        click(AppUtils.progressDialog, R.id.mContinue);
        assertOpens(StartGame.class, "Mod1");
    }

    @Test
    public void ratePromptOpensTheStorePage() {
        // The rate prompt shows as soon as the screen opens; its positive button opens the market
        // link to this app.
        open(StartGame.class, "Mod1");
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate This App", title(rate));
        press(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
    }

    @Test
    public void startGameLaunchesTheInstalledGame() {
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers a launcher activity for the game package, so that a launch intent for it
        // resolves and the started intent names that component with FLAG_ACTIVITY_NEW_TASK.
        packages.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(game, launcher);
        click(open(StartGame.class, "Mod1"), R.id.mStartGAme);
        Intent launched = started();
        assertEquals(game, launched.getComponent());
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startGameOffersTheStoreWhenTheGameIsMissing() {
        StartGame start = open(StartGame.class, "Mod1");
        click(start, R.id.mStartGAme);
        AlertDialog missing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Minecraft Game Not Found!", title(missing));
        // The negative button only dismisses; a second try with the positive button opens the
        // game's market page.
        press(missing, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(missing.isShowing());
        assertNull(started());
        click(start, R.id.mStartGAme);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.mojang.minecraftpe", started().getDataString());
    }

    @Test
    public void activateInGameOpensTheInfo() {
        click(open(StartGame.class, "Mod2"), R.id.mActivateInMinecraft);
        assertEquals("Install in Mcpe", text(AppUtils.installDialog, R.id.xTextTtle));
        click(AppUtils.installDialog, R.id.xBtnStarter);
        assertOpens(McpeInfo.class, "Mod2");
    }

    @Test
    public void infoLeadsBackToTheListOrToOtherAddons() {
        McpeInfo info = open(McpeInfo.class, "Mod1");
        click(info, R.id.mAllAddons);
        assertEquals(Main.class.getName(), started().getComponent().getClassName());
        click(info, R.id.mOthers);
        Dialog others = AppUtils.installDialog;
        assertEquals("Addons", text(others, R.id.xTextTtle));
        click(others, R.id.xBtnDecline);
        assertFalse(others.isShowing());
        assertNull(started());
        click(info, R.id.mOthers);
        click(AppUtils.installDialog, R.id.xBtnStarter);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        // Until this line, any started intent is accepted. With activity checks on, the
        // unresolvable ACTION_VIEW makes the app show the "No Internet Connection!" toast instead.
        shadowOf(app).checkActivities(true);
        click(info, R.id.mOthers);
        click(AppUtils.installDialog, R.id.xBtnStarter);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }
}
