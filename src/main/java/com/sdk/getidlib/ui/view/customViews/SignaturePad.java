/*
 * Each touch-down opens a new stroke list in strokes and a new contour in path, and moves and the
 * lift add their point to both. This makes path the drawn and exported form and strokes the timed
 * data. onStartSigning fires only on a down while strokes is empty, onSigning on every down and
 * onSigned on every lift. clearView empties both and resets the out-of-bounds flag before
 * reporting onClear.
 */
package com.sdk.getidlib.ui.view.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.sdk.getidlib.utils.signature.SignaturePoint;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pad the user signs on. It keeps each stroke's points with their times, draws them, and
 * saves the drawing as a PNG.
 */
public class SignaturePad extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Returned as is by getSignatureData, so a caller holding it sees later strokes and clears.
     */
    private final List<List<SignaturePoint>> strokes = new ArrayList<>();
    private List<SignaturePoint> stroke;
    private SignedListener listener;
    /**
     * Set by any sampled point outside the view and kept until clearView, even if the finger comes
     * back inside.
     */
    private boolean outsideOfBounds;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp in pixels, for example 9 px on a density-3 screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(SignedListener listener) {
        this.listener = listener;
    }

    public List<List<SignaturePoint>> getSignatureData() {
        return strokes;
    }

    public boolean getIsOutsideOfBounds() {
        return outsideOfBounds;
    }

    public void clearView() {
        strokes.clear();
        path.reset();
        outsideOfBounds = false;
        invalidate();
        if (listener != null) listener.onClear();
    }

    /**
     * The drawing on a white background, written to a PNG in the cache folder.
     */
    public File getSignatureImage() {
        // At least 1 by 1, because Bitmap.createBitmap throws on a zero size, as happens before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        // The same name on every call, so each export overwrites the previous one.
        File file = new File(getContext().getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write yields null instead of a file.
            return null;
        }
        return file;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) outsideOfBounds = true;
        SignaturePoint point = new SignaturePoint(x, y, System.currentTimeMillis());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before the add, so it fires only for the first stroke since construction
                // or the last clear.
                if (strokes.isEmpty() && listener != null) listener.onStartSigning();
                stroke = new ArrayList<>();
                strokes.add(stroke);
                stroke.add(point);
                path.moveTo(x, y);
                if (listener != null) listener.onSigning();
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.add(point);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                stroke.add(point);
                path.lineTo(x, y);
                if (listener != null) listener.onSigned();
                break;
            default:
                return false;
        }
        invalidate();
        // Returning true on the down keeps the rest of the gesture, its moves and lift, coming to
        // this view; actions not handled above returned false.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
