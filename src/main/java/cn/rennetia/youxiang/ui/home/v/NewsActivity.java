/*
 * Shows one news item's detail page inside the shared web view screen. The target address is built
 * from the id extra.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.os.Bundle;

import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.WebViewActivity;

/**
 * 一条资讯的详情页（服务器的资讯网页）. 入参 "id" 是资讯 id.
 */
public class NewsActivity extends WebViewActivity {

    public static final String NEWS_DETAIL_URL = "http://www.travelapp.example:8077/web/api/recommend/newsDetail?id=";

    @BindData("id")
    String id;

    @Override
    public void initial(Bundle instanceBundle) {
        // Both values are set before super.initial runs. If no id was bound, id is null and Java's
        // string concatenation appends the text null.
        url = NEWS_DETAIL_URL + id;
        title = "资讯详情";
        super.initial(instanceBundle);
    }
}
