/*
 * Form for posting a new question: the user types the text, picks a tag on a separate screen, then
 * taps the right title button to send. The tag comes back through onActivityResult into
 * selectedTag. The post handler checks login, non-empty text and a chosen tag before it builds an
 * AskQuestionInfo for the presenter. When the presenter reports success through onQuestionPosted,
 * the screen closes with result code 215.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.AskQuestionInfo;
import cn.rennetia.youxiang.ui.answeractivity.contract.AskQuestionContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.AskQuestionPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/AskQuestionActivity")
public class AskQuestionActivity extends BaseActivity implements View.OnClickListener, AskQuestionContract.AskQuestionPresenter {

    @BindView(R.id.question_edt)
    public EditText question_edt;
    @BindView(R.id.tags_layout)
    public LinearLayout tags_layout;
    @BindView(R.id.text_num_tv)
    public TextView text_num_tv;

    /**
     * Null until a result carrying data arrives; the post handler will not send while it is empty.
     */
    private String selectedTag;
    private TitleHelper titleBar;
    private AskQuestionContract.AskQuestionView presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_question;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new AskQuestionPresenter(this);
        question_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the length up to 200, e.g. 150 characters show "150/200";
                // past 200 only a toast appears and the label keeps the last value it showed.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() <= 200) {
                        text_num_tv.setText(s.length() + "/200");
                    } else {
                        ToastUtils.showToast(AskQuestionActivity.this, R.string.toast_txt);
                    }
                } else {
                    text_num_tv.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tags_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tags_layout:
                // Opens the tag picker with request code 212; the chosen tag comes back in
                // onActivityResult.
                RouterUtils.navigate("/app/AddTagsActivity", this, 212);
                break;
            case R.id.llayout_right_title:
                // The checks run in order, and any failure shows a toast and breaks out of the
                // switch without sending.
                if (UserSession.checkLogin(this, 102)) {
                    if (TextUtils.isEmpty(question_edt.getText())) {
                        ToastUtils.showToast(this, "请输入问题");
                        break;
                    }
                    if (TextUtils.isEmpty(selectedTag)) {
                        ToastUtils.showToast(this, "请选择问题标签");
                        break;
                    }
                    AskQuestionInfo info = new AskQuestionInfo();
                    // The questioner is the current uid, and the text goes out as typed, without
                    // trimming.
                    info.request.questioner = UserSession.getUid(this);
                    info.request.requestion = question_edt.getText().toString();
                    info.request.tag = selectedTag;
                    presenter.postQuestion(info);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(AskQuestionContract.AskQuestionView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.ask_question_title);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // The right title text acts as the post button; its container is wired to onClick below.
        titleBar.setRightTextRResource(R.string.release);
        titleBar.setRightTextRColor(getResources().getColor(R.color.colorOrange));
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightContainer().setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces selectedTag, whatever the request code;
        // getStringExtra returns null when "tags" is absent, which clears the tag.
        if (null != data) {
            selectedTag = data.getStringExtra("tags");
        }
    }

    @Override
    public void onQuestionPosted() {
        ToastUtils.showToast(this, "问题发布成功");
        // Result code 215 tells the opening screen that a question was posted.
        setResult(215);
        finish();
    }
}
