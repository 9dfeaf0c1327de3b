/*
 * Lets the user type an age for the sign-up form and returns it to the caller as a string. An
 * optional input type and prefilled text arrive through the BindData fields. Tapping the toolbar
 * save button validates the trimmed text. If it is a whole number from 18 to 35, the activity
 * finishes with RESULT_OK and the age under "result_data".
 */
package cn.rennetia.youxiang.ui.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * 报名年龄填写
 */
public class SignUpAgeWriteActivity extends BaseActivity {

    /**
     * -1 means no input type was supplied. Any other value replaces the EditText's input type in
     * initial.
     */
    @BindData("signup_input_type")
    private int mInputType = -1;
    public final static String SIGNUP_INPUT_TYPE = "signup_input_type";
    public final static String SIGNUP_CONTENT = "signup_content";
    private FontTextView mSendBtn;
    @BindData(SIGNUP_CONTENT)
    private String mContent;

    @BindView(R.id.signup_write_content)
    EditText etContent;

    @Override
    public int contentView() {
        return R.layout.activity_sign_up_age_write;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();

        if (mInputType != -1) {
            etContent.setInputType(mInputType);
        }
        if (!TextUtils.isEmpty(mContent)) {
            etContent.setText(mContent);
            // Places the cursor at the end of the prefilled text, for example at position 2 for
            // "25".
            etContent.setSelection(mContent.length(), mContent.length());
        }

        int color = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        mSendBtn = PersonUtil.addToolbarSend(this, toolbar, color, R.string.save);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = etContent.getText().toString().trim();
                if (txt.length() == 0) {
                    T.showShort(R.string.error_default_text_empty);
                    return;
                }

                // This length check runs before parsing, so text of four or more characters, such
                // as "1000", is rejected without being converted.
                if (txt.length() > 3) {
                    T.showShort(R.string.player_signup_sex_write_age);
                    return;
                }

                // Integer.valueOf drops leading zeros. For example, "025" passes the length check,
                // parses to 25 and is returned as "25".
                int age = Integer.valueOf(txt);
                // Both bounds are inclusive: 18 and 35 are accepted, while 17 and 36 show the same
                // age message as over-long input.
                if (age > 35 || age < 18) {
                    T.showShort(R.string.player_signup_sex_write_age);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("result_data", String.valueOf(age));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();

        // Forces the keyboard open so the user can type straight into the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
