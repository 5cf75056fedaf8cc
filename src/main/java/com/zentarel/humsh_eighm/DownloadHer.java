/*
 * Shows the download screen for the chosen mod and copies a resource pack zip, bundled in the
 * app's assets, into games/com.mojang/resource_packs on external storage. Extraction runs in
 * onCreate when storage permission is already held. Otherwise hasStoragePermission requests it
 * with code 1, and onRequestPermissionsResult extracts once the first requested permission is
 * granted. The download button only shows a progress dialog whose button forwards the mod key to
 * ActivateHer; it fetches nothing itself.
 */
package com.zentarel.humsh_eighm;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadHer extends AppCompatActivity {

    /**
     * Mod key from the starting intent, passed on to ActivateHer.
     */
    String extraValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modownload);

        extraValue = getIntent().getStringExtra(AppUtils.extraKey);

        AppUtils.loadNativeAd(this, findViewById(R.id.mDownloadMe));

        // Extraction runs on the main thread before the button is wired, so a large pack delays
        // the screen; when permission is missing, this call also triggers the request.
        if (hasStoragePermission()) {
            unzipResourcePack();
        }

        findViewById(R.id.xBtnDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.showProgressDialog(DownloadHer.this, "Downloading", "Checking", "Download Mod", "Download in Progress", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.progressDialog.dismiss();
                        AppUtils.launchWithAd(DownloadHer.this, ActivateHer.class, AppUtils.extraKey, extraValue);
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result, the write permission, is checked; an empty array, as on a
                // cancelled request, skips extraction.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    unzipResourcePack();
                }
        }
    }

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both write and read are required; if either is missing both are requested with code
            // 1, which onRequestPermissionsResult matches, and false tells the caller to wait for
            // that callback.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");

            return true;
        }
    }

    public void unzipResourcePack() {
        AssetManager manager = getApplicationContext().getAssets();
        // Entry names are appended directly, so the trailing slash matters: entry
        // "pack/manifest.json" becomes ".../resource_packs/pack/manifest.json".
        final String PACKS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/resource_packs/";
        // The asset name is AppUtils.defaultName plus ".zip"; a missing asset throws and ends in
        // the catch below.
        try (ZipInputStream stream = new ZipInputStream(manager.open(AppUtils.defaultName + ".zip"))) {
            ZipEntry entry;

            while ((entry = stream.getNextEntry()) != null) {
                // Directory entries only create their folders and are then skipped, so no output
                // stream is opened for them.
                if (entry.isDirectory()) {
                    String name = PACKS_PATH + entry.getName();
                    File file = new File(name);

                    if (!file.isDirectory()) {
                        file.mkdirs();
                    }
                    continue;
                }

                String fileName = PACKS_PATH + entry.getName();
                // An existing file of the same name is overwritten. Its parent folder must already
                // exist from an earlier directory entry, or the open throws and extraction stops.
                try (FileOutputStream fileOutputStream = new FileOutputStream(fileName);
                     BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {

                    byte[] bytes = new byte[1024];
                    int i;
                    // Copies 1024 bytes at a time; read returns -1 at the end of the current
                    // entry, not of the whole zip.
                    while ((i = stream.read(bytes)) != -1)
                        bufferedOutputStream.write(bytes, 0, i);
                }
                stream.closeEntry();
            }

        } catch (Exception e) {
            // Any failure stops extraction partway; files already written stay on disk and the
            // user sees only this short toast.
            Toast.makeText(DownloadHer.this, "Resource Pack Not Installed!", Toast.LENGTH_SHORT).show();
        }
    }
}
