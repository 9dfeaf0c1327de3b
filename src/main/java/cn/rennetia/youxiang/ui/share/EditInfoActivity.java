/*
 * Shows a single-field edit screen whose title, hint, initial text, input type, length limit,
 * error message and save-button text come from fields bound to the ARG_* keys. initial wires up
 * the EditText and a save button in the toolbar. Each edit re-runs the length check. Saving runs
 * the empty, length, phone and ID-card checks in that order, and only when all pass does the
 * trimmed text go back under RESULT_DATA with RESULT_OK before the screen finishes.
 */
package cn.rennetia.youxiang.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FontTextView;

import java.util.regex.Pattern;

/**
 * 修改信息的Activity 通工用的
 */
public class EditInfoActivity extends BaseActivity {
    public static final String RESULT_DATA = "result_data";

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_TITLE_RES = "arg_title_res";
    public static final String ARG_CONTENT = "arg_content";
    public static final String ARG_HINT = "arg_hint";
    public static final String ARG_HINT_RES = "arg_hint_res";
    public static final String ARG_ERROR_TOAST_RES = "arg_error_toast_res";
    public static final String ARG_INPUT_TYPE = "arg_input_type";
    public static final String ARG_MAX_LENGTH = "arg_max_length";
    // 发送按钮显示文字
    public static final String ARG_SEND_BTN = "arg_send_btn";

    // 身份证的type
    public static final int TYPE_ID_CARD = -2;

    /**
     * A non-empty literal title takes priority over mTitleRes, and a zero resource id means no
     * title is set; the hint fields follow the same rule.
     */
    @BindData(ARG_TITLE)
    private String mTitle;

    //标题res
    @StringRes
    @BindData(ARG_TITLE_RES)
    private int mTitleRes = 0;

    @BindData(ARG_HINT)
    private String mHint;

    //提示res
    @StringRes
    @BindData(ARG_HINT_RES)
    private int mHintRes = 0;

    //错误Toast res
    @StringRes
    @BindData(ARG_ERROR_TOAST_RES)
    private int errorToast = -1;

    //输入类型
    @BindData(ARG_INPUT_TYPE)
    private int mInputType = -1;

    //最大输入长度
    @BindData(ARG_MAX_LENGTH)
    private int mMaxLength = -1;

    /**
     * Initial text placed in the field, with the cursor moved to its end.
     */
    @BindData(ARG_CONTENT)
    private String mContent;


    @BindData(ARG_SEND_BTN)
    private String sendBtnName;

    @BindView(R.id.et_share_content)
    EditText etContent;

    private FontTextView mSendBtn;

    @Override
    public int contentView() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();

        if (!TextUtils.isEmpty(mTitle))
            toolbar.setCenterTitle(mTitle);
        else if (mTitleRes != 0)
            toolbar.setCenterTitle(mTitleRes);

        if (!TextUtils.isEmpty(mHint)) {
            etContent.setHint(mHint);
        } else if (mHintRes != 0) {
            etContent.setHint(mHintRes);
        }

        // The ID-card mode is a negative sentinel rather than a real InputType, so it is not
        // passed to setInputType. Instead it fixes the limit at 18 characters, the longer of the
        // two lengths the pattern below accepts.
        if (mInputType == TYPE_ID_CARD) {
            mMaxLength = 18;
        } else {
            etContent.setInputType(mInputType);
            //输入类型是电话号码的时候
            if ((mInputType ^ InputType.TYPE_CLASS_PHONE) == 0) {
                mMaxLength = 11;
            }
        }


        if (!TextUtils.isEmpty(mContent)) {
            etContent.setText(mContent);
            // Selecting from length to length puts the cursor after the prefilled text instead of
            // at position 0.
            etContent.setSelection(mContent.length(), mContent.length());
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so a toast appears as soon as the text grows past
                // mMaxLength; the input itself is not truncated.
                checkTextLength(s.toString());
            }
        });

        //添加发送按钮
        final int selectColor = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        mSendBtn = PersonUtil.addToolbarSend(this, toolbar, selectColor, R.string.save);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is trimmed before all checks, so input made only of spaces is treated as
                // empty.
                String text = etContent.getText().toString().trim();
                if (text.length() == 0) {
                    T.showShort(R.string.error_default_text_empty);
                } else {
                    // The || short-circuits: if the length check fails, its toast shows and the
                    // phone check is skipped. Either failure keeps the screen open.
                    if (!checkTextLength(text) || !checkPhoneLength(text)) {
                        return;
                    }

                    //匹配身份证
                    if (mInputType == TYPE_ID_CARD) {
                        // Accepts 15 digits, or 17 digits followed by a digit or an uppercase X.
                        // For example, 17 digits plus X passes, while 17 digits plus a lowercase
                        // x, or 16 digits, is rejected.
                        String idPatten = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
                        if (!Pattern.matches(idPatten, text)) {
                            T.showShort(R.string.error_default_text_id_card_error);
                            return;
                        }
                    }

                    // Reached only after every check has passed; the caller reads the value from
                    // RESULT_DATA in its result callback.
                    Intent data = new Intent();
                    data.putExtra(RESULT_DATA, text);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        // A non-empty ARG_SEND_BTN text replaces the default save label set when the button was
        // created.
        if (!TextUtils.isEmpty(sendBtnName)) {
            mSendBtn.setText(sendBtnName);
        }

    }

    /**
     * Fails with a toast only when mMaxLength is positive and exceeded, and never for the exact
     * phone input type, whose length is checked separately. The default of -1 means no limit. The
     * message uses errorToast when it is non-negative, otherwise the default resource, with
     * mMaxLength as its format argument; with the ID-card limit of 18, a 19-character text fails
     * here.
     */
    private boolean checkTextLength(String text) {
        //等于3的时候是电话号码类型
        if ((mInputType ^ InputType.TYPE_CLASS_PHONE) != 0 && mMaxLength > 0 && text.length() > mMaxLength) {
            Toast.makeText(EditInfoActivity.this,
                    getString((errorToast < 0 ?
                            R.string.error_default_text_max_length : errorToast), mMaxLength),
                    Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * 检测电话号码长度
     */
    private boolean checkPhoneLength(String text) {
        // Applies only when the input type equals TYPE_CLASS_PHONE exactly; then any length other
        // than 11, shorter or longer, fails with a format toast.
        if ((mInputType ^ InputType.TYPE_CLASS_PHONE) == 0) {
            if (text.length() != 11) {
                Toast.makeText(this, getString(R.string.error_phone_format),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
