/*
 * Shows the user's followed list and lets them unfollow an entry. initContext creates the
 * presenter, initViews hands it the RecyclerView and loads page "1" as a refresh, and onResume
 * repeats that load whenever the user is logged in. The presenter reports back through the view
 * interface. onRefreshFinished switches between the list and the empty layout, and onCancelClicked
 * asks for confirmation in a reused dialog before calling presenter.cancelAttention.
 */
package cn.rennetia.youxiang.ui.myattention.v;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.CancelAttentionDialog;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.myattention.contract.MyAttentionContract;
import cn.rennetia.youxiang.ui.myattention.presenter.MyAttentionPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 我的关注
 */
@Route(path = "/app/MyAttentionActivity")
public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.MyAttentionView {

    @BindView(R.id.rcvView)
    RecyclerView rcvView;
    @BindView(R.id.llayout_no_attention)
    LinearLayout llayoutNoAttention;

    /**
     * Created on the first unfollow request and then reused for later ones.
     */
    private CancelAttentionDialog dialog;
    private TitleHelper titleBar;
    private MyAttentionContract.MyAttentionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // initViews, onResume and the dialog's confirm button all call through this field, so it
        // has to be set here.
        presenter = new MyAttentionPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        initTitle();
    }

    @Override
    protected void initViews() {
        presenter.bindRecyclerView(rcvView);
        // The page is passed as a string, and true marks a refresh that replaces the list rather
        // than appending to it.
        presenter.loadPage("1", true);
    }

    private void initTitle() {
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_my_focus);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setPresenter(MyAttentionContract.MyAttentionPresenter presenter) {
        // Replaces the presenter that initContext built.
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns the base activity's visible flag, which lets the presenter tell whether the
        // screen can still take updates.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefreshFinished(boolean showEmpty) {
        // Exactly one of the empty placeholder and the list is visible after each call.
        if (showEmpty) {
            llayoutNoAttention.setVisibility(View.VISIBLE);
            rcvView.setVisibility(View.GONE);
        } else {
            llayoutNoAttention.setVisibility(View.GONE);
            rcvView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelClicked(final String attentionId, final int position) {
        if (dialog == null) {
            dialog = DialogFactory.createCancelAttentionDialog(this);
        }
        // The listener is set again on every call so that it captures this call's attentionId and
        // position. Keeping the first listener would cancel whichever item was clicked first.
        dialog.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the cancel request starts, so a second tap cannot fire
                // it again.
                dialog.dismiss();
                presenter.cancelAttention(attentionId, position);
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user keeps whatever list is already shown, with no reload.
        if (UserSession.isLoggedIn(this)) {
            presenter.loadPage("1", true);
        }
    }
}
