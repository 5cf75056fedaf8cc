/*
 * Lists three mods. It sets a description that includes the app name, loads a native ad and three
 * preview images from AppUtils URLs, and makes each entry open ModDetail with the key "Mod1",
 * "Mod2" or "Mod3" under AppUtils.extraKey.
 */
package com.zentarel.humsh_eighm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main extends AppCompatActivity {

    TextView descriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        descriptionView = findViewById(R.id.txtDesc);
        // The text is built at runtime so the app_name string resource is inserted into the
        // sentence.
        descriptionView.setText("If you love "+getString(R.string.app_name)+" so much, then you must like this add-on. This add-on makesi t possible for you to have your own pet dragon and fly on it in the skies. There\u2019s no longer needed (if there ever was any) to be bored in Minecraft!");

        AppUtils.loadNativeAd(this, findViewById(R.id.mainAllMods));

        // Image order matches the keys: mImg1 gets modOneImageUrl, which ModDetail also shows for
        // "Mod1".
        AppUtils.loadImage(Main.this, AppUtils.modOneImageUrl, findViewById(R.id.mImg1));
        AppUtils.loadImage(Main.this, AppUtils.modTwoImageUrl, findViewById(R.id.mImg2));
        AppUtils.loadImage(Main.this, AppUtils.modThreeImageUrl, findViewById(R.id.mImg3));

        findViewById(R.id.mMod1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These key strings must match the switch cases in ModDetail exactly, or its image
                // is left unset.
                AppUtils.launchWithAd(Main.this, ModDetail.class, AppUtils.extraKey, "Mod1");
            }
        });
        findViewById(R.id.mMod2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.launchWithAd(Main.this, ModDetail.class, AppUtils.extraKey, "Mod2");
            }
        });
        findViewById(R.id.mMod3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.launchWithAd(Main.this, ModDetail.class, AppUtils.extraKey, "Mod3");
            }
        });
    }
}
