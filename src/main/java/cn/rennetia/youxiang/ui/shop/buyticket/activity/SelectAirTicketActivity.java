/*
 * Searches flights for one date and lets the user narrow and order them. search() asks
 * SearchTicketModel for flights between fromCity and toCity on date and stores the result in
 * allFlights. updateCompanies() then rebuilds the airline list, keeping earlier choices, and
 * showFlights() filters allFlights by the selected airlines, sorts them with AirBeanComparator and
 * refills the adapter. The date buttons and the date picker change date and search again, while
 * the airline dialog and sort buttons only re-run showFlights(). Tapping a flight opens
 * FlightDetailsActivity, forwarding searchData and, when the return leg is being chosen, goFlight.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.adapter.SelectAirTiecketAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.BuyPlaneAndTrainBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CompanyNameBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.SearchTicketModel;
import cn.rennetia.youxiang.ui.shop.buyticket.util.AirBeanComparator;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 航班选择：按出发日期查询航班，可切换前一天/后一天/指定日期，按航空公司筛选，按起飞时间或价格排序。
 * 往返行程选返程时，PARAM_GO_FLIGHT 带着已选的去程，页头显示去程信息，查询方向与日期换成返程。
 */
public class SelectAirTicketActivity extends BaseActivity implements SelectAirTiecketAdapter.OnSelectAirItemClistener {

    /**
     * 已选去程（FlightDetailsBean），只在选返程时传入
     */
    public static final String PARAM_GO_FLIGHT = "paramGoFlight";
    /**
     * Request code that matches the date picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_DATE = 1;
    /**
     * Values handed to AirBeanComparator; sortType keeps the current one across searches.
     */
    private static final int SORT_BY_TIME = 0;
    private static final int SORT_BY_PRICE = 1;

