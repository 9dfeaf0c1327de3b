/*
 * Shows the title, creation date and text of one pushed message. initContext creates the
 * presenter. onBindComplete builds a white title bar with a divider line, and its left container
 * finishes the activity. initViews reads the message id from the intent's push extras and asks the
 * presenter to load it. The presenter later calls showMsgDetail, which fills the three bound text
 * views.
 */
package cn.rennetia.youxiang.push.activity.v;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.push.R;
import cn.rennetia.youxiang.push.activity.contract.MsgDetailContract.MsgDetailPresenter;
import cn.rennetia.youxiang.push.activity.contract.MsgDetailContract.MsgDetailView;
import cn.rennetia.youxiang.push.activity.presenter.MsgDetailPresenterImpl;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 推送消息详情
 */
@Route(path = "/pushlib/PushMsgDetailActivity")
public class PushMsgDetailActivity extends BaseActivity implements MsgDetailView {

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;

    private TitleHelper titleBar;
    private MsgDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_detail;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter has to exist before initViews calls loadMsgDetail on it, so it is created
        // here.
        presenter = new MsgDetailPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_push_msg_detail);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.ic_push_back);
        titleBar.setLeftTextResource(R.string.title_push_msg_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // Tapping the left side of the title bar, its icon or its text, only finishes this
        // activity.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushMsgDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // This expects a Bundle under the key bundle whose cn.jpush.android.EXTRA entry is a
            // JSON object string. Its id field is the message id; for example, {"id":"42"} sends
            // 42 to the presenter.
            String pushDatas = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject extras = JSON.parseObject(pushDatas);
            String id = extras.getString("id");
            presenter.loadMsgDetail(id);
        }
    }

    /********
     * MsgDetailView
     /  ********/
    @Override
    public void onSuccess(MsgDetailPresenter msgDetailPresenter) {
        // This replaces the presenter that any later load will use with the one passed in.
        presenter = msgDetailPresenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every update, so results are shown only while visible
        // is true.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // This shows the given text as a toast. MsgDetailPresenterImpl reports its own load
        // failures with a Toast instead.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMsgDetail(MsgDetailBean msgDetailBean) {
        // The date and content are set exactly as the bean holds them, with no formatting. A null
        // bean leaves the previous text in place.
        if (msgDetailBean != null) {
            tvMsgTitle.setText(msgDetailBean.title);
            tvMsgDate.setText(msgDetailBean.createDate);
            tvMsgContent.setText(msgDetailBean.content);
        }
    }
}
