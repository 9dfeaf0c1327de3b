/*
 * Lists, page by page, the questions the current user follows, opening an item's answer detail on
 * tap. getInstance hands out one shared instance. initData builds the presenter and the list but
 * sends no request; every fetch goes through loadData, which the load-more listener calls after
 * raising page. Replies arrive in showAttentionQuestions, which fills the list or shows an
 * empty-state message, or in onFailure, which steps page back.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cn.rennetia.youxiang.holder.RequestHolder;
import cn.rennetia.youxiang.model.RequestBean;
import cn.rennetia.youxiang.model.RequsetInfo;
import cn.rennetia.youxiang.ui.answerfragment.contract.AttentionContract;
import cn.rennetia.youxiang.ui.answerfragment.presenter.AttentionPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends BaseFragment implements AttentionContract.AttentionView {
    /**
     * One instance is shared by every getInstance call until that instance is destroyed.
     */
    private static MyAttentionFragment instance;
    private AttentionContract.AttentionPresenter presenter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    private BaseRecyclerAdapter adapter;
    private List<RequestBean> answerBeans = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private LayoutInflater inflater;

    /**
     * Creates the fragment on the first call and returns that object on every later call until
     * onDestroy clears it.
     */
    public static MyAttentionFragment getInstance() {
        if (instance == null) {
            instance = new MyAttentionFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the object being destroyed clears the field, so destroying an older object leaves a
        // newer shared instance in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void loadData() {
        // Builds the request from the current page, pageSize and user id; page is 1 until
        // load-more raises it.
        RequsetInfo info=new RequsetInfo();
        info.request.page=""+page;
        info.request.pagesize=""+pageSize;
        info.request.userId= UserSession.getUid(getContext());
        presenter.loadAttentionQuestions(info);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        return inflater.inflate(R.layout.frament_law_layout,null);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter=new AttentionPresenterImpl(this);
        // No request is sent here; page 1 is fetched only when loadData runs.
        initRecycler();
    }

    private void initRecycler() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<RequestBean>(answerBeans, getActivity()) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup arg0, int arg1) {
                return new RequestHolder(inflater.inflate(R.layout.answer_recl_item, null));
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes answerBeans; the nickname and id reach the detail screen in a
                // bundle stored under the key "bundle".
                RequestBean bean=answerBeans.get(position);
                bundle.putString("title",bean.getQuestionerNickName());
                bundle.putString("id",bean.getId());
                RouterUtils.navigate("/app/AnswerDetailActivity", "bundle", bundle);
            }
        });
        // Pull-to-refresh is off; pages change only through load-more.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh_layout.finishLoadMore(2000);
                // With totalCount 30 and pageSize 10: page 2 gives 30 > 20 and fetches page 3,
                // then page 3 gives 30 > 30, false, so the no-more-data toast shows.
                if (totalCount > page*pageSize){
                    page++;
                    loadData();
                }else {
                    ToastUtils.showToast(getContext(),R.string.no_more_data);
                }
            }

        });
        recycleview.setAdapter(adapter);
    }

    @Override
    public void setPresenter(AttentionContract.AttentionPresenter presenter) {
        // Replaces the presenter that initData created.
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
        // Undoes the page++ from load-more after a failed fetch, so the next load-more asks for
        // that page again.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void showAttentionQuestions(RequsetInfo info) {
        // A null or empty result leaves the list and totalCount untouched; for example, an empty
        // page 2 keeps the page-1 rows while page stays 2.
        if (info!=null&&info.getResult().size()>0){
            if (page==1){
                answerBeans.clear();
            }
            totalCount=info.getTotalcount();
            answerBeans.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }
        // Checked after every reply, so an empty first page shows the empty-state message.
        if (answerBeans.size()==0){
            no_data_layout.setVisibility(View.VISIBLE);
            no_data_tv.setText("你还未关注任何问题~");
        }
    }
}
