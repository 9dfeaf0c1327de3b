/*
 * Search screen for live video. On start it fetches a hot list and lays its entries out as rows in
 * a person section and a position section. Typing non-blank text hides that recommendation panel,
 * shows the result RecyclerView and sends one query per text change. Each query response replaces
 * queryResults, which is the same list the adapter displays. Tapping a search result or a hot row
 * opens QueryVideoList with an endpoint URL and paging params chosen by the entry's kind. The
 * bound view fields must be set before initial runs, because initial uses them directly.
 */
package cn.rennetia.youxiang.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.QueryResultAdapter;
import cn.rennetia.youxiang.ui.live.data.QueryResult;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频直播
 */

public class QueryActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.right_menu)
    ImageView joinLivingBut;
    @BindView(R.id.resultList)
    RecyclerView resultList;
    @BindView(R.id.query)
    EditText queryEdit;
    @BindView(R.id.recommend)
    LinearLayout recommend;
    @BindView(R.id.positionListLayout)
    LinearLayout positionListLayout;
    @BindView(R.id.personListLayout)
    LinearLayout personListLayout;


    /**
     * Built in initial over queryResults itself, so changing that list and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private QueryResultAdapter queryResultAdapter;
    private ArrayList<QueryResult> queryResults = new ArrayList<QueryResult>();
    /**
     * Filled only by the hot-list callback and read by buildHotLayout.
     */
    private ArrayList<QueryResult> hotResults = new ArrayList<QueryResult>();
    /**
     * Passed to the hot-list callback; the per-keystroke query callback gets false instead.
     */
    private MyDialog myDialog;

    @Override
    public int contentView() {
        return R.layout.activity_live_query;
    }

    @Override
    public void initial(Bundle savedInstanceBundle) {
        myDialog = new MyDialog(this);
        // The right menu is not used here, and the result list stays hidden until non-blank text
        // is typed.
        joinLivingBut.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
        queryEdit.setFocusableInTouchMode(true);
        queryEdit.setClickable(false);
        // Registers this activity as the TextWatcher, so each edit reaches afterTextChanged and
        // drives the search.
        queryEdit.addTextChangedListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        queryResultAdapter = new QueryResultAdapter(this, queryResults);
        resultList.setAdapter(queryResultAdapter);
        queryResultAdapter.setOnItemClickListener(new QueryResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes queryResults directly; this is valid because the adapter
                // renders that same list.
                QueryResult result = queryResults.get(position);
                Intent intent = new Intent(QueryActivity.this, QueryVideoList.class);
                HttpParams params = new HttpParams();
                // Always requests the first page of 15 items.
                params.put("pagenum", "1");
                params.put("pagesize", "15");
                // sex 0/1 marks an anchor, -1 marks a scenic area
                if (result.getSex() == QueryResult.TYPE_PERSON_WOMEN || QueryResult.TYPE_PERSON_MAN == result.getSex()) {
                    intent.putExtra("URL_KEY", "http://www.server.example:8077/web/api/webcast/unvalid/findLastLiveVideoByAnchor");
                    params.put("anchorid", result.getId());
                } else if (QueryResult.TYPE_POSITION == result.getSex()) {
                    intent.putExtra("URL_KEY", "http://www.server.example:8077/web/api/webcast/unvalid/findLastLiveVideoByArea");
                    params.put("scenicid", result.getId());
                }
                // QueryVideoList reads this back with getSerializableExtra and forwards it to its
                // fragment. If the sex value matches none of the three constants, only these
                // params are sent and no URL_KEY extra is set.
                intent.putExtra("PARAM_KEY", params);
                startActivity(intent);
            }
        });
        // The hot list is requested once, at the end of initial, after the adapter and listeners
        // are in place.
        getHotList();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    /**
     * Sends no params. A non-null list replaces hotResults and builds the rows. A null list leaves
     * the panel unchanged. Exceptions thrown by connectNetParams itself are printed and swallowed.
     */
    private void getHotList() {
        try {
            CommonNet.connectNetParams(
                    this,
                    "http://www.server.example:8077/web/api/webcast/unvalid/findHotArea",
                    null,
                    new JsonCallback<ArrayList<QueryResult>>(myDialog) {
                        @Override
                        public void onSuccess(ExtraData extraData, ArrayList<QueryResult> hotList, Call call, Response response) {
                            if (hotList != null) {
                                hotResults.clear();
                                hotResults.addAll(hotList);
                                buildHotLayout();
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each non-null entry, inflates one row, fills in its name and star image, and adds it to
     * the container that matches its type.
     */
    private void buildHotLayout() {
        for (int i = 0; i < hotResults.size(); i++) {
            QueryResult result = hotResults.get(i);
            if (result != null) {
                // Inflated without a parent, so the row's own root layout_ attributes are dropped,
                // and addView applies the container's default layout params.
                View view = LayoutInflater.from(this).inflate(R.layout.activity_live_query_recommend_item, null,
                        false);
                ((TextView) view.findViewById(R.id.name)).setText(result.getName());
                // Levels 1 to 5 pick star1 to star5. Any other level, such as 0 or 6, keeps
                // whatever image the row layout declares.
                int star = result.getStartLevel();
                if (star == 1) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.star1);
                } else if (star == 2) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.star2);
                } else if (star == 3) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.star3);
                } else if (star == 4) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.star4);
                } else if (star == 5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.star5);
                }
                // The tag carries the entry to the click listener, which reads it back from the
                // clicked view.
                view.setTag(result);
                // type 1 is an anchor, type 0 is a scenic area
                if (QueryResult.HOT_PERSON == result.getType()) {
                    personListLayout.addView(view);
                } else if (result.getType() == QueryResult.HOT_POSITION) {
                    positionListLayout.addView(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QueryResult result = (QueryResult) view.getTag();
                        Intent intent = new Intent(QueryActivity.this, QueryVideoList.class);
                        HttpParams params = new HttpParams();
                        params.put("pagenum", "1");
                        params.put("pagesize", "15");
                        // Uses the same URL and param choice as the search-result click, but keyed
                        // on type instead of sex.
                        if (QueryResult.HOT_PERSON == result.getType()) {
                            intent.putExtra("URL_KEY", "http://www.server.example:8077/web/api/webcast/unvalid/findLastLiveVideoByAnchor");
                            params.put("anchorid", result.getId());
                        } else if (result.getType() == QueryResult.HOT_POSITION) {
                            intent.putExtra("URL_KEY", "http://www.server.example:8077/web/api/webcast/unvalid/findLastLiveVideoByArea");
                            params.put("scenicid", result.getId());
                        }
                        intent.putExtra("PARAM_KEY", params);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * back_but is the only id bound, so any call here finishes the screen.
     */
    @OnClick({R.id.back_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Works on trimmed text. For example, "  west " becomes "west", so the result list shows and a
     * query for "west" is sent. Whitespace-only text trims to "", which brings back the
     * recommendation panel and hides the result list, while leaving the old queryResults in place.
     */
    @Override
    public void afterTextChanged(Editable s) {
        synchronized (queryResultAdapter) {
            String value = queryEdit.getText().toString().trim();
            if (value.length() > 0) {
                queryResultAdapter.setInputValue(value);
                recommend.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                queryList(value);
            } else {
                recommend.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * value is final so the callback can compare it against the search box's current trimmed text.
     */
    private void queryList(final String value) {
        HttpParams params = new HttpParams();
        params.put("queryKey", value);
        try {
            CommonNet.connectNetParams(
                    this,
                    "http://www.server.example:8077/web/api/webcast/unvalid/findAreaOrAnchor",
                    params,
                    new JsonCallback<ArrayList<QueryResult>>(false) {
                        @Override
                        public void onSuccess(ExtraData extraData, ArrayList<QueryResult> queryResultArrayList, Call call, Response response) {
                            // A null response leaves the current results on screen.
                            // A response for text that is no longer in the search box is dropped.
                            if (queryResultArrayList != null && value.equals(queryEdit.getText().toString().trim())) {
                                // The list is cleared and refilled in place rather than
                                // reassigned, because the adapter holds this exact instance.
                                queryResults.clear();
                                queryResults.addAll(queryResultArrayList);
                                queryResultAdapter.notifyDataSetChanged();
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
