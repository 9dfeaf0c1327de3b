/*
 * Runs a countdown on a verification-code button. It disables the button, shows the remaining
 * seconds each tick through a format string, and re-enables it with the get-code text when the
 * time ends. isFinish tells callers whether a countdown is running, and onFinish stops one early.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * <p>Description: 获取验证码的按钮的倒计时实现</p>
 */
public class VerCodeCdUtil {

    private Context context;
    private TextView btn;
    private boolean isFinish;
    private CountDownTimer cdTimer;

    public VerCodeCdUtil(Context context, TextView btn) {
        this.context = context;
        this.btn = btn;
        isFinish = true;
    }

    public void start() {
        // Sixty seconds, updated once per second.
        start(1000 * 60, 1000);

    }

    public void start(long millisInFuture, long countDownInterval) {
        final Context context = this.context;
        final TextView btn = this.btn;
        btn.setEnabled(false);
        cdTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            // The string resource must take one integer placeholder for the seconds.
            private String format = context.getString(R.string.login_confirm_get_code_btn_sleep);

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated; for example 59,400 ms shows 59.
                int seconds = (int) (millisUntilFinished / 1000);
                btn.setText(String.format(format, seconds));
            }

            @Override
            public void onFinish() {
                btn.setText(R.string.get_code);
                btn.setEnabled(true);
                isFinish = true;
            }
        }.start();
        // Becomes true again only through the timer's onFinish.
        isFinish = false;
    }

    /**
     * Cancelling alone would skip the timer's onFinish, so it is called by hand to restore the
     * button and the flag at once.
     */
    public void onFinish() {
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer.onFinish();
        }
    }

    public boolean isFinish() {
        return isFinish;
    }
}
