/*
 * Search entry screen that hands the user's choice back to its caller instead of showing results
 * itself. Typed text, a tapped keyword or a tapped hot question each finish the activity with
 * result code 221 and an Intent whose "bundle" extra holds either "requsetion" (question text) or
 * "tag" (keyword). Keywords are read from the presenter at once in initLists. Hot questions are
 * requested in initViews and arrive later through showSearchResult, which refills the second list.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.model.AnswerSearchBean;
import cn.rennetia.youxiang.ui.answeractivity.contract.SearchContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.HotSearchPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AnswerSearchActivity")
public class AnswerSearchActivity extends BaseActivity implements SearchContract.SearchPresenter {

    @BindView(R.id.back_layout)
    public LinearLayout back_layout;
    @BindView(R.id.search_edt)
    public EditText search_edt;
    @BindView(R.id.search_tv)
    public TextView search_tv;
    @BindView(R.id.keywords_img)
    public ImageView keywords_img;
    @BindView(R.id.keywords_recl)
    public RecyclerView keywords_recl;
    @BindView(R.id.hot_request_img)
    public ImageView hot_request_img;
    @BindView(R.id.hot_request_recl)
    public RecyclerView hot_request_recl;

    private SearchContract.SearchView presenter;
    private LayoutInflater inflater;
    private BaseRecyclerAdapter keywordsAdapter;
    private BaseRecyclerAdapter hotRequestAdapter;
    /**
     * Filled once from presenter.getSearchKeys(); the keyword click handler looks up the tapped
     * item here by position.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * Changed only by showSearchResult; the hot-list adapter is built on this same instance, so it
     * is changed in place rather than reassigned.
     */
    private List<AnswerSearchBean> hotRequestList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_search;
    }

    @Override
    protected void initViews() {
        // presenter must already be set by initContext; the hot questions come back through
        // showSearchResult.
        presenter.requestHotQuestions();
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Four keyword columns; initLists later puts another four-column manager on the same view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        keywords_recl.setLayoutManager(gridLayoutManager);
        hot_request_recl.setLayoutManager(new LinearLayoutManager(this));
        // presenter must exist before initLists, because that reads the keywords from it.
        presenter = new HotSearchPresenter(this);
        initLists();
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a toast; text made only of spaces still counts as input,
                // since isEmpty checks length alone.
                if (TextUtils.isEmpty(search_edt.getText())) {
                    ToastUtils.showToast(AnswerSearchActivity.this, "请输入搜索内容");
                } else {
                    Intent mIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller must read this exact key, which the hot-question click uses as
                    // well.
                    bundle.putString("requsetion", search_edt.getText().toString());
                    mIntent.putExtra("bundle", bundle);
                    // All three exits use result code 221; the bundle key tells a keyword pick
                    // apart from question text.
                    setResult(221, mIntent);
                    finish();
                }
            }
        });
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initLists() {
        inflater = LayoutInflater.from(this);

        keywords_recl.setLayoutManager(new GridLayoutManager(this, 4));
        keywordList.addAll(presenter.getSearchKeys());
        keywordsAdapter = new BaseRecyclerAdapter(keywordList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent; each holder looks up tv_one again on every bind.
                return new RecyclerItemHolder<String>(inflater.inflate(R.layout.tags_recl_item, null)) {
                    private View itemView;
                    private TextView tagView;

                    {
                        itemView = getRootView();
                    }

                    @Override
                    public void bindView(Activity activity, String tag, int position) {
                        super.bindView(activity, tag, position);
                        tagView = (TextView) itemView.findViewById(R.id.tv_one);
                        tagView.setText(tag);
                    }
                };
            }
        };
        keywordsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // A keyword goes back under "tag", not "requsetion", so the caller can tell it
                // from typed text.
                bundle.putString("tag", keywordList.get(position));
                mIntent.putExtra("bundle", bundle);
                setResult(221, mIntent);
                finish();

            }
        });
        keywords_recl.setAdapter(keywordsAdapter);
        hot_request_recl.setLayoutManager(new LinearLayoutManager(this));
       hotRequestAdapter = new BaseRecyclerAdapter(hotRequestList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new RecyclerItemHolder<AnswerSearchBean>(inflater.inflate(R.layout.answer_search_hot_request_item, null)) {
                    private View itemView;
                    private TextView hotTextView;

                    {
                        itemView = getRootView();
                    }

                    @Override
                    public void bindView(Activity activity, AnswerSearchBean bean, int position) {
                        super.bindView(activity, bean, position);
                        hotTextView = (TextView) itemView.findViewById(R.id.hot_tv);
                        // Only the question text of each AnswerSearchBean is shown.
                        hotTextView.setText(bean.getRequestion());
                    }
                };
            }
        };
        hotRequestAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // A hot question goes back the same way as typed text: its text under
                // "requsetion".
                bundle.putString("requsetion", hotRequestList.get(position).getRequestion());
                mIntent.putExtra("bundle", bundle);
                setResult(221, mIntent);
                finish();

            }
        });
        hot_request_recl.setAdapter(hotRequestAdapter);
    }

    @Override
    public void setPresenter(SearchContract.SearchView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSearchResult(List<AnswerSearchBean> mList) {
        // Old rows are dropped first, so each call replaces the hot list rather than appending to
        // it; null or empty input leaves it empty.
        if(hotRequestList.size() >0){
            hotRequestList.clear();
        }
        if (mList !=null && mList.size() >0){
            hotRequestList.addAll(mList);
            hotRequestAdapter.notifyDataSetChanged();
        }
    }
}
