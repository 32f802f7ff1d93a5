/*
 * Collects one line of text and renders it as a red bitmap just large enough for it, sized from
 * the paint's measured width and font metrics. The bitmap leaves through the static
 * finalBitmapText, which the calling screen reads after this one finishes with result code 5.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

// Done draws the text into finalBitmapText and returns result code 5.
public class MD_Photoframe_AddText extends Activity {
    public static Bitmap finalBitmapText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtext_page);

        final EditText edittext = findViewById(R.id.edittext);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edittext.getText().toString().trim();
                // Input is trimmed first, so a blank or spaces-only entry shows a toast and leaves
                // the screen open with finalBitmapText unchanged.
                if (text.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Enter a text", Toast.LENGTH_SHORT).show();
                    return;
                }
                finalBitmapText = drawText(text);
                setResult(5);
                finish();
            }
        });
    }

    private Bitmap drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(30 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
                (int) Math.ceil(metrics.descent - metrics.ascent) + 1, Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent (ascent is negative), so the tallest glyph starts at y 0
        // and descenders end inside the bitmap's height.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
