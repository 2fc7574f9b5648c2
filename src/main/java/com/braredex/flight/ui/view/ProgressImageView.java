package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrofen.network.R;

/**
 * An image with an upload state drawn over it: while uploading, a dark veil covers the part still
 * to go and the percentage shows in the middle; after a failure, the veil covers all of it with a
 * failure note.
 */
public class ProgressImageView extends ImageView {

    private static final float DONE = 1f;

    private final Paint veilPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = DONE;
    private boolean failed;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(0x99000000);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * progress runs from 0 to 1; 1 means the upload is done and clears the veil.
     */
    public void setProgress(float progress) {
        // Clamped to 0..1, and a new progress value clears an earlier failure.
        this.progress = Math.max(0f, Math.min(DONE, progress));
        failed = false;
        invalidate();
    }

    public void showUploadFailed() {
        failed = true;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        // A new image resets to the done state, so no veil remains from an earlier upload.
        progress = DONE;
        failed = false;
        super.setImageResource(resId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // This baseline centres the text vertically. Ascent is negative, so the baseline moves
        // down by half the text height.
        float textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Failure takes priority over progress.
        if (failed) {
            canvas.drawRect(0, 0, width, height, veilPaint);
            canvas.drawText(getResources().getString(R.string.upload_failed), width / 2f, textY, textPaint);
        } else if (progress < DONE) {
            // The veil covers the bottom part still to go. Progress 0.4 on a 200 px view veils y
            // 80 to 200 and shows "40%".
            canvas.drawRect(0, height * progress, width, height, veilPaint);
            canvas.drawText(Math.round(progress * 100) + "%", width / 2f, textY, textPaint);
        }
    }
}
