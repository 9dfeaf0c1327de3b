/*
 * Lists the trains between two stations for one day and lets the user change the date, filter by
 * train type and re-sort without a new query. initial takes the first date from the search
 * conditions and calls search. search posts the query through SearchTicketModel and keeps the
 * whole reply in allTrains. showTrains rebuilds the visible list from allTrains, selectedTypes and
 * sortType whenever any of them changes. The day buttons and the date picker go back through
 * search, and tapping a row hands its TrainResultBean to TrainDetailsActivity.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.BuyPlaneAndTrainBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.SearchTicketModel;
import cn.rennetia.youxiang.ui.shop.buyticket.util.TrainBeanComparator;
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
 * 车次选择：按出发日期查询车次，可切换前一天/后一天/指定日期，按车型（高铁、动车、城际、普通）筛选，
 * 按出发时间或价格排序。火车票只有单程，页头的已选去程不显示。
 */
public class SelectTrainTicketActivity extends BaseActivity {

    /**
     * Request code for the date picker; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_DATE = 1;
    /**
     * Values passed to TrainBeanComparator; sortType holds one of them and starts at SORT_BY_TIME.
     */
    private static final int SORT_BY_TIME = 0;
    private static final int SORT_BY_PRICE = 1;
    /**
     * 车型筛选：名称与车次首字母，"其他" 为不属于前三类的车次
     */
    private static final String[] TRAIN_TYPE_NAMES = {"高铁", "动车", "城际", "其他"};
    /**
     * Matches TRAIN_TYPE_NAMES and selectedTypes index by index. The empty last entry is never
     * compared: typeIndex stops before it and puts every other type, null included, in the last
     * slot.
     */
    private static final String[] TRAIN_TYPES = {"G", "D", "C", ""};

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
    @BindView(R.id.iv_train)
    ImageView ivTrain;
    @BindView(R.id.tv_train)
    TextView tvTrain;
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

    /**
     * initial reads the station names, the station codes and the start date from this, so it must
     * be set before initial runs.
     */
    @BindData("ACTION_SEARCH_DATA")
    BuyPlaneAndTrainBean searchData;

    private SearchTicketModel model;
    private TrainAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Whole reply for the current date, kept in server order; filtering and sorting work on a
     * copy, so changing either never needs a new query.
     */
    private List<TrainResultBean> allTrains = new ArrayList<>();
    /**
     * One flag per TRAIN_TYPES entry; all false means no filter.
     */
    private boolean[] selectedTypes = new boolean[TRAIN_TYPES.length];
    private int sortType = SORT_BY_TIME;
    /**
     * 当前查询日期 yyyy-MM-dd
     */
    private String date;

    @Override
    public int contentView() {
        return R.layout.activity_select_train_ticket;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(searchData.getStartSite() + " - " + searchData.getEndSite());
        rlAirConfirmGoDetailsContainer.setVisibility(View.GONE);
        llTagHasGoto.setVisibility(View.GONE);
        // The date is set before search because search shows it in the title bar and sends it as
        // the query date.
        date = searchData.getStartTime();

        model = new SearchTicketModel();
        progressDialog = new ProgressDialog(this);
        adapter = new TrainAdapter();
        rvSelectTickList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSelectTickList.setAdapter(adapter);

        // The adapter and layout manager are in place before the first query, so showTrains can
        // fill the adapter when the reply comes.
        search();
    }

