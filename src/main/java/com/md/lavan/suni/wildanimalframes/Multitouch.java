package com.md.lavan.suni.wildanimalframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view under one finger and scales it under two.
 */
public class Multitouch implements View.OnTouchListener {
    private float downX, downY, startX, startY, startApart, startScale;
    private boolean rebase;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On screen: the event's coordinates are scaled with the view.
        float apart = event.getPointerCount() < 2 ? 0 : v.getScaleX()
                * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(v, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startApart = apart;
                startScale = v.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays moves the view on from where it is then.
                rebase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (apart > 0 && startApart > 0) {
                    v.setScaleX(startScale * apart / startApart);
                    v.setScaleY(startScale * apart / startApart);
                } else if (rebase) {
                    begin(v, event);
                } else {
                    v.setTranslationX(startX + event.getRawX() - downX);
                    v.setTranslationY(startY + event.getRawY() - downY);
                }
                break;
        }
        return true;
    }

    private void begin(View v, MotionEvent event) {
        downX = event.getRawX();
        downY = event.getRawY();
        startX = v.getTranslationX();
        startY = v.getTranslationY();
        rebase = false;
    }
}
