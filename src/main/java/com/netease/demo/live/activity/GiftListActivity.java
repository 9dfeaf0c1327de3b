/*
 * Lists the gifts an anchor has received. handleIntent stores the anchor id from the Intent.
 * initView binds the title, the back button and a vertical RecyclerView backed by queryResults,
 * then requests the gift list for that anchor. A successful reply replaces the list contents and
 * refreshes the adapter, and the back button finishes the activity.
 */
package com.netease.demo.live.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.lzy.okgo.model.HttpParams;
import com.netease.demo.live.R;
import com.netease.demo.live.adapter.GiftListAdapter;
import com.netease.demo.live.base.BaseActivity;
import com.netease.demo.live.data.GiftBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class GiftListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView resultList;
    private TextView title;
    private ImageView back;
    private MyDialog myDialog;
    private String masterId;
    public static final String MASERID = "masterId";

    private GiftListAdapter queryResultAdapter;

    /**
     * initView passes this list to the adapter, and the callback only edits it in place, never
     * reassigning the field.
     */
    private ArrayList<GiftBean> queryResults = new ArrayList<GiftBean>();

    @Override
    protected void handleIntent(Intent intent) {
        // masterId stays null if the Intent lacks the extra, and getGiftList then puts that null
        // value under anchorid.
        masterId = intent.getStringExtra(MASERID);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gift_list;
    }

    @Override
    protected void initView() {
        myDialog = new MyDialog(this);
        resultList = (RecyclerView) findViewById(R.id.resultList);
        title = (TextView) findViewById(R.id.title);
        title.setText("收到礼物");
        back = (ImageView) findViewById(R.id.back_but);

        back.setOnClickListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        queryResultAdapter = new GiftListAdapter(this, queryResults);
        resultList.setAdapter(queryResultAdapter);
        // The request goes out only after the adapter is attached, so the callback always has an
        // adapter to notify.
        getGiftList();
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.back_but == id) {
            this.finish();
        }
    }

    private void getGiftList() {
        HttpParams params = new HttpParams();
        params.put("anchorid", masterId);
        try {
            CommonNet.connectNetParams(this, "http://api.example:8077/web/api/webcast/valid/getAnchorGiftList", params, new JsonCallback<ArrayList<GiftBean>>(myDialog) {
                @Override
                public void onSuccess(ExtraData extraData, ArrayList<GiftBean> gifts, Call call, Response response) {
                    // A null reply keeps whatever the list held before. A non-null one, even an
                    // empty one, clears the list first, so entries never duplicate across loads.
                    if (gifts != null) {
                        queryResults.clear();
                        queryResults.addAll(gifts);
                        queryResultAdapter.notifyDataSetChanged();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
