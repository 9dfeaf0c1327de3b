/*
 * Shows one list of filter options for a shop or scenic search, with the list chosen by the
 * conditionType extra, and hands the user's pick back to the calling screen through setResult.
 * initial sets the title, hides the confirm bar for single-choice lists and asks the presenter for
 * the options. The *Result callbacks then load those options into the adapter, after restoring any
 * earlier choice passed in through the bound extras. Types 2, 3 and 6 are single-choice and close
 * on the first tap; types 4 and 5 are multi-choice and close on the confirm button. The shared
 * data list must be filled by a result callback before any click is handled.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.ShopFilerConditionControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopFilterConditionAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.p.ShopFilterConditionPresenter;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */
public class ShopFilterConditionActivity extends BaseActivity implements ShopFilerConditionControl.View, ShopFilterConditionAdapter.onShopFilterConditionItemClickListener {

    @BindView(R.id.rv_filter_condition)
    ListRecyclerView rvFilterCondition;
    @BindView(R.id.btn_filter_condition_confirm)
    FontTextView btnConfirm;
    @BindView(R.id.rl_filter_condition_confirm)
    RelativeLayout rlConfirm;
    /**
     * Extras read into the fields below: shopType picks the adapter mode, conditionType picks
     * which list is shown, and the rest carry the caller's earlier choice so it can be shown as
     * selected again.
     */
    @BindData("shopType")
    private int shopType;
    @BindData("conditionType")
    private int conditionType;
    @BindData("spotTypes")
    private List<ShopFilterBean> spotTypes;
    @BindData("seasons")
    private List<ShopFilterBean> seasons;
    @BindData("lastArriveTime")
    private String lastArriveTime;
    @BindData("filter")
    private Filter filter;

    private ShopFilterConditionAdapter conditionAdapter;
    private ShopFilerConditionControl.Presenter presenter;

    /**
     * Index of the current single-choice item; it starts at 0, so the first tap in a single-choice
     * list clears item 0 before marking the tapped one.
     */
    private int lastPosition = 0;
    private ProgressDialog progressDialog;

    /**
     * Same list the adapter is filled from; clicks and resultData read and flip selection flags on
     * it directly.
     */
    private ArrayList<ShopFilterBean> data;

    @Override
    public int contentView() {
        return R.layout.acitivity_shop_filter_condition;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        progressDialog = new ProgressDialog(this);
        showBackNavigation();
        presenter = new ShopFilterConditionPresenter(this);
        // Only car shops get the adapter's third argument set to true.
        if (shopType == ShopSundryActivity.SHOP_TYPE_CAR)
            conditionAdapter = new ShopFilterConditionAdapter(shopType, this, true);
        else
            conditionAdapter = new ShopFilterConditionAdapter(shopType, this, false);

        conditionAdapter.setItemClickListener(this);
        rvFilterCondition.setAdapter(conditionAdapter);
        // Types 2, 3 and the fallback branch hide the confirm bar because a single tap returns at
        // once; types 4 and 5 keep it for multi-select.
        if (conditionType == 2) {
            toolbar.setCenterTitle(R.string.shop_sundry_hotel_filter_star_title);
            rlConfirm.setVisibility(View.GONE);
            presenter.getConditionStarData();
        } else if (conditionType == 3) {
            toolbar.setCenterTitle(R.string.shop_sundry_hotel_filter_brand_title);
            rlConfirm.setVisibility(View.GONE);
            presenter.getConditionBrandData();
        } else if (conditionType == 4) {
            toolbar.setCenterTitle(R.string.scenic_filter_scenic_type_title);
            presenter.getConditionScenicTypeData(this);
        } else if (conditionType == 5) {
            toolbar.setCenterTitle(R.string.scenic_filter_season_title);
            presenter.getConditionSeasonData(this);
        } else {
            toolbar.setCenterTitle(R.string.shop_room_reserve_room_latest_arrive);
            rlConfirm.setVisibility(View.GONE);
            presenter.getConditionLatestArriveData();
        }
    }

    @Override
    public void getConditionStarDataResult(List<ShopFilterBean> been) {
        getDataResult(been);
    }

    @Override
    public void getConditionScenicTypeDataResult(List<ShopFilterBean> been) {
        getDataResult(been);
    }

    @Override
    public void getConditionSeasonDataResult(List<ShopFilterBean> been) {
        getDataResult(been);
    }

    @Override
    public void getConditionLatestArriveDataResult(List<ShopFilterBean> been) {
        getDataResult(been);
    }

