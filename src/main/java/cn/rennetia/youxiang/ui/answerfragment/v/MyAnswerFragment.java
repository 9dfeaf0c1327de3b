/*
 * Lists, page by page, the answers given by the user whose id UserSession returns, and opens an
 * answer's detail on tap. getInstance hands out one shared instance; initData resets page and
 * list, builds the presenter and the list, and asks for page 1 through requestAnswers. Replies
 * arrive in showMyAnswers or onFailure. Load-more moves page forward only while totalCount exceeds
 * the rows asked for so far, and onFailure steps it back. When the list ends up empty an
 * empty-state message is shown.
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
import cn.rennetia.youxiang.model.MyAnswerFragmentInfo;
import cn.rennetia.youxiang.model.RequestBean;
import cn.rennetia.youxiang.ui.answerfragment.contract.MyAnswerContract;
import cn.rennetia.youxiang.ui.answerfragment.presenter.MyAnswerPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerFragment extends BaseFragment implements MyAnswerContract.MyAnswerView {
    /**
     * One instance is shared by every getInstance call until that instance is destroyed.
     */
    private static MyAnswerFragment instance;
    private MyAnswerContract.MyAnswerPresenter presenter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    private List<RequestBean> answerBeans = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private LayoutInflater inflater;
    private int totalCount;

    /**
     * The fragment is created on the first call, and that same object is returned on every later
     * call until it is destroyed.
     */
    public static MyAnswerFragment getInstance() {
        if (instance == null) {
            instance = new MyAnswerFragment();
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

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reuses the law list layout, which must also contain no_data_layout and no_data_tv for
        // the binding to succeed.
        return inflater.inflate(R.layout.frament_law_layout, null);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new MyAnswerPresenterImpl(this);
        // The same instance can be set up again, so page and the list are reset here; otherwise a
        // second initData would request a later page and append to old rows.
        page = 1;
        answerBeans.clear();
        initRecycler();
        requestAnswers();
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
                Bundle bundle = new Bundle();
                // position indexes answerBeans; the questioner's nickname and the id go to the
                // detail screen in a bundle stored under the key "bundle".
                RequestBean bean = answerBeans.get(position);
                bundle.putString("title", bean.getQuestionerNickName());
                bundle.putString("id", bean.getId());
                RouterUtils.navigate("/app/AnswerDetailActivity", "bundle", bundle);
            }
        });
        recycleview.setAdapter(adapter);
        // Pull-to-refresh is off; pages change only through load-more.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh_layout.finishLoadMore(2000);
                // With totalCount 12 and pageSize 10: page 1 gives 12 > 10 and asks for page 2,
                // then page 2 gives 12 > 20, false, so the no-more-data toast shows.
                if (totalCount > page * pageSize) {
                    page++;
                    requestAnswers();
                } else {
                    ToastUtils.showToast(getContext(), R.string.no_more_data);
                }
            }
        });
    }

    private void requestAnswers() {
        MyAnswerFragmentInfo info = new MyAnswerFragmentInfo();
        // Asks for answers whose answerer is the current user, with page and pageSize sent as
        // strings.
        info.request.answerer = UserSession.getUid(getContext());
        info.request.page = "" + page;
        info.request.pagesize = "" + pageSize;
        presenter.loadMyAnswers(info);
    }

    @Override
    public void setPresenter(MyAnswerContract.MyAnswerPresenter presenter) {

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
        // Steps back the page++ from load-more after a failed request, so the next load-more asks
        // for that page again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showMyAnswers(MyAnswerFragmentInfo info) {
        if (info!=null){
            totalCount=info.getTotalcount();
            // Page 1 replaces the list and later pages append; a null info leaves list and
            // totalCount as they were.
            if (page==1){
                answerBeans.clear();
            }
            answerBeans.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }
        // Checked after every reply, including a null one, so an empty first page shows the
        // empty-state message.
        if (answerBeans.size()==0){
            no_data_layout.setVisibility(View.VISIBLE);
            no_data_tv.setText("你还未做任何回答~");
        }

    }
}
