/*
 * Shows a paged list of strategy entries filtered by a title keyword, and opens a detail screen
 * for a tapped entry. initContext creates the presenter and a StrategyInfo request, starts the
 * first load, and sets up the list, the search box and the load-more listener. Each load writes
 * page, page size and keyword into the request and asks the presenter to fetch it. The presenter
 * then calls onStrategyInfoLoaded, which replaces or appends rows. The search, load-more and
 * callback paths all share page, pageSize, keyword and totalCount.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.StrategyViewHolder;
import cn.rennetia.youxiang.model.StrategyBean;
import cn.rennetia.youxiang.model.StrategyInfo;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyInfoContract;
import cn.rennetia.youxiang.ui.strategy.presenter.StrategyPagePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/StrategyActivity")
public class StrategyActivity extends BaseActivity implements View.OnClickListener,
		StrategyInfoContract.View2 {

	private StrategyInfoContract.StrategyInfoPresenter presenter;
	private StrategyInfo strategyInfo;
	//列表数据
	private List<StrategyBean> strategyList = new ArrayList<>();
	//列表适配器
	private BaseRecyclerAdapter adapter;
	private LayoutInflater inflater;
	//页面
	private int page = 1;
	//页长
	private int pageSize = 20;
	//总条数
	private int totalCount;
	/**
	 * Sent as the title filter on every request. It starts as the bundle's title, empty when none
	 * is given, and a search replaces it.
	 */
	private String keyword = "";
	@BindView(R.id.back_layout)
	public LinearLayout back_layout;
	@BindView(R.id.search_edt)
	public EditText search_edt;
	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refresh_layout;
	@BindView(R.id.recycleview)
	public RecyclerView recycleview;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_strategy;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initContext() {
		super.initContext();
		inflater = LayoutInflater.from(this);
		presenter = new StrategyPagePresenter(this);
		back_layout.setOnClickListener(this);

		// Must exist before loadStrategyList, which fills its request and hands it to the
		// presenter.
		strategyInfo = new StrategyInfo();
		// A title in the bundle is the first filter; loadStrategyList sends the keyword as the title.
		keyword = getIntent().getBundleExtra("bundle").getString("title", "");
		loadStrategyList();
		initAdapter();
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);
		search_edt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the Enter key starts a search. Returning false lets the key event still
				// reach the EditText.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// 隐藏键盘
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// An empty box leaves the keyword and the list as they are. A search resets to
					// page 1, so the callback clears the old rows. It also sets the page size to
					// 10, and later load-more pages keep using 10.
					if (!TextUtils.isEmpty(search_edt.getText())) {
						page = 1;
						pageSize = 10;
						keyword = search_edt.getText().toString();
						loadStrategyList();
					}
				}
				return false;
			}
		});
	}

	/**
	 * Copies the current paging and keyword into the shared request as strings; page 2 with
	 * pageSize 20 becomes "2" and "20". It then hands the request to the presenter and starts the
	 * fetch. Results arrive through onStrategyInfoLoaded.
	 */
	private void loadStrategyList() {
		strategyInfo.request.page = page + "";
		strategyInfo.request.pagesize = pageSize + "";
		strategyInfo.request.title = keyword;
		presenter.setStrategyInfo(strategyInfo);
		presenter.loadStrategyInfo();
	}


	/**
	 * Replaces the presenter built in initContext. Later loads and onStrategyInfoLoaded use
	 * whichever presenter was set last.
	 */
	@Override
	public void setPresenter(StrategyInfoContract.StrategyInfoPresenter presenter) {
		this.presenter = presenter;
	}

	//初始化适配器
	private void initAdapter() {
		adapter = new BaseRecyclerAdapter(strategyList, this) {
			@Override
			protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
				//解析viewholder
				return new StrategyViewHolder(inflater.inflate(R.layout.strategy_recl_item, parent, false), StrategyActivity.this);
			}
		};
		// Pull-down refresh is off; only load-more at the bottom of the list is active.
		refresh_layout.setEnableRefresh(false);
		refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Closes the load-more indicator after a 2000 ms delay, whether or not another
				// page is requested.
				refresh_layout.finishLoadMore(2000);
				// More rows exist while totalCount is above the rows requested so far. With
				// totalCount 45 and pageSize 20, page 2 covers 40 rows, so page 3 loads. On page
				// 3, 60 is not below 45, so the no-more-data toast shows.
				if (totalCount > (page * pageSize)) {
					page = page + 1;
					loadStrategyList();
				} else {
					ToastUtils.showToast(StrategyActivity.this, R.string.no_more_data);
				}
			}
		});
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				// position indexes strategyList, the same list the adapter displays. The detail
				// screen receives that entry's id as newsId.
				bundle.putString("newsId", strategyList.get(position).getId());
				bundle.putString("objectType", "5");
				RouterUtils.navigate("/app/StrategyDetailActivity", "bundle", bundle);
			}
		});
	}

	@Override
	public boolean isActive() {
		// Reports the visible flag inherited from BaseActivity.
		return this.visible;
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void onFailure(String desc) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		// Only the back area reacts; it closes the screen, and any other id is ignored.
		switch (v.getId()) {
			case R.id.back_layout:
				finish();
				break;
			default:
		}
	}

	@Override
	public void onStrategyInfoLoaded() {
		strategyInfo = presenter.getStrategyInfo();
		// Kept for the load-more check, which compares it with page times pageSize.
		totalCount = strategyInfo.getTotalcount();
		// Page 1 replaces the list, on the first load or a new search. Later pages append to it. A
		// null result on page 1 leaves the list empty.
		if (page == 1) {
			strategyList.clear();
		}
		if (strategyInfo.getResult() != null) {
			strategyList.addAll(strategyInfo.getResult());
		}
		adapter.notifyDataSetChanged();
	}
}
