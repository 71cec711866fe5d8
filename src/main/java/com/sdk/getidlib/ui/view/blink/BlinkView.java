package com.sdk.getidlib.ui.view.blink;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A white cover over the camera preview that flashes once when a picture is taken.
 */
public class BlinkView extends View {

    public BlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setAlpha(0f);
    }

    public void blink() {
        animate().cancel();
        setAlpha(1f);
        animate().alpha(0f).setDuration(300).start();
    }
}
