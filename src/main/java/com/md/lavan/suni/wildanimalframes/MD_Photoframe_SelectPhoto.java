/*
 * Gallery asks the system for any image with ACTION_GET_CONTENT. onActivityResult decodes the
 * chosen content, shrinks it to fit the screen, stores it in the static scaled and opens
 * MD_Photoframe_Cropping.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

// The picked image, scaled down to fit the screen, goes to the crop screen in scaled.
public class MD_Photoframe_SelectPhoto extends Activity {
    public static Bitmap scaled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectphoto_page);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, returns silently without a toast.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picked = null;
        // try-with-resources closes the stream; decodeStream returns null for bytes that are not
        // an image.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picked = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Told below, like a pick that does not decode.
        }
        if (picked == null) {
            Toast.makeText(getApplicationContext(), "This image can't be opened", Toast.LENGTH_LONG).show();
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The scale never enlarges. A 200x100 pick on a 1080x1920 screen keeps scale 1, while a
        // 4000x3000 pick gets min(0.27, 0.64) = 0.27 and becomes 1080x810.
        float scale = Math.min(1f, Math.min((float) metrics.widthPixels / picked.getWidth(),
                (float) metrics.heightPixels / picked.getHeight()));
        // Sizes are rounded, and filtering smooths the downscale.
        scaled = Bitmap.createScaledBitmap(picked, Math.round(picked.getWidth() * scale),
                Math.round(picked.getHeight() * scale), true);
        startActivity(new Intent(getApplicationContext(), MD_Photoframe_Cropping.class));
    }
}
