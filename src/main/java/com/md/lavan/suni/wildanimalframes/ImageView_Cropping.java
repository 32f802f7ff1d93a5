/*
 * Keeps a crop frame in the bitmap's own pixels, draws it over the image and lets touches move the
 * frame or drag a corner. onDraw and onTouchEvent both call fit() first, so drawing and touch
 * share one bitmap-to-view mapping for the current view size. setImageBitmap resets the frame
 * through setCropMode, and rotateImage passes the turned bitmap back through setImageBitmap, so
 * each new or rotated image starts with a fresh frame. held, lastX and lastY carry one gesture
 * from ACTION_DOWN to its ACTION_MOVE events.
 */
package com.md.lavan.suni.wildanimalframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

// A crop frame, in the bitmap's pixels, that a finger moves or resizes at a corner.
public class ImageView_Cropping extends ImageView {
    public enum CropMode { RATIO_FIT_IMAGE, RATIO_FREE, CIRCLE }

    public enum RotateDegrees { ROTATE_90D }

    /**
     * Null until setImageBitmap. While it is null, setCropMode only redraws, rotateImage does
     * nothing, onDraw draws no outline, getCroppedBitmap returns null and touches are refused.
     */
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.RATIO_FIT_IMAGE;
    /**
     * Measured in bitmap pixels, not view pixels; touch moves keep it inside 0..width by
     * 0..height.
     */
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private float scale, offsetX, offsetY, lastX, lastY;
    // The corner held (0 top left, then clockwise), 4 for the whole frame, -1 for none.
    private int held = -1;

    public ImageView_Cropping(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        setCropMode(cropMode);
    }

    // The frame starts on the whole image, or on its largest centred square in CIRCLE mode.
    public void setCropMode(CropMode mode) {
        cropMode = mode;
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.min(w, h);
            frame.set(0, 0, w, h);
            if (mode == CropMode.CIRCLE) {
                frame.inset((w - side) / 2, (h - side) / 2);
            }
        }
        invalidate();
    }

    // Only ROTATE_90D: a quarter turn clockwise.
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /** The part of the bitmap under the frame; in CIRCLE mode a circle, clear outside it. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        // Each edge is rounded before the subtraction, so the size matches the rounded edges: left
        // 50.4 and right 150.6 give left 50 and width 101.
        int width = Math.round(frame.right) - left, height = Math.round(frame.bottom) - top;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), mask);
        // The oval is drawn opaque first. SRC_IN then keeps the photo only where the oval has
        // alpha, so the ARGB_8888 corners stay transparent.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, mask);
        return circle;
    }

    // The ImageView's FIT_CENTER: bitmap pixels to view pixels.
    private void fit() {
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            fit();
            RectF shown = new RectF(offsetX + frame.left * scale, offsetY + frame.top * scale,
                    offsetX + frame.right * scale, offsetY + frame.bottom * scale);
            canvas.drawRect(shown, paint);
            if (cropMode == CropMode.CIRCLE) {
                canvas.drawOval(shown, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, which would make scale 0 and the coordinates below divide
        // by zero; returning false also turns down the rest of the gesture.
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        fit();
        // Inverse of onDraw's mapping: with scale 5 and offsetY 150, a touch at (500, 400) is
        // bitmap point (100, 50).
        float x = (event.getX() - offsetX) / scale, y = (event.getY() - offsetY) / scale;
        // 24dp expressed in bitmap pixels, so density 2 and scale 5 give 9.6; it is both the
        // corner grab distance and the smallest frame side.
        float reach = 24 * getResources().getDisplayMetrics().density / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            held = frame.contains(x, y) ? 4 : -1;
            // Corners are tested after the inside test, so a corner within reach wins over a
            // whole-frame move. On a tiny frame with several corners in reach, the last index
            // wins.
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - (i == 0 || i == 3 ? frame.left : frame.right)) < reach
                        && Math.abs(y - (i < 2 ? frame.top : frame.bottom)) < reach) {
                    held = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && held == 4) {
            // Each shift is clamped to keep the frame in the image: with left 10 and right 190 in
            // a 200-wide bitmap, dx -30 gives max(-10, min(-30, 10)) = -10.
            frame.offset(Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right)),
                    Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom)));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && held >= 0) {
            // The held corner follows the finger, keeping the mode's ratio, inside the image.
            RectF next = new RectF(frame);
            boolean left = held == 0 || held == 3, top = held < 2;
            if (left) next.left = x; else next.right = x;
            if (top) next.top = y; else next.bottom = y;
            if (cropMode != CropMode.RATIO_FREE) {
                float ratio = cropMode == CropMode.CIRCLE ? 1 : (float) bitmap.getWidth() / bitmap.getHeight();
                // Only the width follows the finger; the height is derived from it on the held
                // corner's side. Dragging the bottom right of a 200x100 frame to (150, 90) gives
                // width 150 and bottom 150 / 2 = 75.
                if (top) next.top = next.bottom - next.width() / ratio; else next.bottom = next.top + next.width() / ratio;
            }
            // A proposed frame that is too small or leaves the image is dropped whole, not
            // clamped, so the frame stays at its last valid shape.
            if (next.width() >= reach && next.height() >= reach && next.left >= 0 && next.top >= 0
                    && next.right <= bitmap.getWidth() && next.bottom <= bitmap.getHeight()) {
                frame.set(next);
            }
        }
        invalidate();
        // Also updated on ACTION_DOWN, so the first move measures its shift from the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
