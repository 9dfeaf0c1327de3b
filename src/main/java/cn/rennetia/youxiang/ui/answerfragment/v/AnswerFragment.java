/*
 * Shows a paged list of RequestBean questions and lets the user ask a new one or filter the list.
 * The fragment is its own RequestView: requestData or requestFiltered builds a RequsetInfo with
 * the current page and size and hands it to a RequestPresenterImpl. Its showRequests callback
 * merges the returned page into items, records totalCount and toggles the empty-data layout.
 * Load-more advances page while totalCount shows rows remain, and results from the ask and filter
 * screens reset to page 1 and reload.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.RequestHolder;
import cn.rennetia.youxiang.model.RequestBean;
import cn.rennetia.youxiang.model.RequsetInfo;
import cn.rennetia.youxiang.ui.answerfragment.contract.RequestContract;
import cn.rennetia.youxiang.ui.answerfragment.presenter.RequestPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends BaseFragment implements View.OnClickListener, RequestContract.RequestView {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static AnswerFragment instance;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    private List<RequestBean> items = new ArrayList<>();
    @BindView(R.id.answer_img)
    public ImageView answer_img;
    @BindView(R.id.no_data_layout)
    public LinearLayout no_data_layout;//没有数据的时候显示借此LinearLayout

    /**
     * Page number sent to the server, starting at 1; showRequests treats page 1 as a fresh list
     * and later pages as appends.
     */
    private int page = 1;
    private int pageSize = 10; //默认设置每次访问接口的拉取的item个数
    //问题请求
    private RequestContract.RequestPresenter presenter;
    private RequsetInfo request;//传到后台的request信息
    private BaseRecyclerAdapter adapter;
    private LayoutInflater inflater;

    /**
     * Row total from the last non-empty reply; load-more compares it with page * pageSize.
     */
    private int totalCount;
    /**
     * Filter tag from the last filter result. A non-empty tag makes showRequests clear the list on
     * a page-1 reply even when that reply is empty.
     */
    private String tag;

    public static AnswerFragment getInstance() {
        if (instance == null) {
            instance = new AnswerFragment();
        }

        return instance;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.frament_answer_layout, null);

    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Each call builds a new presenter and an unfiltered request, with empty requestion and tag,
     * for the current page. Load-more reaches here through loadData, so later pages are also sent
     * unfiltered.
     */
    public void requestData() {
        presenter = new RequestPresenterImpl(this);
        request = new RequsetInfo();
        request.request.page= page + "";
        request.request.pagesize = pageSize + "";
        request.request.requestion = "";
        request.request.tag = "";
        presenter.loadRequests(request);
    }

    /**
     * Keeps an existing presenter but sends the given filter values with the current page.
     */
    private void requestFiltered(String tag, String requestion) {
        if (presenter == null) {
            presenter = new RequestPresenterImpl(this);
        }
        request = new RequsetInfo();
        request.request.page= page + "";
        request.request.pagesize = pageSize + "";
        request.request.requestion = requestion;
        request.request.tag = tag;
        presenter.loadRequests(request);
    }


    @Override
    protected void initView() {
        super.initView();
        initAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);
        answer_img.setOnClickListener(this);
        // Pull-to-refresh is off; only load-more is enabled.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refresh) {
                // Ends the load-more indicator after a 2000 ms delay, whether or not a reply has
                // arrived.
                refresh_layout.finishLoadMore(2000);
                // Example: with totalCount 25 and pageSize 10, pages 1 and 2 cover 20 rows, so 25
                // > 20 loads page 3. On page 3, 25 > 30 fails and the no-more-data toast shows.
                if (totalCount > page * pageSize) {
                    page += 1;
                    loadData();
                } else {
                    ToastUtils.showToast(getContext(), R.string.no_more_data);
                }
            }
        });
    }

    @Override
    public void setPresenter(RequestContract.RequestPresenter presenter) {
        this.presenter = presenter;
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<RequestBean>(items, getActivity()) {

            @Override
            protected RecyclerItemHolder<RequestBean> onCreateItemHolder(ViewGroup parent, int viewType) {
                // Uses the inflater saved in createView, so createView must have run before rows
                // are created.
                return new RequestHolder(inflater.inflate(R.layout.answer_recl_item, null));
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // position indexes items; the detail screen gets the questioner's nickname as its
                // title and the item id.
                RequestBean bean = items.get(position);
                bundle.putString("title", bean.getQuestionerNickName());
                bundle.putString("id",bean.getId());
                RouterUtils.navigate("/app/AnswerDetailActivity","bundle",bundle);
            }
        });
    }

    @Override
    public boolean isActive() {
        return false;//默认未激活
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFailure(String failureMsg) {

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void showRequests(RequsetInfo info) {
        // A filtered page-1 reply clears old rows even when it is empty, so a filter with no
        // matches ends on the empty layout.
        if (!TextUtils.isEmpty(tag) && page == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // getResult() must be non-null whenever info is. An empty result leaves items and
        // totalCount unchanged.
        if (info != null && info.getResult().size() > 0) {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                items.clear();
            }
            totalCount = info.getTotalcount();
            items.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }
        // The empty layout follows items after every reply, including a failed parse that passes
        // null.
        if (items.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answer_img:
                // Starts the ask screen with request code 214, which onActivityResult matches.
                RouterUtils.navigateForResult("/app/AskQuestionActivity", this.getActivity(), 214);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 214 with 215 reloads the unfiltered first page; 220 with 221 reads the filter values
        // from the returned bundle and reloads page 1 filtered.
        if (requestCode == 214 && resultCode == 215) {
            //重新拉取数据
            page = 1;
            // Rows are cleared up front because showRequests clears on page 1 only when the reply
            // has rows or tag is set.
            items.clear();
            loadData();
        } else if (requestCode == 220 && resultCode == 221) {
            //按筛选条件拉取数据
            page = 1;
            // Without data nothing reloads, though page has already been reset to 1.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                // tag stays in the field, so later showRequests calls still see it after a plain
                // reload.
                tag = bundle.getString("tag", "");
                String requestion = bundle.getString("requsetion", "");
                requestFiltered(tag, requestion);
            }
        }
    }


}