    @BindView(R.id.ll_the_day_before)
    LinearLayout llTheDayBefore;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.ll_the_day_after)
    LinearLayout llTheDayAfter;
    @BindView(R.id.rv_select_tick_list)
    RecyclerView rvSelectTickList;
    @BindView(R.id.ll_air_company)
    LinearLayout llAirCompany;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.civ_air_confirm_go_company_icon)
    CircleImageView civAirConfirmGoCompanyIcon;
    @BindView(R.id.tv_air_confirm_go_flight_details)
    TextView tvAirConfirmGoFlightDetails;
    @BindView(R.id.tv_air_confirm_go_start_time)
    TextView tvAirConfirmGoStartTime;
    @BindView(R.id.iv_air_confirm_go_start_to_end)
    ImageView ivAirConfirmGoStartToEnd;
    @BindView(R.id.tv_air_confirm_go_end_time)
    TextView tvAirConfirmGoEndTime;
    @BindView(R.id.tv_air_confirm_go_start_name)
    TextView tvAirConfirmGoStartName;
    @BindView(R.id.tv_air_confirm_go_end_name)
    TextView tvAirConfirmGoEndName;
    @BindView(R.id.tv_air_confirm_go_grade)
    TextView tvAirConfirmGoGrade;
    @BindView(R.id.tv_air_confirm_go_cost)
    TextView tvAirConfirmGoCost;
    @BindView(R.id.rl_air_confirm_go_details)
    RelativeLayout rlAirConfirmGoDetails;
    @BindView(R.id.rl_air_confirm_go_details_container)
    RelativeLayout rlAirConfirmGoDetailsContainer;
    @BindView(R.id.ll_tag_has_goto)
    LinearLayout llTagHasGoto;
    @BindView(R.id.iv_train)
    ImageView ivTrain;
    @BindView(R.id.tv_train)
    TextView tvTrain;

    @BindData("ACTION_SEARCH_DATA")
    BuyPlaneAndTrainBean searchData;
    @BindData(PARAM_GO_FLIGHT)
    FlightDetailsBean goFlight;

    /**
     * Created in initial(); cancelRequest() is called on it before each search and in onDestroy().
     */
    private SearchTicketModel model;
    private SelectAirTiecketAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * 查询到的全部航班；列表显示的是其中所选航空公司的航班
     */
    private List<AirResultBean> allFlights = new ArrayList<>();
    /**
     * Distinct airlines of allFlights with their selection flags; the list is replaced, not
     * edited, on every search.
     */
    private List<CompanyNameBean> companies = new ArrayList<>();
    private int sortType = SORT_BY_TIME;
    /**
     * 当前查询日期 yyyy-MM-dd
     */
    private String date;
    /**
     * Site ids sent to the search; initial() swaps them for the return leg.
     */
    private String fromCity;
    private String toCity;

    @Override
    public int contentView() {
        return R.layout.activity_select_air_ticket;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        // The return leg flies the other way on the return date.
        if (goFlight == null) {
            fromCity = searchData.getStartSiteId();
            toCity = searchData.getEndSiteId();
            date = searchData.getStartTime();
            toolbar.setCenterTitle(searchData.getStartSite() + " - " + searchData.getEndSite());
        } else {
            fromCity = searchData.getEndSiteId();
            toCity = searchData.getStartSiteId();
            date = searchData.getBackTime();
            toolbar.setCenterTitle(searchData.getEndSite() + " - " + searchData.getStartSite());
        }
        showGoFlight();

        model = new SearchTicketModel();
        progressDialog = new ProgressDialog(this);
        adapter = new SelectAirTiecketAdapter(this);
        adapter.setOnSelectAirItemClistener(this);
        rvSelectTickList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSelectTickList.setAdapter(adapter);

        // search() needs model, progressDialog and adapter, so it runs last.
        search();
    }

    /**
     * 选返程时在页头显示已选的去程
     */
    private void showGoFlight() {
        if (goFlight == null) {
            rlAirConfirmGoDetailsContainer.setVisibility(View.GONE);
            llTagHasGoto.setVisibility(View.GONE);
            return;
        }
        rlAirConfirmGoDetailsContainer.setVisibility(View.VISIBLE);
        llTagHasGoto.setVisibility(View.VISIBLE);
        tvAirConfirmGoFlightDetails.setText(goFlight.getAirLineName() + goFlight.getFlightNum() + " " + goFlight.getTakeOffDate());
        tvAirConfirmGoStartTime.setText(goFlight.getTakeOffTime());
        tvAirConfirmGoEndTime.setText(goFlight.getLandingTime());
        tvAirConfirmGoStartName.setText(goFlight.getTakeOffAirPortName());
        tvAirConfirmGoEndName.setText(goFlight.getLandingAirPortName());
        tvAirConfirmGoGrade.setText(goFlight.getCabinTypeName());
        String price = String.format(getResources().getString(R.string.price_format_str), goFlight.getFinallyPrice());
        SpannableString priceSs = new SpannableString(price);
        // The span starts at index 1, which leaves the first character of the formatted price at
        // normal size and enlarges the rest 1.5 times.
        priceSs.setSpan(new RelativeSizeSpan(1.5f), 1, priceSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAirConfirmGoCost.setText(priceSs);
    }

    private void search() {
        // The header shows the searched date before the request, so it matches even if the search
        // fails.
        tvTitleTime.setText(date);
        progressDialog.show();
        // The model's earlier request is cancelled first, since date changes can start searches
        // back to back.
        model.cancelRequest();
        model.searchFlights(fromCity, toCity, date, new JsonCallback<List<AirResultBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<AirResultBean> airResultBeans, Call call, Response response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // Every response clears the previous results; a non-zero code or null list leaves
                // the list empty, which showFlights() turns into the empty-state views.
                allFlights.clear();
                if (extraData.code == 0 && airResultBeans != null) {
                    allFlights.addAll(airResultBeans);
                }
                // updateCompanies() must run before showFlights(), which filters by the freshly
                // built airline list.
                updateCompanies();
                showFlights();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // A failed search is shown the same way as an empty one.
                allFlights.clear();
                updateCompanies();
                showFlights();
            }
        });
    }

    /**
     * 由查询结果生成航空公司列表，之前选中的公司保持选中
     */
    private void updateCompanies() {
        // The old list is kept only to copy selection flags. With results A, B, A and B selected
        // before, the new list is A unselected and B selected. A selected airline missing from the
        // new results simply disappears, which can turn the filter off.
        List<CompanyNameBean> old = companies;
        companies = new ArrayList<>();
        for (AirResultBean bean : allFlights) {
            boolean exist = false;
            for (CompanyNameBean company : companies) {
                // Codes in companies are never null because of the check below, so equals is
                // called on a non-null value.
                if (company.getAirCompandyCode().equals(bean.getAirline())) {
                    exist = true;
                    break;
                }
            }
            // A flight with a null airline code adds no entry, and such flights show only while no
            // airline is selected.
            if (!exist && bean.getAirline() != null) {
                CompanyNameBean company = new CompanyNameBean(bean.getAirlineName(), bean.getAirline());
                for (CompanyNameBean o : old) {
                    if (o.isSelect() && o.getAirCompandyCode().equals(bean.getAirline())) {
                        company.setSelect(true);
                    }
                }
                companies.add(company);
            }
        }
    }

    /**
     * 没有选中任何公司时显示全部航班
     */
    private void showFlights() {
        boolean anySelected = false;
        for (CompanyNameBean company : companies) {
            anySelected |= company.isSelect();
        }
        List<AirResultBean> shown = new ArrayList<>();
        for (AirResultBean bean : allFlights) {
            if (!anySelected || isCompanySelected(bean.getAirline())) {
                shown.add(bean);
            }
        }
        // Sorting a fresh copy each time means a sort change needs no new search, and allFlights
        // keeps its server order.
        Collections.sort(shown, new AirBeanComparator(sortType));
        // The adapter's own list is replaced in place and a full refresh is requested.
        adapter.getData().clear();
        adapter.getData().addAll(shown);
        adapter.notifyDataSetChanged();
        boolean empty = shown.isEmpty();
        // The icon and text for "nothing matches" are toggled together.
        ivTrain.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvTrain.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private boolean isCompanySelected(String code) {
        for (CompanyNameBean company : companies) {
            if (company.isSelect() && company.getAirCompandyCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.ll_the_day_before, R.id.ll_select_time, R.id.ll_the_day_after, R.id.ll_air_company, R.id.ll_time, R.id.ll_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_the_day_before:
                changeDate(-1);
                break;
            case R.id.ll_the_day_after:
                changeDate(1);
                break;
            case R.id.ll_select_time:
                Intent dateIntent = new Intent(this, DatePickerActivity.class);
                // Asks for one date; the result returns to onActivityResult under
                // REQUEST_CODE_DATE.
                dateIntent.putExtra(DatePickerActivity.PARAM_MODE, DatePickerActivity.PICK_MODE_SINGLE);
                startActivityForResult(dateIntent, REQUEST_CODE_DATE);
                break;
            case R.id.ll_air_company:
                showCompanyDialog();
                break;
            case R.id.ll_time:
                // The sort buttons re-sort the current results only; no request is sent.
                sortType = SORT_BY_TIME;
                showFlights();
                break;
            case R.id.ll_price:
                sortType = SORT_BY_PRICE;
                showFlights();
                break;
        }
    }

    /**
     * 前一天/后一天；不能早于今天
     */
    private void changeDate(int days) {
        // From the current date, -1 moves to the previous day and searches again unless that day
        // is before today, in which case nothing happens; +1 is never limited. The string
        // comparison works because zero-padded yyyy-MM-dd text sorts in date order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            String newDate = format.format(calendar.getTime());
            if (newDate.compareTo(format.format(new Date())) < 0) {
                return;
            }
            date = newDate;
            search();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showCompanyDialog() {
        // With no airlines, e.g. before the first results arrive or after a failed search, the
        // dialog is not opened.
        if (companies.isEmpty()) {
            return;
        }
        String[] names = new String[companies.size()];
        // Ticks are edited on this copy; companies change only when OK is pressed, so dismissing
        // the dialog keeps the old filter.
        final boolean[] checked = new boolean[companies.size()];
        for (int i = 0; i < companies.size(); i++) {
            names[i] = companies.get(i).getCompanyname();
            checked[i] = companies.get(i).isSelect();
        }
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loop is bounded by both lengths because a search that finishes while
                        // the dialog is open replaces companies with a list that may be shorter.
                        for (int i = 0; i < checked.length && i < companies.size(); i++) {
                            companies.get(i).setSelect(checked[i]);
                        }
                        showFlights();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View view, AirResultBean bean, int position) {
        Intent intent = new Intent(this, FlightDetailsActivity.class);
        intent.putExtra(FlightDetailsActivity.PARAM_AIR_RESULT, bean);
        intent.putExtra(Constants.ACTION_SEARCH_DATA, searchData);
        // When the return leg is being chosen, the outbound flight is forwarded so the details
        // screen knows which leg it is booking.
        if (goFlight != null) {
            intent.putExtra(PARAM_GO_FLIGHT, goFlight);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DATE && data != null) {
            // The picker returns a List of Date under DATA; only the first entry is used,
            // formatted back to yyyy-MM-dd.
            List<Date> dates = (List<Date>) data.getSerializableExtra(DatePickerActivity.DATA);
            if (dates != null && dates.size() > 0) {
                date = TimeFormat.getTime(dates.get(0), "yyyy-MM-dd");
                search();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending search and closes the dialog before the activity is torn down.
        model.cancelRequest();
        progressDialog.dismiss();
        super.onDestroy();
    }
}
