/*
 * Collects a text feedback message and sends it with the current account's uid and token through
 * PersonFeedbackPresenter, closing the screen once sendSuccess is reported. A send button added to
 * the toolbar checks the length before sending, and a text-change callback keeps a character
 * counter up to date.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.PersonFeedbackContract;
import cn.rennetia.youxiang.ui.person.p.PersonFeedbackPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * @Description: 用户反馈
 */

public class PersonFeedbackActivity extends BaseActivity implements PersonFeedbackContract.V {
    /**
     * Inclusive limit in characters: 1 to 255 characters are sent, 256 shows the over-limit toast
     * and 0 shows the empty toast.
     */
    private static final int CONTENT_MAX_LENGTH = 255;

    private PersonFeedbackContract.P mPresenter;
    private int mNormalTextColor;
    private FontTextView mSend;

    @BindView(R.id.tv_person_feedback_max_length)
    TextView tvMaxLength;
    @BindView(R.id.et_person_feedback_content)
    EditText etContent;

    @Override
    public int contentView() {
        return R.layout.activity_person_feedback;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setCenterTitle(R.string.person_feedback_title);
        showBackNavigation();

        // Text color passed to PersonUtil for the send button it adds to the toolbar.
        mNormalTextColor = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        mSend = PersonUtil.addToolbarSend(this, toolbar, mNormalTextColor);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is counted on the raw text, so spaces count toward both the limit and the
                // non-empty check.
                int len = etContent.getText().length();
                if (len > 0 && len <= CONTENT_MAX_LENGTH) {
                    mPresenter.sendFeedback(AccountManager.getUid(),
                            AccountManager.getToken(),
                            etContent.getText().toString());
                } else if (len > CONTENT_MAX_LENGTH) { // 字数不能超过最大值
                    T.showShort(R.string.person_feedback_content_greater_than_max_length);
                } else { // 字数为0
                    T.showShort(R.string.person_feedback_content_empty);
                }
            }
        });
        // The presenter is created after the listener is attached, which works because the
        // listener reads mPresenter only when it is clicked.
        mPresenter = new PersonFeedbackPresenter(this);
    }

    @OnTextChanged(value = R.id.et_person_feedback_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void OnContentTextChanged(Editable editable) {
        int len = etContent.getText().length();
        // The format string receives the current length, for example 12 after twelve characters;
        // this counter does not compare it with the limit.
        tvMaxLength.setText(String.format(getString(R.string.person_feedback_content_max_length), len));
    }

    @Override
    public void sendSuccess() {
        // The screen closes right after the success toast.
        T.showShort("发送成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
