/*
 * Shows the ticket list of one scenic spot and hands a chosen ticket to the purchase screen.
 * initContext creates the presenter, the inflater and the list adapter, and registers with
 * EventBus. initViews then reads the spot id from the intent and asks the presenter to load
 * tickets. The tickets come back through showTicketsInfo and are appended to the shared tickets
 * list behind the adapter. Tapping a row opens /app/BuyTicketsActivity only after a login check,
 * and any MessageEvent posted on the default bus closes the screen.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.model.MessageEvent;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.TicketViewHolder;
import cn.rennetia.youxiang.model.ScenicTicketsBean;
import cn.rennetia.youxiang.model.ScenicTicketsInfo;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicTicketsContract;
import cn.rennetia.youxiang.ui.scenic.presenter.ScenicTicketPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 景区门票
 */
@Route(path = "/app/ScenicTicketsActivcity")
public class ScenicTicketsActivcity extends BaseActivity implements ScenicTicketsContract.View2 {

	/**
	 * Filled by the companion binding class; initTicketList dereferences it, so binding has to
	 * happen before initContext runs.
	 */
	@BindView(R.id.recycleview)
	public RecyclerView recycleview;
	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refreshLayout;

	/**
	 * Created in initContext and replaceable through setPresenter; initViews calls it, so
	 * initContext has to run first or initViews throws a NullPointerException.
	 */
	private ScenicTicketsContract.Presenter presenter;
	/**
	 * Used each time the adapter creates a row holder, so it must be set before the list is shown.
	 */
	private LayoutInflater inflater;

	/**
	 * Replaced on each initTicketList call; showTicketsInfo notifies this field, which is always
	 * the adapter most recently set on recycleview.
	 */
	private BaseRecyclerAdapter adapter;//recyclerView adapter
	/**
	 * One list shared by every adapter instance and by the click handler; entries are only
	 * appended, never removed.
	 */
	private List<ScenicTicketsBean> tickets = new ArrayList<>();

	private ScenicTicketsInfo ticketsInfo;//门票对象

	@Override
	protected int getLayoutId() {
		return R.layout.activity_scenice_ticket;
	}

	@Override
	protected void initViews() {

		initTicketList();

		ticketsInfo = new ScenicTicketsInfo();
		// The intent must carry a "bundle" extra holding "secnicId"; without the bundle,
		// getBundleExtra returns null and this line throws a NullPointerException.
		ticketsInfo.request.secnicId = getIntent().getBundleExtra("bundle").getString("secnicId");
		presenter.loadTicketsInfo(ticketsInfo);
	}

	private TitleHelper titleBar;

	@Override
	protected void onBindComplete() {
		super.onBindComplete();
		titleBar = new TitleHelper(this);
		titleBar.setCenterTextResource(R.string.scenic_ticket);
		titleBar.showLine();
		titleBar.setLeftImageResource(R.drawable.nav_icon_back);
		titleBar.setLeftTextResource(R.string.txt_common_back);
		titleBar.setRootBackgroundResource(R.color.colorWhite);
		// The left side of the title bar works as a back button and just finishes the activity.
		titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}


	@Override
	protected void initContext() {
		super.initContext();
		this.presenter = new ScenicTicketPresenter(this);
		this.inflater = LayoutInflater.from(this);
		// initTicketList also runs in initViews. Each call installs a new layout manager and
		// adapter over the same tickets list.
		initTicketList();
		// Paired with the unregister in onDestroy; without it the bus would keep holding this
		// activity after it is destroyed.
		EventBus.getDefault().register(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Any MessageEvent closes this screen, whatever it contains; delivery happens on the main
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final MessageEvent event) {
		finish();
	}

	/**
	 * 初始化recyclerView
	 */
	private void initTicketList() {
		// A new layout manager is installed on every call, so calling this twice leaves only the
		// latest one in use.
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BaseRecyclerAdapter(tickets, this) {
			@Override
			protected RecyclerItemHolder onCreateItemHolder(ViewGroup viewGroup, int position) {
				// The position argument is ignored; every row inflates the same ticket item layout
				// into a TicketViewHolder.
				return new TicketViewHolder(inflater.inflate(R.layout.sencinc_ticket_tiem, viewGroup, false));
			}
		};
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// When checkLogin returns false the tap does nothing further here; the value 102
				// is passed to it unchanged.
				if (UserSession.checkLogin(ScenicTicketsActivcity.this, 102)) {
					Bundle bundle = new Bundle();
					// position indexes the shared tickets list, so it matches the tapped row only
					// while the list still holds what the adapter showed.
					bundle.putString("scenicId", tickets.get(position).getSecnicId());
					bundle.putString("ticketsId", tickets.get(position).getId());
					bundle.putString("ticketType", tickets.get(position).getName());
					RouterUtils.navigate("/app/BuyTicketsActivity", "bundle", bundle);
				}
			}
		});
		recycleview.setAdapter(adapter);
	}


	@Override
	public void setPresenter(ScenicTicketsContract.Presenter presenter) {
		// Overwrites the presenter that initContext built.
		this.presenter = presenter;
	}


	@Override
	public boolean isActive() {
		// Always reports inactive, whatever state the activity is in.
		return false;
	}

	@Override
	public void hideLoading() {

	}


	@Override
	public void showLoading() {

	}


	@Override
	public void onFailure(String msg) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * 门票数据
	 *
	 * @param info
	 */
	@Override
	public void showTicketsInfo(ScenicTicketsInfo info) {
		// A null result or null data is ignored. Otherwise items are appended, so delivering the
		// same data twice would show each ticket twice.
		if (info != null && info.getData() != null) {
			tickets.addAll(info.getData());
			adapter.notifyDataSetChanged();
		}

	}
}
