/*
 * Lets the user type free text and hands it back to the caller when a Save label, added to the
 * toolbar at runtime, is tapped.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;

/**
 * 发布攻略(编写内容)
 */
public class WriteStrategyContentActivity extends BaseActivity {
    @BindView(R.id.activity_write_strategy_content_ev)
    EditText evCon;

    /**
     * Extra key under which the typed text is returned.
     */
    public static String ACTION_WRITE_OVER_DATA = "ACTION_WRITE_OVER_DATA";

    @Override
    public int contentView() {
        return R.layout.activity_write_strategy_content_layout;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        // Default result so that leaving with back returns no text.
        setResult(RESULT_CANCELED);
        showBackNavigation();
        TextView tv = new TextView(this);
        tv.setTextColor(ContextCompat.getColor(this,R.color.app_main_2));
        tv.setText(R.string.save);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        // The margin is in pixels, so its visual size depends on screen density.
        lp.rightMargin = 30;
        tv.setLayoutParams(lp);
        toolbar.addView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(ACTION_WRITE_OVER_DATA,evCon.getText().toString());
                // The result code stays RESULT_CANCELED even when text is returned, so callers
                // must look for the extra rather than RESULT_OK.
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        });
    }

}
