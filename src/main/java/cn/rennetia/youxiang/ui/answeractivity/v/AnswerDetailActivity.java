/*
 * Shows one question with its answers: a header with the question text, tag, time, answer count
 * and follow button sits above a paged ListView of answers. initContext builds the presenter, the
 * header and the adapter, then fires the question-detail request and the first answer-page
 * request. The presenter calls back into showQuestionDetail, showAnswers, showFollowed and
 * showUnfollowed to fill the views. The question id is read from the "id" string in the intent's
 * "bundle" extra. attentionStatus holds the follow state and decides whether a tap on the button
 * follows at once or opens the unfollow confirmation.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseListAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.BottomPopupWindow;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.AnswerDetailHolder;
import cn.rennetia.youxiang.model.AnswerListBean;
import cn.rennetia.youxiang.model.AnswerListInfo;
import cn.rennetia.youxiang.model.RequestDetailInfo;
import cn.rennetia.youxiang.ui.answeractivity.contract.AnswerDetailContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.QuestionDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through this router path; callers must put a "bundle" extra holding an "id" string, and
 * may add a "title".
 */
@Route(path = "/app/AnswerDetailActivity")
public class AnswerDetailActivity extends BaseActivity implements View.OnClickListener, AnswerDetailContract.AnswerDetailPresenter {

    @BindView(R.id.recycleview)
    public ListView recycleview;
    @BindView(R.id.my_answer_tv)
    public TextView my_answer_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;

