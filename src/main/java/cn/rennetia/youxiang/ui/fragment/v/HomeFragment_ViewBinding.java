/*
 * Binds and releases the HomeFragment view fields for ButterKnife: the constructor looks up each
 * view by id in the inflated layout and stores it in the matching public field, and unbind sets
 * those fields back to null. The constructor must run on the layout that holds every listed id,
 * because each lookup is required. unbind may run only once per binding object, since it clears
 * its target and refuses a second call.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field type; ButterKnife throws
        // IllegalStateException naming the field when the id is absent.
        target.local_layout = Utils.findRequiredViewAsType(source, R.id.local_layout, "field 'local_layout'", LinearLayout.class);
        target.local_tv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'local_tv'", TextView.class);
        target.banner_iv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'banner_iv'", ImageView.class);
        target.weather_iv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weather_iv'", ImageView.class);
        target.weather_tv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weather_tv'", TextView.class);
        target.wth_des_tv = Utils.findRequiredViewAsType(source, R.id.wth_des_tv, "field 'wth_des_tv'", TextView.class);
        // The ticker field is bound from the id view_an, which is also the id matched in
        // HomeFragment.onClick.
        target.tesk_news_vp = Utils.findRequiredViewAsType(source, R.id.view_an, "field 'tesk_news_vp'", ViewAnimator.class);
        target.strategy_layout = Utils.findRequiredViewAsType(source, R.id.strategy_layout, "field 'strategy_layout'", LinearLayout.class);
        target.scenic_layout = Utils.findRequiredViewAsType(source, R.id.scenic_layout, "field 'scenic_layout'", LinearLayout.class);
        target.live_layout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'live_layout'", LinearLayout.class);
        target.hot_rv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hot_rv'", RecyclerView.class);
        target.weather_layout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weather_layout'", RelativeLayout.class);
        target.news_iv = Utils.findRequiredViewAsType(source, R.id.news_iv, "field 'news_iv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // This field is a plain View, so it is looked up without a type cast.
        target.view_msg_tip = Utils.findRequiredView(source, R.id.view_msg_tip, "field 'view_msg_tip'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.local_layout = null;
        target.local_tv = null;
        target.banner_iv = null;
        target.weather_iv = null;
        target.weather_tv = null;
        target.wth_des_tv = null;
        target.tesk_news_vp = null;
        target.strategy_layout = null;
        target.scenic_layout = null;
        target.live_layout = null;
        target.hot_rv = null;
        target.weather_layout = null;
        target.news_iv = null;
        target.refreshLayout = null;
        target.search_layout = null;
        target.scrollView = null;
        target.view_msg_tip = null;

        // Dropping the reference means this binding no longer holds the fragment after unbinding.
        this.target = null;
    }
}
