/*
 * Lets the user type a city name, fetches matching train stations through BuyTicketCityListModel,
 * and hands the chosen station back to the caller. Each text change calls searchCity. Its response
 * is parsed on the network callback thread and flattened into one station list. That list is shown
 * only if the search box still holds the query that produced it. Tapping a row packs that station
 * into a CityUseBean and finishes with RESULT_OK.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.adapter.TrainCityAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainCityBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.BuyTicketCityListModel;
import cn.rennetia.youxiang.ui.shop.buyticket.util.SortUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainCityActivity extends BaseActivity implements TrainCityAdapter.OnItemClickListener {
  private RecyclerView recyclerView;
  private TrainCityAdapter trainCityAdapter;
  private BuyTicketCityListModel buyTicketCityListModel;
  private EditText evCity;

  @Override
  public int contentView() {
    return R.layout.activity_train_city_layout;
  }

  @Override
  public void initial(Bundle instanceBundle) {
    showBackNavigation();
    recyclerView = (RecyclerView) findViewById(R.id.activity_train_city_recyclerlist);
    evCity = (EditText) findViewById(R.id.activity_train_city_et_search_content);
    trainCityAdapter = new TrainCityAdapter(this);
    LinearLayoutManager lm = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(lm);
    recyclerView.setAdapter(trainCityAdapter);
    buyTicketCityListModel = new BuyTicketCityListModel(this);
    trainCityAdapter.setOnItemClickListener(this);
    evCity.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Runs after every edit, including one that empties the box, so a search is also sent for an
      // empty string. The text is trimmed, so "abc " and "abc" send the same query.
      @Override
      public void afterTextChanged(Editable s) {
        String cityName = evCity.getText().toString().trim();
        searchCity(cityName);
      }
    });
  }

  // 根据城市名称，获取与之相关的火车站列表
  private void searchCity(final String cityName) {
    // The callback methods are not on the UI thread, which is why every Toast and adapter update
    // below is posted through runOnUiThread.
    buyTicketCityListModel.getTrainCityList(cityName, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(TrainCityActivity.this, TrainCityActivity.this.getString(R.string.plane_search_traincity_txt), Toast.LENGTH_SHORT).show();
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          // Expects an object with an int "code". Only 0 counts as success, and any other code
          // shows the same toast as a network failure.
          JSONObject jsonObject = new JSONObject(response.body().string());
          int code = jsonObject.getInt("code");
          if (code == 0) {
            String cityInfoListStr = jsonObject.getString("data");
            List<TrainCityBean> trainCityBeanList = JSON.parseArray(cityInfoListStr, TrainCityBean.class);
            // Stations from every returned city are merged into one flat list. For example, two
            // cities with 3 and 2 stations give 5 rows.
            final ArrayList<TrainCityBean.CityCodeBean> stationList = new ArrayList<>();
            int num = trainCityBeanList.size();
            for(int i = 0; i < num; i++){
              stationList.addAll(trainCityBeanList.get(i).getStation());
            }
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Discards a stale answer: if the user typed "sh" and then "sha", a late response
                // for "sh" no longer matches the box and is ignored, so it cannot overwrite newer
                // results.
                if (!cityName.equals(evCity.getText().toString().trim())) {
                  return;
                }
                trainCityAdapter.setList(stationList);
                // Sorting happens before notifyDataSetChanged, so the redraw shows stations in
                // pinyin order.
                SortUtils.sortTrainByPinyin(stationList);
                trainCityAdapter.notifyDataSetChanged();
              }
            });
          } else {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(TrainCityActivity.this, TrainCityActivity.this.getString(R.string.plane_search_traincity_txt), Toast.LENGTH_SHORT).show();
              }
            });
          }
        } catch (JSONException e) {
          // A malformed body only prints the stack trace. No toast appears and the list keeps its
          // previous contents.
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void onItemClick(int position) {
    // position indexes the adapter's current list, which is the one last passed to setList.
    TrainCityBean.CityCodeBean station = trainCityAdapter.getDataList().get(position);
    CityUseBean data = new CityUseBean(" ", station.getStationCode(), station.getStationName());
    Intent intent = new Intent();
    // The calling activity must read the chosen station back under the key RESULT_KEY_CITY_BEAN.
    intent.putExtra("RESULT_KEY_CITY_BEAN", data);
    setResult(RESULT_OK, intent);
    finish();
  }
}