    public TextView answerTv;
    public TextView tagsTv;
    public TextView timeTv;
    public Button focusBtn;
    public TextView answerNumTv;
    private TitleHelper titleBar;
    private MiddlePopup attentionDialog;
    private BottomPopupWindow reportWindow;
    private BottomPopupWindow adoptWindow;
    private BaseListAdapter adapter;
    private LayoutInflater inflater;
    private AnswerDetailContract.AnswerDetailView presenter;
    /**
     * Backing list for the adapter; showAnswers appends each page to it and empties it when page
     * is 1.
     */
    private List<AnswerListBean> answerList = new ArrayList<>();
    /**
     * Replaced by showQuestionDetail; its id is what the follow request and the answer screen use.
     */
    private RequestDetailInfo requestInfo = new RequestDetailInfo();
    /**
     * Page index starting at 1; with pageSize 10, page 3 covers answers 21 to 30.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total answer count from the last response, compared with page * pageSize to decide whether
     * another page exists.
     */
    private int totalCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void initViews() {

        /**
         * 已关注时点击关注按钮弹出的确认对话框
         * */
        attentionDialog = new MiddlePopup(this, titleBar.getLeftContainer());
        attentionDialog.setLeftMessage("确定");
        attentionDialog.setRightMessage("算了");
        attentionDialog.getFocusText().setTextSize(17);
        attentionDialog.getFocusText().setTextColor(getResources().getColor(R.color.color2E2E2E));
        attentionDialog.getFocusText().setText(R.string.txt_cancel_attention_msg);
        attentionDialog.setImageResource(R.drawable.set_pop_sorry);

        // This dialog only opens when attentionStatus is true. Confirm passes the question id and
        // the user id to the presenter. It leaves closing the dialog to showFollowed or
        // showUnfollowed.
        attentionDialog.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the question id from the intent, whereas the follow path in onClick uses
                // requestInfo.getId().
                presenter.unfollowQuestion(getIntent().getBundleExtra("bundle").getString("id"), UserSession.getUid(AnswerDetailActivity.this));
            }
        });
        attentionDialog.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionDialog.dismiss();
            }
        });

        // Both bottom windows built here are handed to each AnswerDetailHolder the adapter
        // creates.
        reportWindow = new BottomPopupWindow(this, titleBar.getLeftContainer(), "delete");
        reportWindow.setPayText("举报该回答");
        reportWindow.getCancelView().setText("取消");
        // Pull-to-refresh is off; only load-more at the bottom pages the list.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after a 2000 ms delay whether or not a request is
                // sent, so the spinner does not wait on the response.
                refresh_layout.finishLoadMore(2000);
                // More pages exist while totalCount exceeds the rows the loaded pages cover: with
                // totalCount 25 and pageSize 10, pages 1 and 2 advance (25 > 10, 25 > 20), page 3
                // stops (25 > 30 is false) and the toast shows.
                if (totalCount > page * pageSize) {
                    // page is raised before the request, so showAnswers sees a page above 1 and
                    // appends instead of clearing.
                    ++page;
                    requestAnswerList();
                } else {
                    ToastUtils.showToast(AnswerDetailActivity.this, R.string.no_more_data);
                }
            }
        });
        adoptWindow = new BottomPopupWindow(this, titleBar.getLeftContainer(), "window");
        adoptWindow.setPayText(getResources().getString(R.string.adopt_txt));
        adoptWindow.setStopUseText("确定");
    }


    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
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
        // A non-empty "title" becomes the center text, e.g. "X" shows as "X的提问"; an empty or
        // missing one falls back to the default string.
        if (!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString("title"))) {
            titleBar.setCenterText(getIntent().getBundleExtra("bundle").getString("title") + "的提问");
        } else {
            titleBar.setCenterTextResource(R.string.qa_det);
        }
    }

    /**
     * 初始化表头
     */
    private void initHeaderView() {
        // Inflated without a parent and added as a ListView header, so it scrolls with the answers
        // above the adapter rows.
        View headView = inflater.inflate(R.layout.answer_head_layout, null);
        answerTv = (TextView) headView.findViewById(R.id.answer_tv);
        tagsTv = (TextView) headView.findViewById(R.id.tags_tv);
        timeTv = (TextView) headView.findViewById(R.id.time_tv);
        focusBtn = (Button) headView.findViewById(R.id.focus_btn);
        answerNumTv = (TextView) headView.findViewById(R.id.answer_num_tv);
        recycleview.addHeaderView(headView);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Order matters here. presenter must exist before the requests below, and the header must
        // come before the adapter. focusBtn only exists after initHeaderView.
        presenter = new QuestionDetailPresenter(this);
        inflater = LayoutInflater.from(this);
        initHeaderView();
        initAnswerAdapter();
        my_answer_tv.setOnClickListener(this);
        focusBtn.setOnClickListener(this);
        requestRequestDetail();
        requestAnswerList();
    }

    private void requestRequestDetail() {
        // Each call builds a fresh request carrying only the question id and the current uid.
        RequestDetailInfo mInfo = new RequestDetailInfo();
        mInfo.request.id = getIntent().getBundleExtra("bundle").getString("id");
        mInfo.request.userId = UserSession.getUid(this);
        presenter.requestQuestionDetail(mInfo);
    }

    private void requestAnswerList() {
        AnswerListInfo mInfo = new AnswerListInfo();
        // page and pageSize go out as strings, e.g. page 2 is sent as "2".
        mInfo.request.page = "" + page;
        mInfo.request.pagesize = "" + pageSize;
        mInfo.request.questionId = getIntent().getBundleExtra("bundle").getString("id");
        mInfo.request.userId = UserSession.getUid(this);
        presenter.requestAnswerList(mInfo);
    }

    /**
     * 初始化adapter
     */
    private void initAnswerAdapter() {
        adapter = new BaseListAdapter(answerList, this) {
            @Override
            protected ItemViewHolder createViewHolder(Activity activity, int position) {
                // Each new holder gets this activity, the two shared bottom windows and the
                // question id from the intent.
                return new AnswerDetailHolder(AnswerDetailActivity.this, reportWindow, adoptWindow, getIntent().getBundleExtra("bundle").getString("id"));
            }
        };
        recycleview.setAdapter(adapter);
    }

    /**
     * Lets the presenter install itself; initContext also assigns one directly.
     */
    @Override
    public void setPresenter(AnswerDetailContract.AnswerDetailView presenter) {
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
    public void showQuestionDetail(RequestDetailInfo mInfo) {
        // A null mInfo leaves the header and requestInfo untouched.
        if (mInfo != null) {
            requestInfo = mInfo;
            answerTv.setText(mInfo.getRequestion());
            tagsTv.setText(mInfo.getTag());
            timeTv.setText(mInfo.getCreateDate());
            // Only the string "1" switches the button to followed; any other value leaves it as it
            // is and does not call showUnfollowed.
            if (mInfo.getAttentionStatus().equals("1")) {
                showFollowed();
            }
        }
    }

    @Override
    public void showAnswers(AnswerListInfo mInfo) {
        if (mInfo != null) {
            totalCount = mInfo.getTotalcount();
            // Page 1 replaces the list, whether it is the first load or a reload from
            // onActivityResult; later pages append.
            if (page == 1) {
                answerList.clear();
            }
            answerList.addAll(mInfo.getResult());
            // The count is answerList.size(), the rows loaded so far, not totalCount: with 25
            // answers on the server it reads 10 after the first page.
            answerNumTv.setText(getResources().getString(R.string.answer_num, "" + answerList.size()));
            adapter.notifyDataSetChanged();
        }
        // Runs even when mInfo is null, so the empty-state layout always matches what the list
        // holds.
        if (answerList.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFollowed() {
        focusBtn.setBackgroundResource(R.drawable.bg_f9_r5);
        focusBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        focusBtn.setText("已关注");
        // Closes the confirmation dialog if one was open; attentionStatus, set below, makes the
        // next button tap open that dialog.
        if (null != attentionDialog) {
            attentionDialog.dismiss();
        }
        attentionStatus = true;
    }

    /**
     * Boxed flag read by onClick; true means a tap asks to confirm unfollowing, false means a tap
     * follows.
     */
    private Boolean attentionStatus = false;

    @Override
    public void showUnfollowed() {
        focusBtn.setBackgroundResource(R.drawable.bg_orange_r5);
        focusBtn.setTextColor(getResources().getColor(R.color.color2E2E2E));
        focusBtn.setText("关注");
        if (null != attentionDialog) {
            attentionDialog.dismiss();
        }
        attentionStatus = false;
    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.my_answer_tv:
                bundle = new Bundle();
                // requestInfo is the empty default RequestDetailInfo until showQuestionDetail
                // delivers data.
                bundle.putString("questionId", requestInfo.getId());
                bundle.putString("questionDes", requestInfo.getRequestion());
                // Navigation happens only when checkLogin returns true; 102 is the request code
                // onActivityResult matches to reload the detail.
                if (UserSession.checkLogin(this, 102)) {
                    // The answer screen opens with request code 210; onActivityResult reloads the
                    // answers on result code 211.
                    RouterUtils.navigate("/app/MyAnswerActivity", "bundle", bundle, this, 210);
                }
                break;
            case R.id.focus_btn:
                // Followed: open the confirmation dialog; not followed: pass the login check, then
                // follow at once.
                if (attentionStatus == true) {
                    attentionDialog.showDropDown();
                } else {
                    if (UserSession.checkLogin(this, 102)) {
                        presenter.followQuestion(requestInfo.getId(), UserSession.getUid(this));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code, so a 211 result always reloads
        // answers from page 1, whatever request it answers.
        if (resultCode == 211) {
            no_data_layout.setVisibility(View.GONE);
            page = 1;
            answerList.clear();
            requestAnswerList();
        } else if (requestCode == 102) {
            // Any other result for request code 102, the code given to checkLogin here, fetches
            // the detail again with the uid now in UserSession.
            requestRequestDetail();
        }
    }
}
