/*
 * Base fragment for lists that have a top search bar and a floating search or filter button, built
 * on BaseListFragment. Tapping the search bar opens SearchInputActivity for a result.
 * startFilterActivity opens a filter screen and passes it the current Filter. onActivityResult
 * routes both results back: it stores the returned Filter, redraws the floating button with a
 * count badge, then calls the onSearchValueChanged or onFilterResult hooks that subclasses
 * override. The floating button's right-hand compound drawable is shared state, and
 * originalFloatingDrawable remembers the plain icon so setFilterBtnCount can swap a numbered
 * bitmap in and put the icon back.
 */
package cn.rennetia.youxiang.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.FilterBaseActivity;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.widget.FontTextView;

import com.orhanobut.logger.Logger;

/**
 * 顶部带搜索的列表视图基础类
 */

public abstract class BaseSearchListFragment extends BaseListFragment {
    @BindView(R.id.rootLayout)
    protected LinearLayout rootLayout;
    @BindView(R.id.btn_back)
    protected ImageView btnBack;
    @BindView(R.id.top_search_bar_input)
    protected FontTextView searchBarInput;
    @BindView(R.id.btn_cancel_search)
    protected FontTextView btnCancelSearch;
    @BindView(R.id.btn_floating_search)
    protected FontTextView btnFloatingSearch;

    /**
     * Distinct request codes let onActivityResult tell the filter screen's result apart from the
     * search input's result.
     */
    private static final int REQUEST_CODE_FILTERS = 0x37;
    private static final int REQUEST_CODE_SEARCH_INPUT = 0x38;
    /**
     * Last filter returned by the filter screen, null until the first OK result. It is handed back
     * to the filter screen so that screen opens with the previous selection.
     */
    private Filter filter;
    /**
     * Plain right-hand icon of the floating button, kept so setFilterBtnCount can tell a badge
     * from the icon and restore the icon.
     */
    private Drawable originalFloatingDrawable;

    @Override
    public int fragmentView() {
        return R.layout.fragment_base_search_list;
    }



    // 创建view后的回调 可以完成一些数据的初始化和其他显示
    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // Binds the annotated view fields to this fragment's layout; the listener and the drawable
        // lookup below read those fields.
        ButterKnife.bind(this, view);
        super.initialView(view, instanceBundle);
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
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand icon
        // that a count badge later replaces.
        originalFloatingDrawable = btnFloatingSearch.getCompoundDrawables()[2];

    }

    /**
     * Hook for subclasses, called with the floating button when it is tapped; empty here.
     */
    public void onFloatingSearchBtnClick(FontTextView btnSearch) {

    }



    @OnClick({R.id.btn_floating_search, R.id.btn_back, R.id.top_search_bar_input, R.id.btn_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_floating_search:
                onFloatingSearchBtnClick(btnFloatingSearch);
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            // The search bar does not edit text itself: it opens SearchInputActivity with the
            // current text, and the edited text comes back in onActivityResult under the same
            // "search_value" key.
            case R.id.top_search_bar_input:
                Intent intent = new Intent(getActivity(), SearchInputActivity.class);
                intent.putExtra("search_value", searchBarInput.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_SEARCH_INPUT);
                break;
            case R.id.btn_cancel_search:
                // The shown text is cleared before subclasses are notified through
                // onSearchCanceled.
                searchBarInput.setText("");
                onSearchCanceled();
            default:
                break;
        }
    }

    public void showTopSearchBar(boolean show) {
        // Hides the search bar's parent container, so the whole bar row disappears rather than
        // just the text view.
        View parentView = (View) searchBarInput.getParent();
        parentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showFloatingSearchEnable(boolean enabled) {
        btnFloatingSearch.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 子类使用并传入Filter的class 对象 跳转到对应的筛选界面
     */
    public void startFilterActivity(Class<? extends FilterBaseActivity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("filters", filter);
        startActivityForResult(intent, REQUEST_CODE_FILTERS);
    }

    /**
     * Bounds are set by hand because setCompoundDrawables draws with the drawable's own bounds.
     * The new icon also becomes the one restored when the filter count drops to zero.
     */
    public void setFloatingBtnIcon(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        originalFloatingDrawable = drawable;
        btnFloatingSearch.setCompoundDrawables(null, null, originalFloatingDrawable, null);

    }

    /**
     * 用于显示筛选按钮中的过滤数量
     */
    public void setFilterBtnCount(int count) {
        // Example: a count of 3 replaces the icon with the bitmap CommonUtils.getNumberDrawable
        // builds for 3, while a count of 0 or below restores the original icon.
        if (count > 0) {
            Bitmap bitmap = CommonUtils.getNumberDrawable(getContext(), count);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            btnFloatingSearch.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Acts only while a badge is shown, so repeated zero counts change nothing; the
            // badge's bitmap is recycled before the original icon goes back.
            if (originalFloatingDrawable != null && btnFloatingSearch.getCompoundDrawables()[2] != originalFloatingDrawable) {
                BitmapDrawable drawable = (BitmapDrawable) btnFloatingSearch.getCompoundDrawables()[2];
                if (drawable != null) {
                    drawable.getBitmap().recycle();
                }
                btnFloatingSearch.setCompoundDrawables(null, null, originalFloatingDrawable, null);
            }

        }
    }


    public void onSearchValueChanged(String searchValue) {

    }

    @Deprecated
    public void onSearchCanceled() {
        Log.i("", "onSearchCanceled");
    }

    public void onFilterResult(Filter filter) {

    }

    /**
     * Count shown on the badge after a filter result, taken from Filter.getCount with a null
     * argument; subclasses may override it.
     */
    public int getDefaultFilterCount(Filter filter) {
        return filter.getCount(null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used, so a cancelled screen leaves the filter and the search
        // text as they were. In both branches the view is updated before the subclass hook runs.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTERS) {
            filter = data.getParcelableExtra("DATA_SELECTED_FILTER");
            Logger.i("onActivityResult----------------------------");
            setFilterBtnCount(getDefaultFilterCount(filter));
            onFilterResult(filter);
        } else if (requestCode == REQUEST_CODE_SEARCH_INPUT && resultCode == Activity.RESULT_OK) {
            String searchValue = data.getStringExtra("search_value");
            searchBarInput.setText(searchValue);
            onSearchValueChanged(searchValue);
        }
        // The superclass still receives every result, including the ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
