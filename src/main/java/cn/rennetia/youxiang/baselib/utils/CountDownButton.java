/*
 * Drives a Button through a countdown. Each tick disables the button and shows the tick string
 * formatted with the whole seconds left. Finishing restores the finish text and re-enables the
 * button. Colors change only when changeColor is true: tickColor is used on ticks and finishColor
 * at the end, so set these public fields before start().
 */
package cn.rennetia.youxiang.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.Button;

public class CountDownButton extends CountDownTimer {
    public int finishColor;
    public int tickColor;
    public boolean changeColor = false;
    private int finishTextResId;
    private int tickTextResId;
    private Button button;
    private Context context;

    public CountDownButton(Context context, long millisInFuture, long countDownInterval,
                           Button button, int tickTextResId, int finishTextResId) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
        this.tickTextResId = tickTextResId;
        this.finishTextResId = finishTextResId;
    }

    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 2,999 ms remaining shows as 2. The tick string's
        // placeholder receives a long.
        button.setText(String.format(context.getResources().getString
                (tickTextResId), millisUntilFinished / 1000));
        SpannableString spanString = new SpannableString(button.getText()
                .toString());
        button.setText(spanString);

        if (changeColor) {
            setTextColor(tickColor);
        }

    }

    public void setTextColor(int color) {
        button.setTextColor(color);

    }

    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        button.setText(finishTextResId);
        button.setEnabled(true);
        if (changeColor) {
            setTextColor(finishColor);
        }
        cancel();
    }
}
