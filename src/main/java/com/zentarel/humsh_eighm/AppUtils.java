/*
 * Holds the static helpers that the app's screens share. launchWithAd starts an activity with one
 * string extra; on every third call it first tries an IronSource interstitial, then an Appodeal
 * one, and starts the activity from the ad's callbacks. loadNativeAd caches one Appodeal native ad
 * and adds its view to a container once it loads. The install and progress dialogs each put a
 * native ad slot into their layout. All state is static: adCounter paces the ads, and every new
 * dialog overwrites the dialog, progress and view fields, so only the latest dialog can be
 * reached. The progress dialog runs a background thread that posts two counting passes to the main
 * thread and reveals Continue at the end.
 */
package com.zentarel.humsh_eighm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    /**
     * Set to an empty list on every loadNativeAd call, then replaced by the list fetched in
     * onNativeLoaded.
     */
    public static List<NativeAd> nativeAds;

    /**
     * The context must be an Activity, or the cast in the cache call throws ClassCastException.
     * The native callbacks are one global setting, so each call replaces the previous one: if two
     * containers ask before an ad loads, only the last one receives the view.
     */
    public static void loadNativeAd(Context context, NativeAdViewContentStream adviewContainer) {

        nativeAds = new ArrayList<>();

        // With auto-caching off, native ads load only through the explicit cache call below, which
        // is made once per call of this method.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache((Activity) context, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {

                // Takes one ad, wraps it in a content-stream view and appends it to the container,
                // so repeated loads add more than one child.
                nativeAds = Appodeal.getNativeAds(1);
                NativeAdViewContentStream nativeAdViewContentStream =
                        new NativeAdViewContentStream(context, nativeAds.get(0));
                adviewContainer.addView(nativeAdViewContentStream);

            }

            @Override
            public void onNativeFailedToLoad() {

            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {

            }

            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {

            }

            @Override
            public void onNativeClicked(NativeAd nativeAd) {

            }

            @Override
            public void onNativeExpired() {

            }
        });
    }


    /**
     * Glide loads and sets the image asynchronously, tied to the lifecycle of the given context.
     */
    public static void loadImage(Context context, String imageUrl, ImageView targetView) {
        Glide.with(context).load(imageUrl).into(targetView);
    }



    public static String modOneImageUrl = decodeBase64("");
    public static String modTwoImageUrl = decodeBase64("");
    public static String modThreeImageUrl = decodeBase64("");

    /**
     * The intent extra key that every launch uses for the mod name; the tests read the extra back
     * with this same key.
     */
    public static String extraKey = "mValuePassed";
    public static String defaultName = "Jenny";

    /**
     * Decodes with Base64.DEFAULT flags and reads the bytes as UTF-8; input that is not valid
     * Base64 throws IllegalArgumentException.
     */
    public static String decodeBase64(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    // An interstitial is attempted once every (adInterval + 1) launches
    public static int adCounter = 0;
    /**
     * Trace with interval 2: the first call starts directly (counter 0 to 1), the second likewise
     * (1 to 2), and the third finds 2, resets it to 0 and tries an ad.
     */
    public static int adInterval = 2;


    /**
     * The context must be an Activity when the Appodeal branch runs, because of the cast. On an ad
     * turn the launch happens only from an ad callback, so nothing has started by the time this
     * method returns.
     */
    public static void launchWithAd(final Context context, final Class classToLaunch, final String keyToPass, final String valuePassed) {

        final Intent launchIntent = new Intent(context, classToLaunch);
        launchIntent.putExtra(keyToPass, valuePassed);


        // The counter is reset before readiness is checked, so an ad turn with no ad ready still
        // uses up the turn, and the next two launches go straight through.
        if (adCounter == adInterval) {
            adCounter = 0;

            if (IronSource.isInterstitialReady()) {


                // The listener is registered after show; the launch waits for
                // onInterstitialAdClosed or onInterstitialAdLoadFailed. Among these callbacks,
                // only those two start the activity.
                IronSource.showInterstitial();
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdClosed() {

                        context.startActivity(launchIntent);

                    }

                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                        context.startActivity(launchIntent);

                    }


                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {

                    }
                });



            } else {


                // Appodeal is tried only when IronSource has no interstitial ready. Its load
                // failure, show failure and close callbacks all start the same intent.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {

                    Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);

                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {

                            context.startActivity(launchIntent);


                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        @Override
                        public void onInterstitialShowFailed() {

                            context.startActivity(launchIntent);

                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {

                            context.startActivity(launchIntent);

                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });
                } else {

                    // No ad from either network: launch at once. The counter stays at 0 from the
                    // reset above.
                    context.startActivity(launchIntent);

                }

            }


        } else {

            context.startActivity(launchIntent);
            // Incremented only on direct launches, after the activity has been started.
            adCounter++;

        }
    }

    /*Simulated install progress*/

    public static ProgressBar progressBar;
    public static TextView progressText;
    public static Button continueButton;

    public static int progress = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that first initializes AppUtils.
     * That thread must be the main thread, because the posted runnables update views.
     */
    public static Handler uiHandler = new Handler();


    /**
     * firstType and secondType only label the two passes in the progress text. continueListener is
     * attached to the Continue button, which becomes visible only after both passes. The thread
     * starts before the dialog is shown; its posts run whenever the main looper gets to them.
     */
    public static void showProgressDialog(final Activity activity, final String firstType, final String secondType, final String titleText, final String infoText,
                                          final View.OnClickListener continueListener) {

        progressDialog = new Dialog(activity);

        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progressdialog);

        NativeAdViewContentStream nativeAdViewContentStream = progressDialog.findViewById(R.id.mYDialogNat);

        loadNativeAd(activity, nativeAdViewContentStream);

        TextView titleView = progressDialog.findViewById(R.id.xTtle);
        TextView infoView = progressDialog.findViewById(R.id.xInfoTxt);
        progressText = progressDialog.findViewById(R.id.txtInProg);

        progressBar = progressDialog.findViewById(R.id.icoProgInstall);
        continueButton = progressDialog.findViewById(R.id.mContinue);

        titleView.setText(titleText);
        infoView.setText(infoText);


        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                // First pass: each step sleeps 7 ms plus 1 to 322 ms. That puts 100 steps between
                // 0.8 s and 32.9 s, about 16.9 s on average, plus this 817 ms lead-in.
                SystemClock.sleep(817);
                while (progress < 100) {

                    progress++;
                    Random rand = new Random();
                    int numberGenerated = rand.nextInt(322) + 1;

                    SystemClock.sleep(7);
                    SystemClock.sleep(numberGenerated);

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted runnable reads the shared progress value when it runs,
                            // not when it was posted, so the text may show a later step than the
                            // one that posted it.
                            progressText.setText(String.valueOf(progress) + "% " + firstType + " Mod");

                        }
                    });
                }


                // when progress reaches full range
                uiHandler.post(new Runnable() {
                    // The second loop below starts from 0 only because this reset runs on the main
                    // thread during the 1728 ms sleep that follows. If the main looper is still
                    // stalled when that sleep ends, progress is still 100 and the second pass does
                    // not run.
                    public void run() {

                        progressBar.setVisibility(View.GONE);
                        // update progress text
                        progressText.setText(String.valueOf(100) + "% OK");

                        // reset progress
                        progress = 0;
                    }

                });


                SystemClock.sleep(1728);
                uiHandler.post(new Runnable() {
                    public void run() {

                        // Shows the bar again for the second pass after the first-pass end hid it.
                        progressBar.setVisibility(View.VISIBLE);


                    }

                });

                // repeat progressbar now
                while (progress < 100) {

                    progress++;
                    Random rand = new Random();
                    // Second pass: 4 ms plus 1 to 164 ms per step, so 0.5 s to 16.8 s in total,
                    // about 8.7 s on average.
                    int numberGenerated = rand.nextInt(164) + 1;

                    SystemClock.sleep(4);
                    SystemClock.sleep(numberGenerated);

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText(String.valueOf(progress) + "% " + secondType + " Mod");



                        }
                    });
                }


                // when progress reaches full range
                uiHandler.post(new Runnable() {
                    public void run() {

                        // The final main-thread step: it shows "100% OK", resets progress for the
                        // next dialog, and reveals Continue; the tests poll for that visibility.
                        progressText.setText(String.valueOf(100) + "% OK");


                        // reset progress
                        progress = 0;

                        // show button

                        continueButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);


                    }

                });

            }


        });

        thread.start();


        continueButton.setOnClickListener(continueListener);



        progressDialog.show();

        Window window = progressDialog.getWindow();
        // Called after show(); it widens the window to the full screen width while its height
        // wraps the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * These keep the latest dialogs so that listeners and tests can reach and dismiss them; each
     * new dialog replaces the old reference.
     */
    public static Dialog installDialog;
    public static Dialog progressDialog;

    /**
     * Neither button dismisses the dialog by itself; declineListener and startListener must do it,
     * through installDialog.
     */
    public static void showInstallDialog(
            final Activity activity, String titleText, String infoText, final View.OnClickListener declineListener,
            final View.OnClickListener startListener) {

        installDialog = new Dialog(activity);


        // A window feature must be requested before setContentView, or Android throws.
        installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        installDialog.setCancelable(false);
        installDialog.setContentView(R.layout.appdilaog);


        TextView titleView = installDialog.findViewById(R.id.xTextTtle);
        TextView infoView = installDialog.findViewById(R.id.xTextInfoTxt);
        NativeAdViewContentStream nativeAdViewContentStream = installDialog.findViewById(R.id.xDiaNative);

        loadNativeAd(activity, nativeAdViewContentStream);

        //title, Info
        titleView.setText(titleText);
        infoView.setText(infoText);


        installDialog.findViewById(R.id.xBtnDecline).setOnClickListener(declineListener);
        installDialog.findViewById(R.id.xBtnStarter).setOnClickListener(startListener);


        installDialog.show();
        Window window = installDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
