/*
 * Shows the current user's own questions as a paged list with load-more only, backed by a
 * QuestionPresenterImpl. initViews creates the presenter, builds the list and requests page 1.
 * Each load-more advances page only while totalCount exceeds what earlier pages cover, and
 * showMyQuestions replaces the list on page 1 and appends otherwise. onFailure steps page back so
 * the next load-more asks for the same page again. One static instance is shared through
 * getInstance and cleared in onDestroy.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.model.RequestBean;
import cn.rennetia.youxiang.model.RequsetInfo;
import cn.rennetia.youxiang.ui.answerfragment.contract.QuestionContract;
import cn.rennetia.youxiang.ui.answerfragment.presenter.QuestionPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问
 */


public class MyQuestionFragmet extends BaseFragment implements QuestionContract.QuestionView{

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    /**
     * Kept from createView because the list's item holders inflate their rows with it.
     */
    private LayoutInflater inflater;

    private List<RequestBean> questions = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * One-based page index sent with every request and advanced by load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total number of questions reported by the last response; starts at 0, so load-more asks for
     * nothing until a first page has arrived.
     */
    private int totalCount;
    /**
     * Single instance handed out by getInstance.
     */
    private static MyQuestionFragmet instance;
    private QuestionContract.QuestionPresenter presenter;

    public static MyQuestionFragmet getInstance() {
        if (instance == null) {
            instance = new MyQuestionFragmet();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the stored instance clears the field, so destroying some other copy does not drop a
        // live one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without a parent, so layout params from the root of the XML are not resolved
        // against the container.
        return inflater.inflate(R.layout.frament_law_layout, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created here rather than through setPresenter. It has to exist before requestQuestions,
        // and initList must run first because showMyQuestions writes into the adapter.
        presenter = new QuestionPresenterImpl(this);
        initList();
        requestQuestions();
    }

    private void requestQuestions() {

        RequsetInfo requsetInfo = new RequsetInfo();
        // Page and page size travel as strings; questioner is the uid from UserSession.
        requsetInfo.request.page = "" + page;
        requsetInfo.request.pagesize = "" + pageSize;
        requsetInfo.request.questioner = UserSession.getUid(getContext());

        presenter.loadMyQuestions(requsetInfo);
    }

    private void initList() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<RequestBean>(questions, getActivity()) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Rows come from the inflater saved in createView, so that field must be set
                // before the adapter builds any row.
                return new RecyclerItemHolder<RequestBean>(inflater.inflate(R.layout.my_question_fragment_recl_item, parent, false)) {
                    private TextView questionText;
                    private View rootView;

                    {
                        // The row root is captured once per holder; ques_tv is looked up again on
                        // each bind.
                        rootView = getRootView();
                    }

                    @Override
                    public void bindView(Activity hostActivity, RequestBean requestBean, int positionInAdapter) {
                        super.bindView(hostActivity, requestBean, positionInAdapter);
                        questionText = (TextView) rootView.findViewById(R.id.ques_tv);
                        questionText.setText(requestBean.getRequestion());
                    }
                };
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the questions list that was handed to the adapter, so both
                // must stay in step.
                RequestBean requestBean = questions.get(position);
                bundle.putString("title", requestBean.getQuestionerNickName());
                bundle.putString("id", requestBean.getId());
                // The questioner's nick name goes as "title" and the question id as "id", inside a
                // bundle stored under "bundle".
                RouterUtils.navigate("/app/AnswerDetailActivity", "bundle", bundle);
            }
        });

        recycleview.setAdapter(adapter);

        // Pull-to-refresh is off, so page 1 is loaded only once, from initViews.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 2000 ms whether or not a request is
                // sent.
                refresh_layout.finishLoadMore(2000);
                // With pageSize 10, page 2 and totalCount 25, 25 > 20, so page 3 is requested;
                // with totalCount 20 the "no more data" toast shows instead.
                if (totalCount > page * pageSize) {
                    page++;
                    requestQuestions();
                } else {
                    ToastUtils.showToast(getContext(), R.string.no_more_data);
                }
            }
        });
    }

    @Override
    public void setPresenter(QuestionContract.QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String message) {
        // Undoes the increment made in onLoadMore, so the failed page is retried; page 1 never
        // drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showMyQuestions(RequsetInfo requsetInfo) {
        // A null result skips the update but still reaches the empty-state check.
        if (requsetInfo != null) {
            totalCount = requsetInfo.getTotalcount();
            // Only the first page replaces the list; later pages append.
            if (page == 1) {
                questions.clear();
            }
            questions.addAll(requsetInfo.getResult());
            adapter.notifyDataSetChanged();
        }
        if (questions.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
            no_data_tv.setText("你还没有提问哟~");
        }
    }
}
