/*
 * Edits a free-text self-recommendation for the sign-up form and returns it to the caller.
 * Previous text comes in through contentData and is shown for editing. The toolbar save button
 * refuses empty input; otherwise it finishes with RESULT_OK and the raw text under "result_data".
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

public class WriteRecommendActivity extends BaseActivity {

    /**
     * Filled from the WRITE_CONETNT extra. When it is empty, the edit field starts blank and no
     * selection is set.
     */
    @BindData(WRITE_CONETNT)
    private String contentData;
    @BindView(R.id.et_writemsg_content)
    EditText edMsgContent;


    public static final String WRITE_CONETNT = "WRITE_CONETNT";
    private FontTextView mSendBtn;

    @Override
    public int contentView() {
        return R.layout.activity_write_recommend;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.player_signup_write_recommend_title);
        int color = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        mSendBtn = PersonUtil.addToolbarSend(this, toolbar, color, R.string.save);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the age screen, this text is not trimmed. Whitespace-only input is not
                // empty for TextUtils.isEmpty and is returned as it is.
                String txt = edMsgContent.getText().toString();
                if (TextUtils.isEmpty(txt)) {
                    T.showShort(R.string.strategy_write_pleasr_write_content_txt);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result_data", txt);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        if (!TextUtils.isEmpty(contentData)) {
            // the first three characters of the passed text are skipped
            edMsgContent.setText(contentData.substring(3, contentData.length()));
            // Puts the cursor at the end of the shortened text. For "abcdefg" the field shows
            // "defg" and the selection is 7 - 3 = 4.
            edMsgContent.setSelection(contentData.length() - 3, contentData.length() - 3);
        }

        edMsgContent.setFocusable(true);
        edMsgContent.setFocusableInTouchMode(true);
        edMsgContent.requestFocus();

        // Keeps the keyboard open so the user can type into the focused field straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

}
