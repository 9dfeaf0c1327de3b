/*
 * Screen for picking one tag from a grid and returning it to the caller. initContext creates a
 * TagsPresenter, builds the four-column grid adapter over the tags list, and then loads the fixed
 * tags, which showTags copies into that list. Tapping a grid item shows the selection row with
 * that tag, and the delete icon hides the row and clears it. The right title button returns the
 * selected text as the "tags" extra with result code 213 and finishes, but it does nothing while
 * no tag is selected.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.answeractivity.contract.TagContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.TagsPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AddTagsActivity")
public class AddTagsActivity extends BaseActivity implements View.OnClickListener, TagContract.TagPresenter {

    private LayoutInflater inflater;
    private TitleHelper titleBar;
    private TagContract.TagView presenter;
    /**
     * Backing list for tagsAdapter. showTags replaces its contents in place, so the adapter keeps
     * the same list object, and item clicks read from it by position.
     */
    private List<String> tags = new ArrayList<String>();
    private BaseRecyclerAdapter tagsAdapter;

    @BindView(R.id.tags_layout)
    RelativeLayout tags_layout;
    @BindView(R.id.tags_tv)
    public TextView tags_tv;
    @BindView(R.id.img_delete)
    public ImageView img_delete;
    @BindView(R.id.add_btn)
    public Button add_btn;
    @BindView(R.id.add_edit)
    public EditText add_edit;
    @BindView(R.id.add_recycle)
    public RecyclerView add_recycle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tags;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.add_tags_title);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        //设置右边按钮
        titleBar.setRightTextRResource(R.string.complete);
        titleBar.setRightTextRColor(getResources().getColor(R.color.colorOrange));
        titleBar.setRootBackgroundResource(R.color.colorWhite);

        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTagsActivity.this.finish();
            }
        });
        // The activity itself handles this click, and onClick matches it by
        // R.id.llayout_right_title. The right container must carry that id for the click to do
        // anything.
        titleBar.getRightContainer().setOnClickListener(this);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // initTagList must run before loadTags. loadTags calls showTags, which notifies
        // tagsAdapter, and tagsAdapter is null until initTagList creates it.
        presenter = new TagsPresenter(this);
        inflater = LayoutInflater.from(this);
        initTagList();
        presenter.loadTags();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_right_title:
                // If the selection is empty, because the row was never shown or was cleared by the
                // delete icon, the screen stays open and no result is set.
                if (!TextUtils.isEmpty(tags_tv.getText())) {
                    Intent intent = new Intent();
                    intent.putExtra("tags", tags_tv.getText().toString());
                    // The caller checks for result code 213. The tag text is read back from
                    // tags_tv, not from the tags list.
                    setResult(213, intent);
                    finish();
                }
                break;
        }
    }

    private void initTagList() {
        add_recycle.setLayoutManager(new GridLayoutManager(this, 4));
        tagsAdapter = new BaseRecyclerAdapter<String>(tags, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the item layout's root layout parameters are
                // not resolved against the RecyclerView.
                return new RecyclerItemHolder<String>(inflater.inflate(R.layout.tags_recl_item, null)) {
                    // rootView is captured once when the holder is created and is reused by
                    // bindView on every rebind.
                    private View rootView = getRootView();
                    private TextView textView;

                    @Override
                    public void bindView(Activity activity, String tag, int position) {
                        super.bindView(activity, tag, position);
                        // tag is the tag text for this position.
                        textView = (TextView) rootView.findViewById(R.id.tv_one);
                        textView.setText(tag);
                    }
                };
            }
        };
        add_recycle.setAdapter(tagsAdapter);
        // position indexes the tags list, so that list must match what the adapter shows. A new
        // click replaces any earlier selection.
        tagsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                tags_layout.setVisibility(View.VISIBLE);
                tags_tv.setText(tags.get(position));
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tags_layout.setVisibility(View.GONE);
                // Null text leaves tags_tv empty, which is what stops the completion button in
                // onClick from returning a result.
                tags_tv.setText(null);
            }
        });
    }

    @Override
    public void setPresenter(TagContract.TagView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTags(List<String> list) {
        // Clearing and then copying keeps the adapter's list reference, so notifyDataSetChanged
        // sees the new contents.
        tags.clear();
        tags.addAll(list);
        tagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        // Returning false makes TagsPresenter.canProceed report false for this activity.
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
