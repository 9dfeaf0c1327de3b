/*
 * Shows a paged list of news for the current city, with pull-to-refresh and load-more at 20 items
 * a page. Refresh always asks for page 1 and replaces the data. Load-more asks for the next page
 * and appends it. Success records the next page number and the server's total page count, so
 * load-more knows when to stop. Tapping a row opens NewsActivity with that item's id.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.NewsInfo;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 当前城市的资讯列表（/web/api/recommend/newsList），分页加载. 入参 "title" 是标题，
 * "NewsType" 为 1（应用话题）或 2（今日资讯）. 点一条打开 {@link NewsActivity}.
 */
public class NewsListActivity extends BaseListActivity {

    @BindData("title")
    String title;
    @BindData("NewsType")
    int newsType;

    private final NewsAdapter adapter = new NewsAdapter();
    /**
     * The next page to ask for when loading more; only a successful response advances it.
     */
    private int page = 1;
    /**
     * Stays -1 until the first successful response, so load-more is never blocked before the total
     * is known.
     */
    private int totalPage = -1;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstance) {
        return adapter;
    }

    @Override
    public void initialListView(Bundle savedInstance, ListRecyclerView listView) {
        toolbar.setCenterTitle(title);
        showBackNavigation();
        // Starts the first load through the refresh path, so page 1 is fetched on entry.
        refreshLayout.performRefresh();
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void onLoadingMore() {
        // For example, with a total of 3 pages, page 3 succeeds and page becomes 4. Since 4 > 3,
        // loading stops without a request.
        if (totalPage != -1 && page > totalPage) {
            setLoadingComplete();
            return;
        }
        load(false);
    }

    private void load(final boolean refresh) {
        // Captured in a final local, so the callback advances from the page this request actually
        // asked for.
        final int pageNumber = refresh ? 1 : page;
        // With no city saved, areaId is sent as an empty string.
        String areaId = MyApp.getInstance().getArea() == null ? "" : MyApp.getInstance().getArea().getAreaId();
        OkGo.get("http://www.travelapp.example:8077/web/api/recommend/newsList")
                .tag(this)
                .params("areaId", areaId)
                .params("type", newsType)
                .params("pageNumber", pageNumber)
                .params("pageSize", 20)
                .execute(new JsonCallback<List<NewsInfo>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<NewsInfo> list, Call call, Response response) {
                        // A response arriving after destroy, or one with a non-zero code, changes
                        // nothing; page and totalPage keep their old values.
                        if (isDestroyed() || data.code != 0) {
                            return;
                        }
                        if (refresh) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.notifyDataSetChanged();
                        // For example, a refresh sets page to 2, and a load-more of page 2 sets it
                        // to 3.
                        page = pageNumber + 1;
                        totalPage = data.totalPage;
                    }

                    @Override
                    public void onAfter(List<NewsInfo> list, Exception e) {
                        // This runs after success and after failure alike, so the refresh or
                        // load-more spinner always stops.
                        super.onAfter(list, e);
                        if (!isDestroyed()) {
                            setLoadingComplete();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter baseAdapter, View itemView, int position, long itemId) {
        Intent intent = new Intent(this, NewsActivity.class);
        // The "id" extra is the key that NewsActivity binds as its news id.
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending list requests before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Each row is a single TextView built in code, so no layout file is involved.
     */
    private static class NewsAdapter extends BaseRecyclerAdapter<NewsInfo, NewsAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 15 dp is converted to pixels for the current screen; at density 2.0, that is 30 px
            // of padding on each side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, parent.getResources().getDisplayMetrics());
            text.setPadding(pad, pad, pad, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // An opaque dark grey, written as ARGB.
            text.setTextColor(0xff333333);
            // Rows fill the list's width and take as much height as their text needs.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VH(text);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.title.setText(getItem(position).getTitle());
        }

        static class VH extends RecyclerView.ViewHolder {
            final TextView title;

            VH(TextView itemView) {
                super(itemView);
                title = itemView;
            }
        }
    }
}