    private void search() {
        tvTitleTime.setText(date);
        progressDialog.show();
        // Cancels any query this model still has running, so a slower reply for an earlier date is
        // not left in flight after the user has moved on.
        model.cancelRequest();
        model.searchTrains(searchData.getStartSiteId(), searchData.getEndSiteId(), date, new JsonCallback<List<TrainResultBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<TrainResultBean> trainResultBeans, Call call, Response response) {
                // The reply can arrive after the screen is gone; returning here keeps the dialog
                // and views of a destroyed activity untouched.
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // The old list is dropped even when the reply has a non-zero code or no list, so
                // trains for a previous date never stay on screen; showTrains then shows the empty
                // hint.
                allTrains.clear();
                if (extraData.code == 0 && trainResultBeans != null) {
                    for (TrainResultBean bean : trainResultBeans) {
                        // The detail screen dates the trip from the bean itself.
                        if (TextUtils.isEmpty(bean.getTrain_date())) {
                            // TrainDetailsModel takes the start date from this field and derives
                            // the arrival date from it, so a result without its own date gets the
                            // date that was queried.
                            bean.setTrain_date(date);
                        }
                        allTrains.add(bean);
                    }
                }
                showTrains();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // A failed query is shown the same way as a day with no trains.
                allTrains.clear();
                showTrains();
            }
        });
    }

    /**
     * 没有选中任何车型时显示全部车次
     */
    private void showTrains() {
        boolean anySelected = false;
        for (boolean selected : selectedTypes) {
            anySelected |= selected;
        }
        // Example: with 高铁 and 其他 ticked, a G train and a K train are kept while D and C trains
        // are dropped; with nothing ticked, every train passes.
        List<TrainResultBean> shown = new ArrayList<>();
        for (TrainResultBean bean : allTrains) {
            if (!anySelected || selectedTypes[typeIndex(bean.getTrain_type())]) {
                shown.add(bean);
            }
        }
        // Sorting runs after filtering and only on the copy, so allTrains keeps server order.
        Collections.sort(shown, new TrainBeanComparator(sortType));
        adapter.getData().clear();
        adapter.getData().addAll(shown);
        adapter.notifyDataSetChanged();
        // The empty hint covers an empty reply, a failed query and a filter that leaves nothing.
        boolean empty = shown.isEmpty();
        ivTrain.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvTrain.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private int typeIndex(String trainType) {
        // Returns the index into TRAIN_TYPES and selectedTypes: 0 to 2 for G, D and C, otherwise
        // the last index.
        for (int i = 0; i < TRAIN_TYPES.length - 1; i++) {
            if (TRAIN_TYPES[i].equals(trainType)) {
                return i;
            }
        }
        return TRAIN_TYPES.length - 1;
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
                dateIntent.putExtra(DatePickerActivity.PARAM_MODE, DatePickerActivity.PICK_MODE_SINGLE);
                startActivityForResult(dateIntent, REQUEST_CODE_DATE);
                break;
            case R.id.ll_air_company:
                // The dialog edits a clone, so closing it without OK leaves the filter unchanged;
                // OK copies the clone back and redraws.
                final boolean[] checkedTypes = selectedTypes.clone();
                new AlertDialog.Builder(this)
                        .setMultiChoiceItems(TRAIN_TYPE_NAMES, checkedTypes, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checkedTypes[which] = isChecked;
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.arraycopy(checkedTypes, 0, selectedTypes, 0, selectedTypes.length);
                                showTrains();
                            }
                        })
                        .show();
                break;
            case R.id.ll_time:
                // Changing the sort only redraws from allTrains; no new query is made.
                sortType = SORT_BY_TIME;
                showTrains();
                break;
            case R.id.ll_price:
                sortType = SORT_BY_PRICE;
                showTrains();
                break;
        }
    }

    /**
     * 前一天/后一天；不能早于今天
     */
    private void changeDate(int days) {
        // This pattern must match the format of date; a date that fails to parse is caught below
        // and leaves both the date and the list unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Calendar.add carries across month and year ends, so one day after the last day of a
            // month is the first of the next.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            String newDate = format.format(calendar.getTime());
            // Zero-padded yyyy-MM-dd strings compare in the same order as the dates, so a plain
            // string compare finds days before today. Example: stepping back from today gives
            // yesterday, which compares lower, so the method returns without a query.
            if (newDate.compareTo(format.format(new Date())) < 0) {
                return;
            }
            date = newDate;
            search();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first date of the picker's list is used, since the picker is opened in single
        // mode; a missing or empty list keeps the current date.
        if (requestCode == REQUEST_CODE_DATE && data != null) {
            List<Date> dates = (List<Date>) data.getSerializableExtra(DatePickerActivity.DATA);
            if (dates != null && dates.size() > 0) {
                date = TimeFormat.getTime(dates.get(0), "yyyy-MM-dd");
                search();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a late reply from reaching this screen; the dialog is dismissed
        // so it does not outlive the activity.
        model.cancelRequest();
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * 车次列表，行布局与航班列表相同：出发时间/站、到达时间/站、最低价、车次与历时
     */
    private class TrainAdapter extends BaseRecyclerAdapter<TrainResultBean, TrainAdapter.TrainHolder> {

        @Override
        public TrainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The flight row layout is reused, so the holder looks up the flight view ids and
            // fills them with train fields.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_air_ticket_adapter, parent, false);
            return new TrainHolder(view);
        }

        @Override
        public void onBindViewHolder(TrainHolder holder, int position) {
            final TrainResultBean bean = getData().get(position);
            holder.tvStartTime.setText(bean.getStart_time());
            holder.tvStartStation.setText(bean.getFrom_station_name());
            holder.tvArriveTime.setText(bean.getArrive_time());
            holder.tvArriveStation.setText(bean.getTo_station_name());
            holder.tvPrice.setText(getString(R.string.format_price, lowestPrice(bean)));
            // Shows the train code alone when run_time is empty, otherwise the code, a bar and
            // run_time.
            holder.tvTrainCode.setText(TextUtils.isEmpty(bean.getRun_time()) ? bean.getTrain_code() : bean.getTrain_code() + " | " + bean.getRun_time());
            holder.llJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectTrainTicketActivity.this, TrainDetailsActivity.class);
                    // The whole result bean is handed over; it carries train_date, which search
                    // fills in when the reply lacks it.
                    intent.putExtra(TrainDetailsActivity.TRAIN_DETAILS, bean);
                    startActivity(intent);
                }
            });
        }

        /**
         * 与按价格排序相同：高铁、城际按二等座，其它按无座
         */
        private String lowestPrice(TrainResultBean bean) {
            // G and C trains show the second-class price and all others the no-seat price. A null
            // or empty price shows as "--", and a "--" from the server passes through unchanged.
            String price = "G".equals(bean.getTrain_type()) || "C".equals(bean.getTrain_type()) ? bean.getEdz_price() : bean.getWz_price();
            return TextUtils.isEmpty(price) ? "--" : price;
        }

        class TrainHolder extends RecyclerView.ViewHolder {
            TextView tvStartTime;
            TextView tvStartStation;
            TextView tvArriveTime;
            TextView tvArriveStation;
            TextView tvPrice;
            TextView tvTrainCode;
            View llJump;

            TrainHolder(View view) {
                super(view);
                tvStartTime = (TextView) view.findViewById(R.id.tv_takeoffTime);
                tvStartStation = (TextView) view.findViewById(R.id.tv_takeoffPortName_fromTerminal);
                tvArriveTime = (TextView) view.findViewById(R.id.tv_landingTime);
                tvArriveStation = (TextView) view.findViewById(R.id.tv_landingPortName_toTerminal);
                tvPrice = (TextView) view.findViewById(R.id.tv_finallyPrice);
                tvTrainCode = (TextView) view.findViewById(R.id.tv_airlineName_flightNum);
                llJump = view.findViewById(R.id.ll_jump);
            }
        }
    }
}
