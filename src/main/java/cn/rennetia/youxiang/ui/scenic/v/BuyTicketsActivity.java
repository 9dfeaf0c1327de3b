/*
 * Lets the user buy a scenic ticket for chosen travellers. initViews reads the ticket id, scenic
 * id and ticket type from the "bundle" extra and loads the ticket; initContext builds the
 * traveller list and requests its first page. The TicketPurchasePresenter answers through
 * showTicketInfo, showContacts, showTotalPrice and showPurchaseInfo. Ticking a traveller updates
 * selectedTravellers and asks for a new total; confirming sends the ticket id, user id and
 * comma-joined traveller ids, and the returned purchase opens the confirmation screen. More
 * travellers load on pull-up, and any MessageEvent on EventBus closes this screen.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.model.MessageEvent;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.GetContactInfoList;
import cn.rennetia.youxiang.model.PurchaseInfo;
import cn.rennetia.youxiang.model.ScenicTicketsBean;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean.Result;
import cn.rennetia.youxiang.ui.scenic.contract.TicketPurchaseContract;
import cn.rennetia.youxiang.ui.scenic.presenter.TicketPurchasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 景区门票预定界面
 */
@Route(path = "/app/BuyTicketsActivity")
public class BuyTicketsActivity extends BaseActivity implements View.OnClickListener,
        TicketPurchaseContract.View {

    /**
     * Created in initContext and replaceable through onSuccess; every ticket, traveller, total and
     * purchase request goes through it.
     */
    private TicketPurchaseContract.Presenter presenter;

    @BindView(R.id.tickets_type_tv)
    public TextView tickets_type_tv;

    @BindView(R.id.provider_tv)
    public TextView provider_tv;

    @BindView(R.id.price_tv)
    public TextView price_tv;

    @BindView(R.id.ticket_information_tv)
    public TextView ticket_information_tv;

    @BindView(R.id.buy_btn)
    public Button buy_btn;

    @BindView(R.id.add_layout)
    public LinearLayout add_layout;

    @BindView(R.id.recycleview)
    public RecyclerView recycleview;

    @BindView(R.id.total_price)
    public TextView total_price;

    @BindView(R.id.confirm_buy_tv)
    public TextView confirm_buy_tv;

    // 下拉刷新组件
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private BaseRecyclerAdapter adapter;

    /**
     * Holds the rows the adapter shows. Its result list is created in setupList and the adapter
     * keeps that same list, so showContacts must change it in place rather than replace it.
     */
    private CommonUserInfoBean userInfo = new CommonUserInfoBean();
    private LayoutInflater inflater;

    /**
     * Traveller count reported by the server, compared with pageNum times pageSize to decide
     * whether another page exists.
     */
    private int totalCount;
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Travellers ticked by the user across all loaded pages. Its size is the ticket count sent for
     * the total price, and its ids become the purchase's traveller string. Membership relies on
     * how Result compares under contains and remove.
     */
    private List<Result> selectedTravellers = new ArrayList<>();

    //名胜古迹门票主键id
    private String ticketsId;

    //景区Id
    private String scenicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buytickets;
    }

    @Override
    protected void initViews() {
        // All three values come from the "bundle" extra, so the caller must supply it. The type
        // text set here is replaced by the ticket's name once showTicketInfo runs.
        ticketsId = getIntent().getBundleExtra("bundle").getString("ticketsId");
        scenicId = getIntent().getBundleExtra("bundle").getString("scenicId");
        tickets_type_tv.setText(getResources().getString(R.string.txt_ticket_type,getIntent().getBundleExtra("bundle").getString("ticketType")));
        presenter.loadTicketById(ticketsId);
    }


    private TitleHelper titleBar;

    /**
     * Sets up the title bar with a divider line; tapping its left area finishes this screen.
     */
    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.buy_tickets_title);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                BuyTicketsActivity.this.finish();
            }
        });
    }




    /**
     * 加载出行人列表
     */
    private void loadContacts(){
        // Builds the request for page pageNum of the logged-in user's travellers, with page number
        // and size sent as strings such as "2" and "10".
        GetContactInfoList getContactInfoList = new GetContactInfoList();
        getContactInfoList.request.memberId = UserSession.getUid(this);
        getContactInfoList.request.page = "" + pageNum;
        getContactInfoList.request.pagesize = "" + pageSize;
        presenter.loadContacts(getContactInfoList);
    }


    /**
     * 设置列表
     */
    private void setupList() {
        // The adapter is bound to userInfo.result itself, so rows change by adding to or clearing
        // that list and then calling notifyDataSetChanged.
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        userInfo.result = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<CommonUserInfoBean.Result>(userInfo.result, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new RecyclerItemHolder<CommonUserInfoBean.Result>(inflater.inflate(R.layout.buy_tickets_item,parent,false)) {
                    private TextView nameTv;
                    private TextView cardTv;
                    private ImageView selectImg;
                    private View itemView = getRootView();
                    // Per-row flag mirroring whether this row's traveller is in
                    // selectedTravellers. bindView resets it from the list because a holder can be
                    // reused for another traveller.
                    private Boolean selected = false;

                    @Override
                    public void bindView(Activity activity, final Result result, int position) {
                        super.bindView(activity, result, position);
                        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
                        cardTv = (TextView) itemView.findViewById(R.id.card_tv);
                        selectImg = (ImageView) itemView.findViewById(R.id.select_img);
                        nameTv.setText(result.getFirstname());
                        // A missing ID card number sets empty text, so a reused row does not keep
                        // the previous traveller's number.
                        if (!TextUtils.isEmpty(result.getIdCard())){
                            cardTv.setText(result.getIdCard());
                        } else {
                            cardTv.setText("");
                        }
                        if (selectedTravellers.contains(result)){
                            selectImg.setImageResource(R.drawable.address_content_btn_selected);
                            selected = true;
                        } else {
                            selectImg.setImageResource(R.drawable.address_content_btn_default);
                            selected = false;
                        }
                        selectImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles the row: selecting adds the traveller once and
                                // deselecting removes it. Every tap then asks the presenter for
                                // the total of that many tickets; with two selected it sends "2",
                                // and the result arrives in showTotalPrice.
                                if (!selected){
                                    selectImg.setImageResource(R.drawable.address_content_btn_selected);
                                    if (!selectedTravellers.contains(result)){
                                        selectedTravellers.add(result);
                                    }
                                    selected = true;
                                }else {
                                    selectImg.setImageResource(R.drawable.address_content_btn_default);
                                    selected = false;
                                    selectedTravellers.remove(result);
                                }
                                presenter.countTotalPrice(ticketsId,""+selectedTravellers.size());
                            }
                        });

                    }
                };
            }
        };
        // Only pull-up loading is used; pull-down refresh is switched off.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ends the loading indicator after 2000 ms whether or not a page is requested.
                // Another page is fetched only while the total exceeds what loaded pages cover:
                // with 25 travellers and page size 10, pages 2 and 3 load, then 25 > 30 fails and
                // a no-more-data toast shows.
                refresh_layout.finishLoadMore(2000);
                if (totalCount > pageNum * pageSize) {
                    pageNum += 1;
                    loadContacts();
                } else {
                    ToastUtils.showToast(BuyTicketsActivity.this, R.string.no_more_data);
                }
            }
        });
        recycleview.setAdapter(adapter);
    }




    @Override
    protected void initContext() {
        super.initContext();
        // Order matters. The inflater must exist before setupList builds item holders, and the
        // presenter must exist before loadContacts. setupList must run first so the adapter
        // exists when contacts arrive. This method also uses bound views, so binding must already
        // be done.
        inflater = LayoutInflater.from(this);
        presenter = new TicketPurchasePresenter(this);
        // Both the confirm text and the add layout go to this activity's onClick, which dispatches
        // on the view id.
        confirm_buy_tv.setOnClickListener(this);
        add_layout.setOnClickListener(this::onClick);
        setupList();
        loadContacts();
        ticket_information_tv.setOnClickListener(this::onClick);
        //注册EventBus
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in initContext, so events stop reaching this screen once it
        // is destroyed.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MessageEvent, whatever it carries, closes this screen; delivery happens on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        finish();
    }

    @Override
    public void onSuccess(TicketPurchaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports the visible flag held by BaseActivity.
     */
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

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is built for each click and filled only by the branch that navigates.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ticket_information_tv:
                // 门票须知 (of this ticket, as the ticket list's row opens it)
                bundle.putString("id", ticketsId);
                RouterUtils.navigate("/app/TicketNoticeActivity", "bundle",
                        bundle);
                break;
            case R.id.add_layout:
                // Opens the common info screen with request code 216; its answer is handled in
                // onActivityResult.
                bundle.putString("type", "ticket_jump");
                RouterUtils.navigateForResult("/app/CommonInfoActivity", "bundle",
                        bundle,this,216);
                break;
            case R.id.confirm_buy_tv:
                // 确认购买
                if (UserSession.checkLogin(this, 102)) {
                    PurchaseInfo purchaseInfo = new PurchaseInfo();
                    purchaseInfo.request.id = ticketsId;
                    purchaseInfo.request.userId = UserSession.getUid(this);
                    // Joins traveller ids with commas and trims the last one: ids 12 and 15 give
                    // "12,15," and then "12,15". With nobody selected the string stays empty and
                    // is sent as is.
                    String travellers = "";
                    for (Result result : selectedTravellers) {
                        travellers += result.id + ",";
                    }
                    if (travellers.endsWith(",")&&travellers.length()>0){
                        travellers = travellers.substring(0,travellers.length() -1);
                    }
                    purchaseInfo.request.travellers = travellers;
                    presenter.submitPurchase(purchaseInfo);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 217 restarts paging at page 1, so showContacts clears the list before adding
        // the reloaded travellers; selectedTravellers is left as it was.
        if (resultCode == 217){
            pageNum = 1;
            loadContacts();
        }
    }

    @Override
    public void showContacts(CommonUserInfoBean commonUserInfoBean) {
        // totalCount keeps its previous value when the reply's count is empty. Page 1 replaces the
        // rows, and later pages are appended.
        if (commonUserInfoBean != null) {
            if (!TextUtils.isEmpty(commonUserInfoBean.totalcount)) {
                totalCount = Integer.parseInt(commonUserInfoBean.totalcount);
            }
            if (pageNum == 1) {
                userInfo.result.clear();
            }
            userInfo.result.addAll(commonUserInfoBean.result);
            adapter.notifyDataSetChanged();//更新
        }
    }

    @Override
    public void showPurchaseInfo(PurchaseInfo purchaseInfo) {
        // Passes the order id, amount, name, price and ticket count to the confirmation screen,
        // all as strings.
        if (purchaseInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", purchaseInfo.getOrderId());
            bundle.putString("amount", purchaseInfo.getAmount());
            bundle.putString("name",purchaseInfo.getName());
            bundle.putString("price",purchaseInfo.getPrice());
            bundle.putString("num",""+purchaseInfo.getNum());
            RouterUtils.navigate("/app/ConfirmBuyTicketsActivity", "bundle",
                    bundle);
        }
    }

    @Override
    public void showTicketInfo(ScenicTicketsBean scenicTicketsBean) {
        if (scenicTicketsBean != null) {
            // Replaces the type text set in initViews with the ticket's name and fills provider
            // and price; a null ticket leaves them unchanged.
            tickets_type_tv.setText(getResources().getString(R.string.txt_ticket_type,scenicTicketsBean.getName()));
            provider_tv.setText(getResources().getString(R.string.provide_string, scenicTicketsBean.getSupplierPlatform()));
            price_tv.setText(scenicTicketsBean.getPrice());
        }
    }

    /**
     * Shows the price string exactly as the presenter delivers it.
     */
    @Override
    public void showTotalPrice(String price) {
        total_price.setText(price);
    }
}
