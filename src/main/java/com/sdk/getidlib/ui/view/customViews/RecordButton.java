/*
 * Only an ACTION_DOWN on an enabled button changes anything. From idle it sets recording, reports
 * onRecordStart then onRecord, and schedules the finish runnable maxMilliSecond later (10000 ms
 * unless set). A press before that clears the flag, removes the pending finish and reports
 * onRecordCancel. When the delay runs out, the runnable clears the flag itself, so the next press
 * starts a new recording.
 */
package com.sdk.getidlib.ui.view.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The capture button of the video step. A press starts a recording and a second press cancels it;
 * a recording that runs its full length is reported finished.
 */
public class RecordButton extends AppCompatButton {
    private OnRecordListener recordListener;
    private int maxMilliSecond = 10000;
    private boolean recording;
    /**
     * One shared instance, so removeCallbacks can find and drop the exact one that postDelayed
     * queued.
     */
    private final Runnable finish = () -> {
        recording = false;
        if (recordListener != null) recordListener.onRecordFinish();
    };

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Read only when a recording starts; a timer already queued keeps its delay.
     */
    public void setMaxMilliSecond(int maxMilliSecond) {
        this.maxMilliSecond = maxMilliSecond;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            if (recording) {
                recording = false;
                removeCallbacks(finish);
                if (recordListener != null) recordListener.onRecordCancel();
            } else {
                recording = true;
                if (recordListener != null) {
                    recordListener.onRecordStart();
                    recordListener.onRecord();
                }
                postDelayed(finish, maxMilliSecond);
            }
        }
        return super.onTouchEvent(event);
    }
}
