/*
 * Edits scenic spot search filters: a distance range slider, a city area, spot types and suitable
 * seasons, all held in one Filter object taken from the bundle or created empty. The type, season
 * and city buttons open picker screens, and onActivityResult writes their picks into the filter
 * and redraws the UI from it. The slider writes metres straight into the filter, while
 * getSelectedFilters drops the distance keys when they still span the whole range.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.FilterBaseActivity;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopFilterConditionActivity;
import cn.rennetia.youxiang.widget.DragBar;
import cn.rennetia.youxiang.widget.FontTextView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ScenicSpotFilterActivity extends FilterBaseActivity  implements DragBar.onSeekBallMoveListener {
  /**
   * Slider bounds in kilometres; the filter stores distances as these values times 1000.
   */
  private static final int distanceMin = 0;
  private static final int distanceMax = 10000;
  @BindView(R.id.scenic_spot_filter_distance_range)
  FontTextView distanceRange;
  @BindView(R.id.distance_range_bar)
  DragBar distanceRangeBar;
  @BindView(R.id.filter_city_area)
  FontTextView filterCityArea;
  @BindView(R.id.filter_scenic_spot_type)
  FontTextView filterType;
  @BindView(R.id.filter_scenic_spot_suitable_season)
  FontTextView filterSuitableSeason;
  private Filter filter = null;

  @Override
  public void initial(Bundle instanceBundle) {
    showBackNavigation();
    toolbar.setCenterTitle(R.string.filter_conditions);
    distanceRangeBar.setOnSeekBallMoveListener(this);
    distanceRangeBar.setOriginalRange(distanceMin, distanceMax);
    if (getFilterBundle() != null) {
      filter = getFilterBundle();
    } else {
      filter = new Filter();
    }
    updateFilterUI(filter);
    btnFilterConfirm.setText(R.string.filter_scenic_spot_confirm);
  }

  @Override
  public int filterView() {
    return R.layout.activity_scenic_spot_filter;
  }

  @Override
  public Filter getSelectedFilters() {
    // The defaults match the untouched slider, 0 and 10000 km, that is 0 and 10,000,000; when both
    // values equal those, the keys are removed so that no distance condition is returned.
    int min = filter.getInt("min", distanceMin);
    int max = filter.getInt("max", distanceMax * 1000);
    if (min == 0 && max == distanceMax * 1000) {
      filter.remove("min");
      filter.remove("max");
    }

    return filter;
  }

  @Override
  public void onResetFilter() {
    // Clearing also resets the slider, because updateFilterUI falls back to the full 0 to 10000
    // range for missing keys.
    filter.clear();
    updateFilterUI(filter);
  }

  @OnClick({R.id.btn_select_city_area, R.id.btn_select_spot_type, R.id.btn_select_suitable_season})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_select_city_area:
        {
          Intent cityIntent = new Intent(this, CityListActivity.class);
          cityIntent.putExtra("cityGrade", CityListActivity.CITY_LIST_GRADE_ONE);
          startActivityForResult(cityIntent, CityListActivity.CITY_LIST_GRADE_ONE);
          break;
        }
      case R.id.btn_select_spot_type:
        {
          Intent scenicTypeIntent = new Intent(this, ShopFilterConditionActivity.class);
          scenicTypeIntent.putExtra("conditionType", 4);  // 景点类型
          // The current comma-joined type text is sent as a list of beans, each marked true.
          scenicTypeIntent.putExtra("spotTypes", getList(filter.getString("type")));
          startActivityForResult(scenicTypeIntent, 4);
          break;
        }
      case R.id.btn_select_suitable_season:
        {
          Intent seasonIntent = new Intent(this, ShopFilterConditionActivity.class);
          seasonIntent.putExtra("conditionType", 5); // 适宜季节
          seasonIntent.putExtra("seasons", getList(filter.getString("season")));
          startActivityForResult(seasonIntent, 5);
          break;
        }
    }
  }

  /**
   * Splits a comma-joined string into beans flagged true, so A,B gives two beans, and a null or
   * empty string gives an empty list.
   */
  private ArrayList<ShopFilterBean> getList(String string) {
    ArrayList<ShopFilterBean> list = new ArrayList<>();
    if (!TextUtils.isEmpty(string)) {
      String[] split = string.split(",");
      for (int i = 0; i < split.length; i++) {
        list.add(new ShopFilterBean(split[i], true));
      }
    }
    return list;
  }

  @Override
  public void onSeekBallMove(int leftRange, int rightRange) {
    // Slider values are kilometres, so a 5 to 20 range is shown as 5 and 20 and stored as min 5000
    // and max 20000.
    distanceRange.setText(getString(R.string.scenic_spot_filter_distance_range_value, leftRange, rightRange));
    filter.put("min", leftRange * 1000);
    filter.put("max", rightRange * 1000);
  }

  /**
   * Joins the display names of checked beans only, separated by commas without spaces; if no bean
   * is checked, the result is an empty string.
   */
  private String getText(List<ShopFilterBean> filterBeen) {
    String text = "";
    for (int i = 0; i < filterBeen.size(); i++) {
      if (filterBeen.get(i).isChick()) {
        if (!text.isEmpty()) {
          text += ",";
        }
        text += getString(filterBeen.get(i).getSupportNameId());
      }
    }
    return text;
  }

  private void updateFilterUI(Filter filter) {
    filterCityArea.setText(filter.getName("region"));
    filterType.setText(filter.getString("type"));
    filterSuitableSeason.setText(filter.getString("season"));
    // Stored metres are turned back into whole kilometres by integer division, so 5500 becomes 5.
    int minRange = filter.getInt("min", distanceMin) / 1000;
    int maxRange = filter.getInt("max", distanceMax * 1000) / 1000;
    distanceRangeBar.setLastRange(minRange, maxRange);
    distanceRangeBar.setLastRangeAfterInflateFinish(minRange, maxRange);
    distanceRange.setText(getString(R.string.scenic_spot_filter_distance_range_value, minRange, maxRange));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result counts only when the request code and the result code both equal the same value; a
    // null intent removes the key, which clears that condition.
    if (requestCode == 4 && 4 == resultCode) {
      if (data != null) {
        List<ShopFilterBean> types = (List<ShopFilterBean>) data.getSerializableExtra("scenicType");
        filter.put("type", getText(types));
      } else {
        filter.remove("type");
      }
    } else if (requestCode == 5 && 5 == resultCode) {
      if (data != null) {
        List<ShopFilterBean> season = (List<ShopFilterBean>) data.getSerializableExtra("season");
        filter.put("season", getText(season));
      } else {
        filter.remove("season");
      }
    } else if (requestCode == CityListActivity.CITY_LIST_GRADE_ONE && resultCode == CityListActivity.CITY_LIST_GRADE_ONE) {
      // The region is stored as a name together with an id, and updateFilterUI shows it through
      // getName.
      CityUseBean cityUseBean = (CityUseBean) data.getSerializableExtra("city");
      filter.put("region", cityUseBean.getName(), cityUseBean.getId());
      Logger.i(cityUseBean.getName() + " " + cityUseBean.getId());
    }
    // The UI is redrawn from the filter on every result, including results that matched no branch.
    updateFilterUI(filter);
    super.onActivityResult(requestCode, resultCode, data);
  }
}
