/*
 * Start-up screen. It stores itself in the static appContext, starts IronSource, App Center
 * analytics and crash reporting, and Appodeal, and then runs a package-name check. After 2530 ms
 * it opens Main and finishes.
 */
package com.zentarel.humsh_eighm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import lib.security.crypto.cipher.StringCipher;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static reference to this activity, set in onCreate; it is available to other classes only
     * after that point.
     */
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        appContext = this;

        IronSource.init(this, "", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.OFFERWALL);

        AppCenter.start(getApplication(), "", Analytics.class, Crashes.class);

        Appodeal.disableLocationPermissionCheck();

        Appodeal.initialize(this, "", Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO | Appodeal.NATIVE);

        StringCipher cipher = new StringCipher();
        // The cipher is keyed with the package name, and the decrypted result must equal that same
        // name for start-up to continue.
        cipher.setKey(getPackageName());

        if (!cipher.decrypt("").equals(getPackageName())) {
            // Deliberately crashes when the package check fails
            ((String) null).getBytes();
        }

        // The Handler is bound to the main thread's looper. Finishing after starting Main removes
        // the splash from the back stack, so back does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, Main.class));
                finish();
            }
        }, 2530L);
    }
}
