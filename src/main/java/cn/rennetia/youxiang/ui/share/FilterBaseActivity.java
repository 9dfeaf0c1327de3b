/*
 * Base screen for filter pages. It inflates the subclass layout from filterView into a scroll
 * container and exposes the incoming Filter read from PARAM_FILTERS. The confirm button returns
 * getSelectedFilters under DATA_SELECTED_FILTER with RESULT_OK. The toolbar reset item calls
 * onResetFilter, which in this base class only shows a toast.
 */
package cn.rennetia.youxiang.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.widget.FontTextView;

public abstract class FilterBaseActivity extends BaseActivity {
    public static final String PARAM_FILTERS = "filters";
    public static final String DATA_SELECTED_FILTER = "DATA_SELECTED_FILTER";

    NestedScrollView filterContainer;
    protected FontTextView btnFilterConfirm;

    @Override
    public int contentView() {
        return R.layout.activity_filter_base;
    }

    /**
     * Runs after the base layout is set, so filter_container and btn_filter_confirm exist for
     * findViewById. The subclass layout fills the width and wraps its height, so the scroll view
     * can scroll it.
     */
    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        View view = LayoutInflater.from(this).inflate(filterView(), null);
        filterContainer = (NestedScrollView) findViewById(R.id.filter_container);
        filterContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnFilterConfirm = (FontTextView) findViewById(R.id.btn_filter_confirm);
        btnFilterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDataBack();
            }
        });
    }

    public abstract int filterView();

    public void onResetFilter() {
        Toast.makeText(this, "Override", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the caller did not put a Filter under PARAM_FILTERS.
     */
    public Filter getFilterBundle() {
        return getIntent().getParcelableExtra(PARAM_FILTERS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_reset) {
            onResetFilter();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes right after setting the result, so getSelectedFilters must build the full selection
     * synchronously.
     */
    public void sendDataBack() {
        Intent intent = new Intent();
        Filter filter = getSelectedFilters();
        intent.putExtra(DATA_SELECTED_FILTER, filter);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public abstract Filter getSelectedFilters();

}
