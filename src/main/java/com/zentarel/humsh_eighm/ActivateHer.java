/*
 * Shows the activation screen, with a native ad and a button that asks, through a two-button
 * dialog, whether to watch a rewarded video. showRewardedAd tries IronSource first, then Appodeal,
 * and calls launchGame straight away when neither has a video ready. The close and show-failure
 * callbacks of both networks also end in launchGame. launchGame shows a progress dialog whose
 * button opens StartGame, passing along the mod key received in the intent.
 */
package com.zentarel.humsh_eighm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class ActivateHer extends AppCompatActivity {

    /**
     * Mod key read from the starting intent, such as "Mod1", and forwarded unchanged to StartGame;
     * null if the intent carried no such extra.
     */
    String extraValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startactivate);

        extraValue = getIntent().getStringExtra(AppUtils.extraKey);

        AppUtils.loadNativeAd(this, findViewById(R.id.mStartActi));

        findViewById(R.id.mBtnActivateNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first listener only closes the dialog, while the second starts the ad flow
                // and then closes it; both dismiss through the shared static
                // AppUtils.installDialog.
                AppUtils.showInstallDialog(ActivateHer.this, "Activating", "Activate Addon Now by watching an ad", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.installDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRewardedAd();

                        AppUtils.installDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reached from every ad exit path and from the no-ad case, so the user always gets here; the
     * dialog button dismisses the shared AppUtils.progressDialog and opens StartGame with
     * extraValue under AppUtils.extraKey.
     */
    public void launchGame() {
        AppUtils.showProgressDialog(ActivateHer.this, "Activating", "Checking", "Activate Mod", "Activate in Progress", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.progressDialog.dismiss();
                AppUtils.launchWithAd(ActivateHer.this, StartGame.class, AppUtils.extraKey, extraValue);
            }
        });
    }

    public void showRewardedAd() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
            // Only the closed and show-failed callbacks act, and both lead to launchGame, so the
            // user moves on whether or not the reward was earned.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    launchGame();
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {

                }

                @Override
                public void onRewardedVideoAdStarted() {

                }

                @Override
                public void onRewardedVideoAdEnded() {

                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                    launchGame();
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {

                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {

                }
            });
        } else if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.show(ActivateHer.this, Appodeal.REWARDED_VIDEO);
            // As with IronSource, closing continues to launchGame regardless of the finished flag,
            // and a failed show does the same.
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
                public void onRewardedVideoFinished(double amount, String name) {

                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {
                    launchGame();
                }

                @Override
                public void onRewardedVideoExpired() {

                }

                @Override
                public void onRewardedVideoShowFailed() {
                    launchGame();
                }

                @Override
                public void onRewardedVideoClicked() {

                }
            });
        } else {
            // No rewarded video is ready from either network, so the ad step is skipped entirely.
            launchGame();
        }
    }
}
