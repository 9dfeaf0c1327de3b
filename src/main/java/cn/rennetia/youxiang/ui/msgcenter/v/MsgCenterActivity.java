/*
 * Message-center screen that shows the user's messages in a paged, swipeable list driven by
 * MsgCenterPresenter. initViews builds the list and requests page 1 as a full replacement. Later
 * pages come from the adapter's load-more callback, which compares the rows on screen with the
 * total the presenter last reported and uses the page number pushed back through setPageIndex.
 * Tapping a row opens a detail or web page through the presenter, and its position is kept so
 * onActivityResult can mark that row as read. Tapping delete records the message id and sends the
 * request, and removeItem later drops the row with that id.
 */
package cn.rennetia.youxiang.ui.msgcenter.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.MsgListAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.baselib.view.SwipeMenu;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.bean.MsgListBean;
import cn.rennetia.youxiang.ui.msgcenter.contract.MsgCenterContract;
import cn.rennetia.youxiang.ui.msgcenter.presenter.MsgCenterPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 系统消息
 */
@Route(path = "/app/MsgCenterActivity")
public class MsgCenterActivity extends BaseActivity implements MsgCenterContract.View2 {

    @BindView(R.id.rcv_msg_list)
    RecyclerView rcvMsgList;
    @BindView(R.id.llayout_no_msg)
    LinearLayout llayoutNoMsg;
    private MsgListAdapter adapter;
    /**
     * Next page to request, kept in step by the presenter through setPageIndex.
     */
    private int pageIndex = 1;
    private int totalCount=0;
    private int loadedCount=0;
    private MsgListBean msgData = new MsgListBean();
    private MsgCenterContract.Presenter presenter;
    private TitleHelper titleBar;//标题栏
    /**
     * This is the last tapped row. onActivityResult acts on this index.
     */
    private int clickedPosition;
    /**
     * The id of the row whose delete request is waiting for its response. removeItem removes it.
     */
    private String deletingId;
    /**
     * Raw total from the last list response. It is parsed into totalCount on each load-more
     * request; a blank value leaves totalCount unchanged.
     */
    private String totalCountText;//总条目数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new MsgCenterPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // 标题栏
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_system_msg);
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
        initMsgList();
        presenter.loadMsgList("1", true);
    }


    /**
     * 处理消息集合
     */
    private void initMsgList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvMsgList.setLayoutManager(manager);
        //加入分割线
        rcvMsgList.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL, R.drawable.contact_vertical_divider));
        adapter = new MsgListAdapter(R.layout.item_msg_list, msgData.result);
        //设置加载更多事件
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //当前条目数
                loadedCount=adapter.getData().size();
                Logger.log("当前条目数",loadedCount);
                // Example: with a total of 23 and pages of 10, after page 1 loadedCount is 10 and
                // pageIndex is 2, so page "2" is requested. After page 3 loadedCount is 23 and
                // loadMoreEnd stops further requests. While no total has arrived, totalCount stays
                // 0 and loading ends at once.
                if(StringUtils.isNotBlank(totalCountText)){
                    //总条目数
                    totalCount=Integer.parseInt(totalCountText);
                }
                String page = null;
                //判断是否已全部加载
                if(loadedCount >=totalCount){
                    adapter.loadMoreEnd();
                }else{
                    Logger.log("当前请求页码",pageIndex);
                    page=pageIndex+"";
                    // Passing false makes the presenter append the returned rows instead of
                    // replacing the list.
                    presenter.loadMsgList(page,false);
                }
            }
        }, rcvMsgList);

        //列表未满一页时不触发加载更多
        adapter.disableLoadMoreIfNotFullPage();
        //列表项子控件点击事件

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = null;
                String id=MsgCenterActivity.this.adapter.getData().get(position).id;
                // The position is stored for every child click, including delete, since both
                // branches read the row at this position.
                clickedPosition = position;

                switch (view.getId()) {
                    case R.id.swipe_view:
                        bundle=new Bundle();
                        bundle.putString("id",id);
                        bundle.putString("webType","3");
                        // Type 0 opens the built-in detail page and type 1 the web view page, both
                        // with the message id and webType "3". Any other type does nothing.
                        switch (MsgCenterActivity.this.adapter.getData().get(position).type){
                            //内置页面
                            case 0:
                                presenter.openPage("/app/MsgDetailsActivity","bundle",bundle);
                                break;
                            case 1:
                                presenter.openPage("/app/CommonWebViewActivity","bundle",bundle);
                                break;
                        }
                        break;
                    case R.id.llayout_delete:
                        // The id is kept instead of the position because rows can be appended
                        // before the delete response arrives; removeItem searches for this id.
                        deletingId = id;
                        presenter.deleteMsg(id);
                        SwipeMenu.closeOpenedMenu();
                        break;
                    default:
                        break;
                }
            }
        });
        rcvMsgList.setAdapter(adapter);
    }

    @Override
    public void setPresenter(MsgCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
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
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void setTotalCount(String totalcount) {
        totalCountText=totalcount;
    }

    @Override
    public void setMsgList(List<MsgListBean.Result> result) {
        // Replaces the whole data set. Unlike appendMsgList, it does not call loadMoreComplete.
        adapter.setNewData(result);
    }

    @Override
    public void appendMsgList(List<MsgListBean.Result> newList) {
        adapter.addData(newList);
        // Ends the adapter's loading state so the next scroll to the bottom can trigger another
        // page.
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreError() {
        // Marks the pending load-more as failed in the adapter instead of completing it.
        adapter.loadMoreFail();
    }

    @Override
    public void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            llayoutNoMsg.setVisibility(View.VISIBLE);
            // INVISIBLE hides each view but keeps its layout space.
            rcvMsgList.setVisibility(View.INVISIBLE);
        } else {
            llayoutNoMsg.setVisibility(View.INVISIBLE);
            rcvMsgList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeItem() {
        if(adapter!=null){
            int position = -1;
            // Linear search by the recorded id. If the row is no longer present, for example after
            // the list was replaced, nothing is removed.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(deletingId, adapter.getData().get(i).id)) {
                    position = i;
                    break;
                }
            }
            if (position < 0) {
                return;
            }
            // The backing list is edited directly and only the removed row is notified, so the
            // rest of the list is not rebound.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Results 3 and 115 mark the last
        // clicked row as read.
        switch (resultCode){
            case 3:
            case 115:
                if(adapter!=null){
                    // Only a row not already marked "1" is changed and refreshed, so revisiting a
                    // read message causes no redraw.
                    if(!TextUtils.equals("1",adapter.getData().get(clickedPosition).hasRead)){
                        adapter.getData().get(clickedPosition).hasRead ="1";
                        adapter.notifyItemChanged(clickedPosition);
                    }
                }
                break;
        }
    }
}
