/*
 * Shows the image for one mod, chosen by the key received from Main. Back closes the screen, and
 * next forwards the same key to DownloadHer.
 */
package com.zentarel.humsh_eighm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ModDetail extends AppCompatActivity {

    String extraValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymoddetail);

        extraValue = getIntent().getStringExtra(AppUtils.extraKey);

        AppUtils.loadNativeAd(this, findViewById(R.id.mNativeHowWorks));

        // extraValue must be non-null here, since a switch on a null String throws; an
        // unrecognised key leaves the image unloaded.
        switch (extraValue) {
            case "Mod1":
                AppUtils.loadImage(this, AppUtils.modOneImageUrl, findViewById(R.id.mHowItWorksImg));
                break;
            case "Mod2":
                AppUtils.loadImage(this, AppUtils.modTwoImageUrl, findViewById(R.id.mHowItWorksImg));
                break;
            case "Mod3":
                AppUtils.loadImage(this, AppUtils.modThreeImageUrl, findViewById(R.id.mHowItWorksImg));
                break;
        }

        findViewById(R.id.mGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whichever screen opened it.
                finish();
            }
        });

        findViewById(R.id.mGONext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key travels on unchanged, through DownloadHer and ActivateHer, to StartGame.
                AppUtils.launchWithAd(ModDetail.this, DownloadHer.class, AppUtils.extraKey, extraValue);
            }
        });
    }
}
