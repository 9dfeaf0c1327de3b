/*
 * Lets the user write a comment on one order and hands the submit to CommentPresenter. initViews
 * reads the order id from the starting intent's bundle, and a live counter shows the text length
 * while the user types. The submit button, wired by the view binding, passes that id to the
 * presenter, which reads the text back through getContent and calls close after a successful post.
 */
package cn.rennetia.youxiang.ui.comment.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.comment.contract.CommentContract;
import cn.rennetia.youxiang.ui.comment.presenter.CommentPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/CommentActivity")
public class CommentActivity extends BaseActivity implements CommentContract.View2 {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edt_content_info)
    EditText edtContentInfo;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;

    /**
     * Built in initContext; onViewClicked needs it to be set before the first click.
     */
    private CommentContract.Presenter presenter;
    /**
     * Empty string when the bundle has no orderId, and it is still sent as it is.
     */
    private String orderId;
    private TitleHelper titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new CommentPresenter(this);

    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);

        titleBar.setCenterTextResource(R.string.title_comment);
        titleBar.showLine();

        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);

        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // getBundleExtra returns null when the intent has no "bundle" extra, so the next line
        // would throw; this screen must be started with that bundle.
        Bundle bundle = intent.getBundleExtra("bundle");
        orderId = bundle.getString("orderId", "");

        // Starts the counter at 0 before any typing, because the watcher fires only on changes.
        tvContentLength.setText(getString(R.string.txt_content_edit_length, 0));
        edtContentInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the Editable's length after each edit: typing "good" shows 4, and deleting
                // one character then shows 3. The other two watcher callbacks do nothing.
                tvContentLength.setText(getString(R.string.txt_content_edit_length, s.length()));
            }
        });
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFailure(String message) {
        // Every message from the presenter, the success text included, ends up as a toast here.
        ToastUtils.showToast(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getContent() {
        return edtContentInfo.getText().toString();
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        presenter.submitComment(orderId);
    }
}
