/*
 * Shows the screen where the user starts the game or unlocks the next screen by watching an ad,
 * and asks for a store rating on every onCreate. onCreate reads the string passed in the launching
 * intent, loads a native ad and wires two buttons: one opens the game package or offers its store
 * page, the other opens an AppUtils install dialog whose confirm action calls showAdThenLaunch.
 * That method picks the first ready ad source and opens McpeInfo from the ad callbacks, carrying
 * the same string onward. Where no source is ready, it opens McpeInfo at once.
 */
package com.zentarel.humsh_eighm;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class StartGame extends AppCompatActivity {

    /**
     * Value read from the launching intent under AppUtils.extraKey; it is null when that extra is
     * absent and is forwarded unchanged to McpeInfo by every launch path in showAdThenLaunch.
     */
    String passedValue;


    /**
     * Reports whether a package is present by asking the package manager for its info with no
     * flags; the NameNotFoundException it throws for an absent package is the false case, so a
     * missing game only prints a stack trace.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startgame);

        // Set before any button can be tapped, so the ad callbacks that read this field later
        // always see the intent's value.
        passedValue = getIntent().getStringExtra(AppUtils.extraKey);



        AppUtils.loadNativeAd(this, findViewById(R.id.nativeStartGame));


        /*Ask the user to rate the app*/
        AlertDialog.Builder ratingDialog = new AlertDialog.Builder(this);
        // The rating prompt is built and shown unconditionally, so it appears each time the
        // activity is created, including when it is recreated.
        ratingDialog.setTitle("Rate This App");
        ratingDialog.setMessage("Please give us your review if you feel this app is useful to you.");
        ratingDialog.setPositiveButton("Rate 5 Stars", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The market scheme is handled by an installed store app; when no activity can
                // handle it, ActivityNotFoundException is caught and the same page is opened as a
                // web URL instead.
                String ratingLink = "market://details?id=" + getPackageName();

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingLink)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
        // Both dialogs use an empty negative listener; AlertDialog closes itself after any button
        // click, so nothing more is needed.
        ratingDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        ratingDialog.show();

        findViewById(R.id.mStartGAme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mcpeGame = "com.mojang.minecraftpe";

                if (isPackageInstalled(mcpeGame)) {

                    // The package was just confirmed present, and its launch intent is used to
                    // start the game's main activity.
                    Intent i = getPackageManager().getLaunchIntentForPackage(mcpeGame);

                    // NEW_TASK makes the game run in its own task rather than on top of this app's
                    // back stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {

                    // StartGame.this is needed because inside the anonymous listener plain this
                    // refers to the listener, not the activity.
                    AlertDialog.Builder inGameDialog = new AlertDialog.Builder(StartGame.this);
                    inGameDialog.setTitle("Minecraft Game Not Found!");
                    inGameDialog.setMessage("Do you want to download from Google Play Store now?");
                    inGameDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String link = "market://details?id=" + mcpeGame;

                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mcpeGame)));
                            }

                        }
                    });
                    inGameDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    inGameDialog.show();

                }


            }
        });


        //activate in game
        findViewById(R.id.mActivateInMinecraft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first listener only closes the dialog; the second starts the ad flow and
                // then closes it, both through the static AppUtils.installDialog reference.
                AppUtils.showInstallDialog(StartGame.this, "Install in Mcpe", "Launch Resource Packs in Minecraft by watching an ad", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //just Dismiss Dialog
                        AppUtils.installDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // show ad

                        showAdThenLaunch();

                        // Closing the dialog right after showAdThenLaunch returns is fine, since
                        // every ad is shown asynchronously and the launch happens later in its
                        // callback.
                        AppUtils.installDialog.dismiss();

                    }
                });
            }
        });



    }

    /**
     * Tries the sources in a fixed order: IronSource offerwall, then IronSource rewarded video,
     * then Appodeal rewarded video, and at most one source is shown per call. Each branch ends in
     * AppUtils.launchWithAd for McpeInfo with passedValue, either from a callback or directly.
     */
    public void showAdThenLaunch() {

        /*Try each rewarded ad source in turn; McpeInfo is launched after the ad, or directly if none is ready*/

        if (IronSource.isOfferwallAvailable()) {

            IronSource.showOfferwall();
            // Only the closed and credited callbacks act here; a failed show leaves the user
            // without a launch from this listener.
            IronSource.setOfferwallListener(new OfferwallListener() {
                @Override
                public void onOfferwallOpened() {

                }

                @Override
                public void onOfferwallShowFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onOfferwallClosed() {

                    // The offerwall closing opens McpeInfo whether or not any credits were
                    // granted.
                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);

                }

                @Override
                public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {

                    // A credit event also opens McpeInfo, and true is returned to the SDK to
                    // acknowledge the credits.
                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);

                    return true;
                }

                @Override
                public void onOfferwallAvailable(boolean available) {

                }
            });
        } else if (IronSource.isRewardedVideoAvailable()) {

            IronSource.showRewardedVideo();
            // Two callbacks lead onward: the ad closing, or the ad failing to show, so the user
            // reaches McpeInfo in either outcome.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdClicked(Placement placement) {

                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {

                }

                @Override
                public void onRewardedVideoAdClosed() {

                    // Launches on close without waiting for the rewarded callback, which is left
                    // empty.
                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {

                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);
                }

                @Override
                public void onRewardedVideoAdEnded() {

                }

                @Override
                public void onRewardedVideoAdStarted() {

                }
            });

        } else if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            // Appodeal needs the current activity to present the video; its callbacks are
            // registered right after.
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean isPrecache) {

                }

                @Override
                public void onRewardedVideoFailedToLoad() {

                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoShowFailed() {

                    // A failed show still opens McpeInfo, so the user is never stuck on this
                    // screen by an Appodeal error.
                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);
                }

                @Override
                public void onRewardedVideoFinished(double amount, String name) {

                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {

                    // The finished flag is not checked, so closing the video early opens McpeInfo
                    // as well.
                    AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);
                }

                @Override
                public void onRewardedVideoExpired() {

                }

                @Override
                public void onRewardedVideoClicked() {

                }
            });

        } else {
            // With no ad source ready, McpeInfo opens at once with the same extra.
            AppUtils.launchWithAd(StartGame.this, McpeInfo.class, AppUtils.extraKey, passedValue);
        }


    }
}
