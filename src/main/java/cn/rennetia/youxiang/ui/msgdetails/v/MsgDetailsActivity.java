/*
 * Displays one push message. The message ID comes from the launching intent's "bundle" extra under
 * "id" and is passed to the presenter, whose answer fills three bound text views with the title,
 * date and content. The presenter is created in initContext and must exist by the time initViews
 * asks it to load. isActive reports the inherited visible flag, which the presenter checks before
 * sending a request and before delivering the result. The loading and failure hooks do nothing, so
 * a failed request leaves the fields as the layout set them.
 */
package cn.rennetia.youxiang.ui.msgdetails.v;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;
import cn.rennetia.youxiang.ui.msgdetails.contract.MsgDetailsContract;
import cn.rennetia.youxiang.ui.msgdetails.presenter.MsgDetailsPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 推送消息详情
 */
@Route(path = "/app/MsgDetailsActivity")
public class MsgDetailsActivity extends BaseActivity implements MsgDetailsContract.MsgDetailsView {

    private TitleHelper titleBar;
    private MsgDetailsContract.MsgDetailsPresenter presenter;

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new MsgDetailsPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_system_msg);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's back button returns result code 115 to the starting screen
                // before closing.
                setResult(115);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        Bundle params = getIntent().getBundleExtra("bundle");
        // A missing id falls back to an empty string, which is still passed to the presenter.
        String id = params.getString("id","");
        presenter.loadDetail(id);
    }

    @Override
    public void onSuccess(MsgDetailsContract.MsgDetailsPresenter presenter) {
        // Replaces the presenter built in initContext, so any later loads go through the presenter
        // supplied here.
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {
        //do nothing
    }

    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void onFailure(String msg) {
        //do nothing
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDetail(MsgDetailBean msgDetailBean) {
        if (msgDetailBean != null) {
            tvMsgTitle.setText(msgDetailBean.title);
            tvMsgDate.setText(msgDetailBean.createDate);
            tvMsgContent.setText(msgDetailBean.content);
        }
    }

}
