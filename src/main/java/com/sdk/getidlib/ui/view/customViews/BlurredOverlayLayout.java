/*
 * Darkens everything beneath it with a black background at alpha 160 of 255, then erases a rounded
 * rectangle of that background where the overlay frame view sits, so the preview under this layer
 * shows through there undimmed. The window is recomputed on every draw from both views' positions
 * in the window. setOverlayFrame and setCornerRadius invalidate, so a change shows on the next
 * pass.
 */
package com.sdk.getidlib.ui.view.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A shaded layer over the camera preview with a clear, rounded window where the overlay frame
 * view lies, so only the part to capture shows plainly.
 */
public class BlurredOverlayLayout extends FrameLayout {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private View overlayFrame;
    private float cornerRadius;

    public BlurredOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The CLEAR paint needs an offscreen layer, so it erases only this view's own pixels and
        // leaves them transparent over the preview.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setOverlayFrame(View overlayFrame) {
        this.overlayFrame = overlayFrame;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (overlayFrame != null) {
            int[] frame = new int[2];
            int[] self = new int[2];
            overlayFrame.getLocationInWindow(frame);
            getLocationInWindow(self);
            // The frame's offset inside this layout. For example, a frame at (100, 400) and this
            // layout at (0, 80) in the window give a window corner of (100, 320).
            float left = frame[0] - self[0];
            float top = frame[1] - self[1];
            window.set(left, top, left + overlayFrame.getWidth(), top + overlayFrame.getHeight());
            canvas.drawRoundRect(window, cornerRadius, cornerRadius, clearPaint);
        }
        // Children are drawn after the cut, so they stay visible over the clear window.
        super.dispatchDraw(canvas);
    }
}
