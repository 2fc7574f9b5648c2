/*
 * Draws a vertical index strip of labels in equal-height cells and reports the label under the
 * finger. dispatchTouchEvent turns the touch y into a label index, calls the listener when the
 * index changes, and records it as selected. onDraw paints every label and highlights the selected
 * one, with a tinted background while pressed. Lifting the finger clears both the highlight and
 * the tint.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braredex.flight.util.DensityUtil;

public class HotLetterListView extends View {
    /**
     * Three text labels come first and A to Z follow, 29 in all; setLetters replaces the whole
     * array and redraws.
     */
    public String[] letters={"定位","热门","历史","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    /**
     * -1 means no label is highlighted; it is set on touch and reset on ACTION_UP.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    LetterChangedListener listener;

    public void setOnTouchingLetterChangedListener(
            LetterChangedListener listener) {
        this.listener = listener;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        invalidate();
    }
    boolean pressed = false;//点击不抬起
    /**
     * Recomputed on every draw from the current height.
     */
    int cellHeight;
    public HotLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HotLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotLetterListView(Context context) {
        super(context);
    }

    public interface LetterChangedListener {
        void onLetterChanged(String letter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches are handled in dispatchTouchEvent, which consumes them, so this override only
        // defers to the default.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed)
            canvas.drawColor(Color.parseColor("#40000000"));
        int width = getWidth();// 获取控件宽度
        // Integer division: with 29 labels and a height of 590 each cell is 20 px and the 10 px
        // left over stay empty at the bottom.
        cellHeight = getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {

            paint.setColor(Color.parseColor("#007D8C"));
            paint.setTextSize(12 * DensityUtil.getDensity(getContext()));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);// 设置画笔的锯齿效果
            // 如果当前绘制与选中下标一样时改变颜色和色彩，突出显示
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // 获取字母的x,y坐标
            float xPos = width / 2 - paint.measureText(letters[i])/2;
            // The text baseline sits at the bottom of cell i, for example y = 60 for i = 2 with 20
            // px cells.
            float yPos = cellHeight * i + cellHeight ;
            // 绘制字母
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Resetting clears the highlight colour and fake bold so they do not carry over; all
            // paint settings are reapplied at the top of each pass.
            paint.reset();// 重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = selectedIndex;
        final LetterChangedListener listener = this.listener;
        // Example with a height of 580 and 29 labels: y = 300 gives 300 / 580 * 29 = 15.0, so
        // index 15, which is "M".
        final int index = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数。

        switch (action) {
            case MotionEvent.ACTION_UP:
                pressed = false;
                selectedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so a press also runs the ACTION_MOVE selection logic.
                pressed = true;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != index) {
                    // An index outside 0 to length - 1 from a drag past either end is ignored, and
                    // the last selection stays.
                    if (index >= 0 && index < letters.length) {
                        // The selection and highlight only change when a listener is set.
                        if (listener != null) {
                            listener.onLetterChanged(letters[index]);
                            selectedIndex = index;
                            invalidate();
                        }
                    }
                }

                break;
            default:
                break;
        }
        // Returning true consumes every event, so the parent never gets these touches.
        return true;
    }

}
