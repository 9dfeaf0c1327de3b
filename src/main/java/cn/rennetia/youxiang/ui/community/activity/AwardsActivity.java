/*
 * Reward screen for one strategy post. initial() reads a StrategyDetailBean from the launching
 * intent, fills the header views and offers six preset coin amounts in a three-column grid, plus a
 * dialog for a custom amount. Both the grid and the dialog pass the amount through the same login
 * check before calling presenter.requestAward with the strategy id. The awardsSuccess and
 * awardFailed callbacks show a toast; success also closes the screen.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.community.adapter.AwardsCoinAdapter;
import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;
import cn.rennetia.youxiang.ui.community.control.AwardsControl;
import cn.rennetia.youxiang.ui.community.fragment.CustomAwardsCoinNumberDialog;
import cn.rennetia.youxiang.ui.community.presenter.AwardPresenter;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 功能描述：打赏页
 *
 */
public class AwardsActivity extends BaseActivity implements AwardsControl.v,
        ListRecyclerView.OnItemClickListener {
    @BindView(R.id.wawrds_top_imgv)
    ImageView topImg;
    @BindView(R.id.activity_awards_scenic_name_tv)
    FontTextView tvScenicName;
    @BindView(R.id.activity_strategy_waards_head_img)
    CircleImageView imgVHead;
    @BindView(R.id.activity_strategy_awards_personal_name_tv)
    FontTextView tvPersonName;
    @BindView(R.id.activity_strategy_awards_rank_tv)
    FontTextView tvRank;
    @BindView(R.id.activity_strategy_awards_time_tv)
    FontTextView tvTime;
    @BindView(R.id.activity_awards_listrecycler)
    ListRecyclerView listRecyclerView;

    private AwardsControl.p presenter;

    private AwardsCoinAdapter awardsCoinAdapter;
    private CustomAwardsCoinNumberDialog coinNumberDialog;
    /**
     * Empty until initial() copies the id from the bean; every reward request sends this value.
     */
    private String strategyId = "";
    /**
     * Intent extra key under which a caller must put a Serializable StrategyDetailBean before
     * starting this screen.
     */
    public static final String ACTION_STRATEGY_BEAN = "ACTION_STRATEGY_BEAN";

    @Override
    public int contentView() {
        return R.layout.activity_awards;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        // getId() is called on the extra directly, so starting the screen without the bean is not
        // supported.
        StrategyDetailBean bean = (StrategyDetailBean) getIntent().getSerializableExtra
                (ACTION_STRATEGY_BEAN);
        strategyId = bean.getId();
        toolbarLine.setVisibility(View.INVISIBLE);
        // Created before any click handler can run, because both reward paths and onDestroy() use
        // it.
        presenter = new AwardPresenter(this, this);
        listRecyclerView.drawFixedViewDivider(false);
        listRecyclerView.setOnItemClickListener(this);
        awardsCoinAdapter = new AwardsCoinAdapter(this);
        // Three columns over the six preset amounts give two rows of three.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        listRecyclerView.setLayoutManager(gm);
        listRecyclerView.setAdapter(awardsCoinAdapter);
        // Amounts are kept as strings and passed to requestAward unchanged; for example, tapping
        // the fourth cell sends "50".
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("2");
        dataList.add("10");
        dataList.add("20");
        dataList.add("50");
        dataList.add("80");
        dataList.add("100");
        awardsCoinAdapter.setData(dataList);
        awardsCoinAdapter.notifyDataSetChanged();
        
        // One dialog is built here and reused by every tap on the custom-amount view.
        coinNumberDialog = new CustomAwardsCoinNumberDialog(this, new CustomAwardsCoinNumberDialog.ICoinNumber() {

            @Override
            public void writeNum(String number) {
                // The dialog is closed before the login check, so it goes away whether or not the
                // request is sent.
                coinNumberDialog.dismiss();
                if (!requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    presenter.requestAward(strategyId, number);
                }
            }
        });

        // Runs last, after the presenter, grid and dialog are ready.
        initViewData(bean);
    }

    @Override
    protected void onStatusBarCompat() {
        super.onStatusBarCompat();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initViewData(StrategyDetailBean bean) {
        String headUrl = bean.getPortrait();
        headUrl = CommonUtils.ensureImageUrl(headUrl);
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the bitmap
        // memory; the same drawable serves as placeholder and error image.
        Picasso.with(this).load(headUrl).config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.place_holder_img_180x180)
                .error(R.mipmap.place_holder_img_180x180)
                .into(imgVHead);
        tvScenicName.setText(bean.getTitle());
        tvPersonName.setText(bean.getNickName());
        // The grade gets a "Lv" prefix, so a grade of 3 shows as "Lv3".
        tvRank.setText("Lv" + bean.getGrade());
        tvTime.setText(bean.getDate());

        // The cover URL is built by appending the bean's image name to a fixed upload base; only
        // the avatar goes through ensureImageUrl.
        String topImgUrl = "http://img-host.example:8077/upload/" + bean.getImage();
        Picasso.with(this).load(topImgUrl).config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.place_holder_img_654x436)
                .error(R.mipmap.place_holder_img_654x436)
                .into(topImg);
    }


    @OnClick(R.id.activity_awards_custom_num_tv)
    void writeNumber() {
        coinNumberDialog.show();
    }

    @Override
    public void awardsSuccess() {
        T.showShort(R.string.commutity_strategy_reward_success);
        // Closes the screen once a reward has gone through.
        finish();
    }

    @Override
    public void awardFailed(String msg) {
        T.showShort(msg);
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long
            id) {
        // The position indexes the preset list, so position 0 sends "2" and position 5 sends
        // "100".
        String number = awardsCoinAdapter.getData().get(position);
        // When requestLogin() returns false, only a login prompt is shown and no request is sent.
        if (!requestLogin()) {
            T.showShort(R.string.please_login);
        } else {
            presenter.requestAward(strategyId, number);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
