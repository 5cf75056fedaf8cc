/*
 * Info screen that loads a native ad and three images. One button opens Main. The other shows a
 * two-button dialog whose confirm action tries to open an external link in whatever app handles
 * it. Either choice closes the dialog through the shared AppUtils.installDialog.
 */
package com.zentarel.humsh_eighm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class McpeInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcpeinfo);

        AppUtils.loadNativeAd(this, findViewById(R.id.mNativeMcpeInfo));

        AppUtils.loadImage(McpeInfo.this, AppUtils.decodeBase64(""), findViewById(R.id.minfo1));
        AppUtils.loadImage(McpeInfo.this, AppUtils.decodeBase64(""), findViewById(R.id.minfo2));
        AppUtils.loadImage(McpeInfo.this, AppUtils.decodeBase64(""), findViewById(R.id.minfo3));

        findViewById(R.id.mAllAddons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Main reads no intent extra, so the key and value passed here are not used.
                AppUtils.launchWithAd(McpeInfo.this, Main.class, "", "");
            }
        });

        findViewById(R.id.mOthers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.showInstallDialog(McpeInfo.this, "Addons", "Check out her our updated collection of Addons", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.installDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // If no installed app can handle the VIEW intent,
                            // ActivityNotFoundException is caught and a toast is shown; the dialog
                            // is dismissed in both cases.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.decodeBase64(""))));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(McpeInfo.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                        }

                        AppUtils.installDialog.dismiss();
                    }
                });
            }
        });
    }
}
