/*
 * Extends the list screen with a top search bar, a floating search/filter button and its own back
 * button. A tap on the search bar opens SearchInputActivity with the current text; its result sets
 * the bar and calls onSearchValueChanged. startFilterActivity sends the current filter to a filter
 * screen, and its result replaces the filter, shows the count on the floating button and calls
 * onFilterResult. originalFloatingDrawable keeps the button's icon so the count badge can be
 * swapped back when the count drops to zero.
 */
package cn.rennetia.youxiang.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.FilterBaseActivity;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * 搜索列表，自带顶部/.侧滑筛选按钮
 */
public abstract class BaseSearchListActivity extends BaseListActivity {
    @BindView(R.id.btn_back)
    protected ImageView btnBack;
    @BindView(R.id.btn_floating_search)
    protected FontTextView btnFloatingSearch;
    @BindView(R.id.top_search_bar_input)
    protected FontTextView searchBarInput;
    @BindView(R.id.btn_cancel_search)
    protected FontTextView btnCancelSearch;

    /**
     * These request codes differ from BaseActivity.REQUEST_CODE_LOGIN (1000), so the login
     * handling in super.onActivityResult is not triggered by them.
     */
    private static final int REQUEST_CODE_FILTERS = 55;
    private static final int REQUEST_CODE_SEARCH_INPUT = 56;
    /**
     * Last filter returned with RESULT_OK; it is null until then and is sent as the "filters"
     * extra each time a filter screen starts.
     */
    private Filter filter;

    private Drawable originalFloatingDrawable;

    @Override
    public int contentView() {
        return R.layout.activity_base_search_list;
    }

    @Override
    public void initial(Bundle dataBind) {
        super.initial(dataBind);
        // Index 2 of getCompoundDrawables is the right-hand drawable; this icon from the layout is
        // kept so setFilterBtnCount can put it back.
        originalFloatingDrawable = btnFloatingSearch.getCompoundDrawables()[2];
        searchBarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onStatusBarCompat() {
        // This runs at the end of BaseActivity.onCreate, after initial, so calling
        // showTopSearchBar in initial decides the branch: a hidden bar uses the base styling, and
        // a visible one on Lollipop and later draws under a transparent status bar.
        View view = (View) searchBarInput.getParent();
        if (view.getVisibility() == View.GONE) {
            super.onStatusBarCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Example: with a bar height of 48px and a status bar of 24px, the container becomes
            // 72px tall, and its 24px top padding keeps the contents below the status bar.
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top_search_bar_height) + CommonUtils.getStatusBarHeight(this);
            view.setLayoutParams(layoutParams);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Fully transparent toolbar and status bar, so the padded search bar shows behind the
            // status icons.
            setToolbarBackground(0x00000000);
        }
    }

    @OnClick({R.id.btn_floating_search, R.id.top_search_bar_input, R.id.btn_back, R.id.btn_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_floating_search:
                onFloatingSearchBtnClick(btnFloatingSearch);
                break;
            case R.id.top_search_bar_input:
                Intent intent = new Intent(this, SearchInputActivity.class);
                // The current text goes out as "search_value", and the result comes back under the
                // same key in onActivityResult.
                intent.putExtra("search_value", searchBarInput.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_SEARCH_INPUT);
                break;
            case R.id.btn_cancel_search:
                // Clearing the text does not call onSearchValueChanged; only onSearchCanceled is
                // notified.
                searchBarInput.setText("");
                onSearchCanceled();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void showBackNavigation() {
        // While the top search bar is visible, its own back button is shown in place of the
        // toolbar navigation icon.
        if (((View) searchBarInput.getParent()).getVisibility() == View.VISIBLE) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            super.showBackNavigation();
        }
    }

    public void showTopSearchBar(boolean show) {
        View root = (View) searchBarInput.getParent();
        root.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    public void showFloatingSearchEnable(boolean enabled) {
        btnFloatingSearch.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void onFloatingSearchBtnClick(FontTextView view) {

    }

    /**
     * 搜索文本更改回调
     *
     * @param value 搜索文本的值
     */
    public void onSearchValueChanged(String value) {

    }


    /**
     * 当搜索被取消时回调
     */
    @Deprecated
    public void onSearchCanceled() {
        Log.i("", "onSearchCanceled");
    }

    public void onFilterResult(Filter filter) {

    }

    /**
     * 启动筛选界面
     *
     * @param activityClass 筛选界面Class FilterBaseActivity 子类
     */
    public void startFilterActivity(Class<? extends FilterBaseActivity> activityClass) {
        startFilterActivity(activityClass, null);
    }

    /**
     * 启动筛选界面
     *
     * @param activityClass 筛选界面Class FilterBaseActivity 子类
     * @param bundle        bundle
     */
    public void startFilterActivity(Class<? extends FilterBaseActivity> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("filters", filter);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, REQUEST_CODE_FILTERS);
    }

    public void setFloatingBtnIcon(@DrawableRes int resID) {
        // Bounds are set by hand because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws with the drawable's current bounds.
        // Storing the drawable as the original means a later zero count restores this icon, not
        // the one from the layout.
        Drawable drawable = ContextCompat.getDrawable(this, resID);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.originalFloatingDrawable = drawable;
        btnFloatingSearch.setCompoundDrawables(null, null, originalFloatingDrawable, null);
    }

    // 有筛选条件时在浮动按钮上显示数量，否则恢复原图标
    private void setFilterBtnCount(int count) {
        // Example: a count of 3 shows the bitmap from getNumberDrawable(this, 3), and a later
        // count of 0 recycles that bitmap and puts originalFloatingDrawable back.
        if (count > 0) {
            Bitmap bitmap = CommonUtils.getNumberDrawable(this, count);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            btnFloatingSearch.setCompoundDrawables(null, null, drawable, null);
        } else if (originalFloatingDrawable != null && btnFloatingSearch.getCompoundDrawables()[2] != originalFloatingDrawable) {
            Drawable drawable = btnFloatingSearch.getCompoundDrawables()[2];
            if (drawable != null) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
            btnFloatingSearch.setCompoundDrawables(null, null, originalFloatingDrawable, null);
        }
    }

    public int getDefaultFilterCount(Filter filter) {
        // Override this to change how the badge number is derived from the returned filter.
        return filter.getCount(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches read extras from data on RESULT_OK, so the filter and search screens
        // return a result intent with that code.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTERS) {
            filter = data.getParcelableExtra("DATA_SELECTED_FILTER");
            setFilterBtnCount(getDefaultFilterCount(filter));
            onFilterResult(filter);
        }else if(requestCode == REQUEST_CODE_SEARCH_INPUT && resultCode == Activity.RESULT_OK){
            String searchValue = data.getStringExtra("search_value");
            searchBarInput.setText(searchValue);
            onSearchValueChanged(searchValue);
        }
        // super runs last for every result, so BaseActivity still handles REQUEST_CODE_LOGIN and
        // starts any pending target.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
