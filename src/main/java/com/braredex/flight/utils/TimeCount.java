/*
 * Counts down on a TextView button, disabling it and showing the remaining seconds, then restores
 * its label and re-enables it on finish or stop.
 */
package com.braredex.flight.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.braredex.flight.R;
import com.braredex.flight.ZZApplication;

public class TimeCount extends CountDownTimer {

    public TextView getyzm;

    public TimeCount(long millisInFuture, long countDownInterval, TextView getyzm) {
        // 参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        this.getyzm = getyzm;
    }

    public void onFinish() {// 计时完毕时触发
        getyzm.setText(ZZApplication.getInstance().getString(R.string.constant_TimeCount));
        getyzm.setClickable(true);
    }

    /**
     * Whole seconds are shown by integer division: 59500 ms shows 59 followed by the suffix
     * string.
     */
    public void onTick(long millisUntilFinished) {// 计时过程显示
        getyzm.setClickable(false);
        getyzm.setText(millisUntilFinished / 1000 + ZZApplication.getInstance().getString(R.string.constant1_TimeCount));
    }

    /**
     * 停止计时
     */
    public void stop() {
        // Cancels the timer and then resets the label at once, since onFinish is not called after
        // cancel.
        cancel();
        getyzm.setText(ZZApplication.getInstance().getString(R.string.constant_TimeCount));
        getyzm.setClickable(true);
    }
}
