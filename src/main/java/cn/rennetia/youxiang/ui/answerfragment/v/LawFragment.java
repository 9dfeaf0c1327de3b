/*
 * Shows a paged list of legal questions and lets the user phone an online lawyer. initData builds
 * the presenter, the list and the call popup, then asks the presenter for the online lawyer and
 * for page 1. The presenter replies through showOnlineLawers, showLawQuestions or onFailure.
 * Load-more raises page and repeats requestLaws, and onFailure steps page back so the same page is
 * asked for again. A tap on the popup's right text starts the CALL_PHONE permission flow, whose
 * granted path dials answerPhone.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.holder.LawHolder;
import cn.rennetia.youxiang.model.LawBean;
import cn.rennetia.youxiang.model.LawInfo;
import cn.rennetia.youxiang.model.OnlineLawer;
import cn.rennetia.youxiang.net.LawerCallHelper;
import cn.rennetia.youxiang.ui.answerfragment.contract.LawContract;
import cn.rennetia.youxiang.ui.answerfragment.presenter.LawPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 法律fragment
 */
@RuntimePermissions
public class LawFragment extends BaseFragment implements View.OnClickListener, LawContract.LawView {

    @BindView(R.id.call_lawer_img)
    public ImageView call_lawer_img;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.view)
    public View view;

    /**
     * Backing list for the adapter; showLawQuestions empties it for page 1 and appends every later
     * page.
     */
    private List<LawBean> lawBeans = new ArrayList();
    private BaseRecyclerAdapter adapter;
    /**
     * 1-based page of the latest request; with pageSize and totalCount it decides whether
     * load-more asks for another page.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private LayoutInflater inflater;
    private MiddlePopup callDialog;
    /**
     * Starts true, so a tap on the popup's right text requests the permission even before the
     * online-lawyer reply arrives; showOnlineLawers sets it false on a null lawyer.
     */
    private Boolean lawerOnline = true;
    /**
     * Number dialled by callPhone, taken from the online lawyer in showOnlineLawers.
     */
    private String answerPhone = "";

    private LawContract.LawPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept because the adapter inflates each row with it later, after this method has
        // returned.
        this.inflater = inflater;
        return inflater.inflate(R.layout.frament_law_layout, null);
    }

    @Override
    protected void loadData() {

    }

    private void initRecycler() {
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built over lawBeans, so the rows follow that list once notifyDataSetChanged is called.
        adapter = new BaseRecyclerAdapter<LawBean>(lawBeans, getActivity()) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup arg0, int arg1) {
                return new LawHolder(inflater.inflate(R.layout.law_fragment_recl_item, null));
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes lawBeans; the id travels to the detail screen inside a bundle
                // stored under the key "bundle".
                bundle.putString("id",lawBeans.get(position).getId());
                RouterUtils.navigate("/app/LawDetailActivity", "bundle", bundle);
            }
        });
        recycleview.setAdapter(adapter);
        // Pull-to-refresh is off, so only load-more at the bottom moves through pages.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ends the footer animation after 2000 ms whether or not a request is sent.
                refresh_layout.finishLoadMore(2000);
                // With totalCount 25 and pageSize 10: page 1 gives 25 > 10 and asks for page 2,
                // page 2 gives 25 > 20 and asks for page 3, page 3 gives 25 > 30, false, so the
                // no-more-data toast shows.
                if (totalCount > page*pageSize){
                    page++;
                    requestLaws();
                }else {
                    ToastUtils.showToast(getContext(),R.string.no_more_data);
                }
            }

        });
        call_lawer_img.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        presenter=new LawPresenterImpl(this);
        initRecycler();
        call_lawer_img.setVisibility(View.VISIBLE);
        //初始化dialog
        callDialog= LawerCallHelper.createPopup(getActivity(),view);
        // Sends taps on the popup's right text into the same onClick that handles call_lawer_img.
        callDialog.getRightText().setOnClickListener(this::onClick);
        presenter.loadOnlineLawers();
        requestLaws();
    }

    private void requestLaws() {
        LawInfo info=new LawInfo();
        // page and pageSize are sent as strings, with the user id from UserSession.
        info.request.page=""+page;
        info.request.pagesize=""+pageSize;
        info.request.userId= UserSession.getUid(getContext());
        presenter.loadLawQuestions(info);
    }

    @Override
    public void setPresenter(LawContract.LawPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onFailure(String error) {
        // Undoes the page++ made by load-more, so the next load-more asks for the same page again.
        // Example: page 3 fails, page drops to 2, and with totalCount 25 the next load-more asks
        // for page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_lawer_img:
                callDialog.showAtBottom();
                break;
            case R.id.right_tv:
                // The call goes through CallPhonePermissions instead of invoking
                // callPhone directly.
                if (lawerOnline) {
                    CallPhonePermissions.requestCallPhone(this);
                }
                break;
        }
    }

    @Override
    public void showLawQuestions(LawInfo info) {
        if (info!=null){
            totalCount=info.getTotalcount();
            // Page 1 replaces the list and later pages append to it; a null info changes neither
            // the list nor totalCount.
            if (page==1){
                lawBeans.clear();
            }
            lawBeans.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOnlineLawers(OnlineLawer lawer) {
        if (lawer!=null){
            lawerOnline=true;
            //初始化dialog,并给上面tv赋值
            answerPhone=lawer.getAnswerPhone();
            // Fills the popup with this lawyer's details through LawerCallHelper.
            LawerCallHelper.showOnlineLawer(lawer,callDialog,getContext());
        }else {
            lawerOnline=false;
        }
    }

    /**
     * PermissionsDispatcher runs this only once CALL_PHONE has been granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        LawerCallHelper.callPhone(getActivity(),answerPhone);
    }

    /**
     * Runs when the user refuses CALL_PHONE; only a toast is shown and nothing is dialled.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPermissionDenied() {
        ToastUtils.showToast(getContext(), R.string.call_premission);
    }

    /**
     * Runs when the user has refused CALL_PHONE for good, so a settings dialog is offered instead
     * of a new request.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPermissionNeverAskAgain() {
        showSettingsDialog(getString(R.string.call_premission), 100);

    }

    /**
     * Explains why the permission is needed; the request goes ahead or is cancelled through the
     * PermissionRequest passed in.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhone(PermissionRequest request) {
        showPermissionDialog(getString(R.string.txt_ocr_no_per_expl),getString(R.string.txt_ocr_no_per_call_msg),request, getActivity());
    }


    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so the annotated CALL_PHONE callbacks above learn the user's answer.
        CallPhonePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
