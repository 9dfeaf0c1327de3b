/*
 * Shows one train's details. The TrainResultBean bound under TRAIN_DETAILS is reshaped by
 * TrainDetailsModel into a TrainDetailsBean, whose fields fill the header text views and whose
 * cabin list feeds a TrainDetailsAdapter. The activity registers itself as the adapter's
 * appointment listener, so a tap on a cabin row comes back to onTrainAppointment. That method
 * records the chosen row on the shared TrainDetailsBean and opens CreateTrainOrderActivity with
 * it. initial must build trainDetailsInfo before showHead and the list setup run, because both
 * read it.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.shop.buyticket.adapter.TrainDetailsAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.TrainDetailsModel;

import java.util.ArrayList;

public class TrainDetailsActivity extends BaseActivity implements TrainDetailsAdapter.TrainAppointmentListener {

    private TrainDetailsAdapter adapter;

    /**
     * Key under which the incoming result bean is bound into trainResultInfo.
     */
    public static final String TRAIN_DETAILS = "trainDetails";

    @BindView(R.id.tv_train_details_start_stop)
    TextView tvStartStop;
    @BindView(R.id.tv_train_details_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_train_details_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_train_details_train_number)
    TextView tvTrainNumber;
    @BindView(R.id.tv_train_details_end_stop)
    TextView tvEndStop;
    @BindView(R.id.tv_train_details_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_train_details_end_date)
    TextView tvEndDate;

    @BindView(R.id.rl_train_details_head)
    RelativeLayout rlHead;
    @BindView(R.id.rv_train_details)
    RecyclerView rvTrain;

    @BindData(TRAIN_DETAILS)
    private TrainResultBean trainResultInfo;
    /**
     * Set once in initial; onTrainAppointment later writes the chosen row position into this same
     * object before passing it on.
     */
    private TrainDetailsBean trainDetailsInfo;

    @Override
    public int contentView() {
        return R.layout.activity_train_details;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.train_details_title);
        showBackNavigation();

        TrainDetailsModel model = new TrainDetailsModel();
        trainDetailsInfo = model.formatTrainResultBean(trainResultInfo);

        showHead();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrain.setLayoutManager(layoutManager);
        rvTrain.setNestedScrollingEnabled(false);
        adapter = new TrainDetailsAdapter(this);
        // Clearing first leaves the list holding exactly this train's cabins, with nothing left
        // over from earlier data.
        adapter.getData().clear();
        adapter.getData().addAll(trainDetailsInfo.getTrainCabinBeen());
        rvTrain.setAdapter(adapter);

        // Routes the adapter's appointment callbacks to onTrainAppointment on this activity.
        adapter.setTrainAppointmentListener(this);

    }

    private void showHead() {
        tvStartStop.setText(trainDetailsInfo.getTrainStartStop());
        tvStartTime.setText(trainDetailsInfo.getTrainStartTime());
        tvStartDate.setText(trainDetailsInfo.getTrainStartDate());
        tvTrainNumber.setText(trainDetailsInfo.getTrainCode());
        tvEndStop.setText(trainDetailsInfo.getTrainendStop());
        tvEndTime.setText(trainDetailsInfo.getTrainendTime());
        tvEndDate.setText(trainDetailsInfo.getTrainendDate());
    }


    @Override
    public void onTrainAppointment(int position) {

        // Nothing happens unless requestLogin() returns true.
        if (requestLogin()) {

            //创建订单
            trainDetailsInfo.setPosition(position);
            // The position is stored on the same bean each time, so a later tap overwrites an
            // earlier choice. The bean travels as a one-element list under the extra key below.
            ArrayList<TrainDetailsBean> trainTicketInfo = new ArrayList<>();
            trainTicketInfo.add(trainDetailsInfo);

            Intent createTrainOrderIntent = new Intent(this, CreateTrainOrderActivity.class);
            createTrainOrderIntent.putExtra("JUMP_ATTR_KEY_GO_OUT_TICKET_INFO", trainTicketInfo);
            startActivity(createTrainOrderIntent);
        }

    }
}
