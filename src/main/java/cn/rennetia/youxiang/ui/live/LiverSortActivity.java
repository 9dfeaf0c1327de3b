/*
 * Shows a list that one request loads. initial() sets the title, wires the back button and shows
 * the count passed in the LOOKS extra. It then sets up a vertical list over sortDatas and asks for
 * the first page of up to COUNT entries. The response callback refills sortDatas in place and
 * notifies the adapter, and back is the only click this activity acts on.
 */
package cn.rennetia.youxiang.ui.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.SortResultAdapter;
import cn.rennetia.youxiang.ui.live.data.SortData;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主播排行: anchors ranked by followers (the top three with medals), above them the anchor's own
 * follower count passed in under "LOOKS".
 */
public class LiverSortActivity extends BaseActivity implements View.OnClickListener {

    public static final String LOOKS = "LOOKS";
    /**
     * This is the page size for the only request made, and only page 1 is ever asked for.
     */
    public static final int COUNT = 50;

    /**
     * onSuccess fills this list in place rather than replacing it, which keeps the instance that
     * was given to the adapter in initial().
     */
    private ArrayList<SortData> sortDatas = new ArrayList<>();
    private SortResultAdapter sortResultAdapter;
    private MyDialog myDialog;

    @Override
    public int contentView() {
        return R.layout.activity_liver_sort;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ((TextView) findViewById(R.id.title)).setText("主播排行");
        findViewById(R.id.back_but).setOnClickListener(this);
        // A null or empty extra shows 0, and any other string is shown as given, so "12" shows as
        // 12.
        String looks = getIntent().getStringExtra(LOOKS);
        ((TextView) findViewById(R.id.myLooks)).setText("我的关注：" + (TextUtils.isEmpty(looks) ? "0" : looks));
        myDialog = new MyDialog(this);
        RecyclerView sortList = (RecyclerView) findViewById(R.id.sortList);
        sortList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sortResultAdapter = new SortResultAdapter(this, sortDatas);
        sortList.setAdapter(sortResultAdapter);
        getSortList();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    private void getSortList() {
        HttpParams params = new HttpParams();
        params.put("pagenum", "1");
        // The size is sent as the string "50".
        params.put("pagesize", COUNT + "");
        try {
            CommonNet.connectNetParams(this, "http://www.server.example:8077/web/api/webcast/unvalid/findAnchorSort", params,
                    new JsonCallback<ArrayList<SortData>>(myDialog) {
                        @Override
                        public void onSuccess(ExtraData extraData, ArrayList<SortData> list, Call call, Response response) {
                            // A null response keeps the list shown.
                            if (list != null) {
                                // Clearing before adding replaces the previous entries, where
                                // adding alone would append duplicates on a repeated load.
                                sortDatas.clear();
                                sortDatas.addAll(list);
                                sortResultAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is being issued are only printed, and the list
            // then keeps its current contents.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        if (v.getId() == R.id.back_but) {
            finish();
        }
    }
}