    @Override
    public void getConditionBrandDataResult(JsonCallback.ExtraData data, List<ShopFilterBean> been) {
        // Brand results skip getDataResult, so no earlier choice is restored and the first entry
        // is marked instead; an error code, a destroyed activity or an empty list leaves the
        // adapter unchanged.
        if (data.code == 0 && !isDestroyed() && been != null && been.size() > 0) {
            this.data = (ArrayList<ShopFilterBean>) been;
            this.data.get(0).setChick(true);
            conditionAdapter.getData().clear();
            conditionAdapter.addData(this.data);
            conditionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // The guards keep show and dismiss from running twice when progress callbacks repeat.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onShopFilterConditionItemClick(int position) {
        // Multi-choice types only toggle the tapped row and wait for the confirm button;
        // single-choice types move the mark from lastPosition to the tapped row, e.g. from 0 to 3,
        // then return that choice and close.
        if (conditionType == 4 || conditionType == 5) {
            data.get(position).setChick(!data.get(position).isChick());
            conditionAdapter.notifyDataSetChanged();
        } else {
            data.get(lastPosition).setChick(false);
            data.get(position).setChick(true);
            lastPosition = position;
            conditionAdapter.notifyDataSetChanged();
            resultData();
            finish();
        }
    }

    @OnClick(R.id.btn_filter_condition_confirm)
    public void onClick() {
        resultData();
        finish();
    }


    /**
     * 显示返回
     */
    @Override
    protected void showBackNavigation() {
        toolbar.setNavigationIcon(R.mipmap.ic_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through onBackPressed, the same path as the system back
                // key.
                onBackPressed();
            }
        });
    }

    private void resultData() {
        // The result code is conditionType itself rather than RESULT_OK, so the caller tells the
        // lists apart by code; the extra key names what kind of item is returned.
        switch (conditionType) {
            case 2: // 星级
                Intent starData = new Intent();
                starData.putExtra("star", data.get(lastPosition));
                setResult(conditionType, starData);
                break;
            case 3: // 品牌
                Intent brandData = new Intent();
                brandData.putExtra("brand", data.get(lastPosition));
                setResult(conditionType, brandData);
                break;
            case 4: // 景区类型
                int countType = 0;
                Intent scenicType = new Intent();
                ArrayList<ShopFilterBean> scenicTypeData = new ArrayList<>();
                // Collects every checked row in list order.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChick()) {
                        countType++;
                        scenicTypeData.add(data.get(i));
                    }
                }
                // With no row checked, the result carries no Intent at all.
                if (countType > 0) {
                    scenicType.putExtra("scenicType", scenicTypeData);
                    setResult(conditionType, scenicType);
                } else {
                    setResult(conditionType);
                }
                break;
            case 5: // 景区季节
                int countSeason = 0;
                Intent season = new Intent();
                ArrayList<ShopFilterBean> seasonData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChick()) {
                        countSeason++;
                        seasonData.add(data.get(i));
                    }
                }
                if (countSeason > 0) {
                    season.putExtra("season", seasonData);
                    setResult(conditionType, season);
                } else {
                    setResult(conditionType);
                }
                break;

            case 6:// 最晚到店时间
                Intent latestArrive = new Intent();
                latestArrive.putExtra("latestArrive", data.get(lastPosition));
                setResult(conditionType, latestArrive);
                break;
        }
    }

    private void getDataResult(List<ShopFilterBean> been) {
        // Restores the earlier choice before showing the list: star matches by value from filter,
        // scenic type and season match by name, and latest arrival matches by displayed text; with
        // nothing earlier, the flags from the presenter stand.
        data = (ArrayList<ShopFilterBean>) been;
        // 如果是编辑筛选结果，则显示要选择的值，底色
        if (conditionType == 2 && filter.getInt("star", -1) != -1) {
            resetLastSingleSelect(data, filter.getInt("star", -1));
        } else if (conditionType == 4 && spotTypes != null && spotTypes.size() > 0) {
            resetLastMultiSelect(data, spotTypes);
        } else if (conditionType == 5 && seasons != null && seasons.size() > 0) {
            resetLastMultiSelect(data, seasons);
        } else if (conditionType == 6 && lastArriveTime != null) {
            for (int i = 0; i < data.size(); i++) {
                // Compares the resolved string of each option with the stored arrival text, so the
                // match depends on the strings of the current locale.
                if (TextUtils.equals(getString(data.get(i).getSupportNameId()), lastArriveTime)) {
                    data.get(i).setChick(true);
                    lastPosition = i;
                } else {
                    data.get(i).setChick(false);
                }
            }
        }
        // Replaces the adapter contents with the freshly flagged list.
        conditionAdapter.getData().clear();
        conditionAdapter.addData(data);
        conditionAdapter.notifyDataSetChanged();
    }

    // 单选，恢复上次选中的项
    private void resetLastSingleSelect(List<ShopFilterBean> data, int lastSelectValue) {
        // Marks only the item whose value equals lastSelectValue and clears the rest; with no
        // match nothing is marked and lastPosition keeps its value.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue() == (lastSelectValue)) {
                data.get(i).setChick(true);
                lastPosition = i;
            } else {
                data.get(i).setChick(false);
            }
        }
    }

    // 多选，逐个恢复上次选中的项
    private void resetLastMultiSelect(List<ShopFilterBean> data, List<ShopFilterBean> lastSelectData) {
        // Clears the first row's mark, then marks every row whose name matches an earlier pick;
        // other rows keep the flag they came with. E.g. rows [first, A, B] with earlier picks [B]
        // end with B marked and first unmarked.
        data.get(0).setChick(false);
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < lastSelectData.size(); j++) {
                if (TextUtils.equals(data.get(i).getName(), lastSelectData.get(j).getName())) {
                    data.get(i).setChick(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending presenter requests before the superclass teardown runs.
        presenter.cancelRequest();
        super.onDestroy();
    }
}
