/*
 * Binds the shop fragment's views and click handlers to fields on a target fragment, then undoes
 * that binding. The constructor looks up each view in the inflated source view by resource id and
 * stores it on the target. It also hooks the five "more" labels to the target's onClick. unbind
 * reverses this and relies on the target and the five view fields set in the constructor, so it
 * must run after construction and only once.
 */
package cn.rennetia.youxiang.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Clearing it to null is what marks the bindings as
     * released, and unbind checks it to detect a second call.
     */
    protected T target;

    /**
     * The five "more" views are also kept here as plain View references so unbind can remove their
     * click listeners even after the matching fields on the target are nulled.
     */
    private View ftvHotelMoreView;
    private View ftvCarMoreView;
    private View ftvFoodMoreView;
    private View ftvGameMoreView;
    private View ftvSpecialMoreView;


    /**
     * Every lookup here uses the required-view helpers, so a layout missing any of these ids, or
     * holding a view of another class under one, fails during construction instead of leaving a
     * null field.
     */
    @UiThread
    public ShopFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.vpCircular = Utils.findRequiredViewAsType(source, R.id.vp_circular, "field 'vpCircular'", ViewPager.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_shop_main_navigation, "field 'rvNavigation'", RecyclerView.class);
        target.ftvHotelTitle = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_title, "field 'ftvHotelTitle'", FontTextView.class);
        // One local is reused for each "more" label: it is looked up once, cast into the typed
        // target field, saved in the untyped field, and given its listener.
        View view;
        // The description string names both the field and the onClick method, so a failure message
        // for this id points to both uses.
        view = Utils.findRequiredView(source, R.id.ftv_hotel_more, "field 'ftvHotelMore' and method 'onClick'");
        target.ftvHotelMore = Utils.castView(view, R.id.ftv_hotel_more, "field 'ftvHotelMore'", FontTextView.class);
        ftvHotelMoreView = view;
        // All five listeners forward to the same target.onClick, so the fragment has to tell the
        // labels apart by the clicked view. The debouncing base class filters repeated clicks
        // before doClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and title lookups between the "more" labels follow the same pattern, section by
        // section, for hotel, car, food, game and special.
        target.rvHotelList = Utils.findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rvHotelList'", RecyclerView.class);
        target.ftvCarTitle = Utils.findRequiredViewAsType(source, R.id.ftv_car_title, "field 'ftvCarTitle'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.ftv_car_more, "field 'ftvCarMore' and method 'onClick'");
        target.ftvCarMore = Utils.castView(view, R.id.ftv_car_more, "field 'ftvCarMore'", FontTextView.class);
        ftvCarMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
        target.ftvFoodTitle = Utils.findRequiredViewAsType(source, R.id.ftv_food_title, "field 'ftvFoodTitle'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.ftv_food_more, "field 'ftvFoodMore' and method 'onClick'");
        target.ftvFoodMore = Utils.castView(view, R.id.ftv_food_more, "field 'ftvFoodMore'", FontTextView.class);
        ftvFoodMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'rvFoodList'", RecyclerView.class);
        target.ftvGameTitle = Utils.findRequiredViewAsType(source, R.id.ftv_game_title, "field 'ftvGameTitle'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.ftv_game_more, "field 'ftvGameMore' and method 'onClick'");
        target.ftvGameMore = Utils.castView(view, R.id.ftv_game_more, "field 'ftvGameMore'", FontTextView.class);
        ftvGameMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rvGameList'", RecyclerView.class);
        target.ftvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.ftv_special_title, "field 'ftvSpecialTitle'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.ftv_special_more, "field 'ftvSpecialMore' and method 'onClick'");
        target.ftvSpecialMore = Utils.castView(view, R.id.ftv_special_more, "field 'ftvSpecialMore'", FontTextView.class);
        ftvSpecialMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvSpecialList = Utils.findRequiredViewAsType(source, R.id.rv_special_list, "field 'rvSpecialList'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'container'", LinearLayout.class);
        // The refresh container is bound last. Nothing in this constructor depends on the order of
        // the lookups beyond each label's own four steps.
        target.rslRefreshContainer = Utils.findRequiredViewAsType(source, R.id.rsl_refresh_container, "field 'rslRefreshContainer'", RefreshSlideLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields lets the views be released with the layout while the
        // fragment object lives on.
        target.vpCircular = null;
        target.llIndicator = null;
        target.rvNavigation = null;
        target.ftvHotelTitle = null;
        target.ftvHotelMore = null;
        target.rvHotelList = null;
        target.ftvCarTitle = null;
        target.ftvCarMore = null;
        target.rvCarList = null;
        target.ftvFoodTitle = null;
        target.ftvFoodMore = null;
        target.rvFoodList = null;
        target.ftvGameTitle = null;
        target.ftvGameMore = null;
        target.rvGameList = null;
        target.ftvSpecialTitle = null;
        target.ftvSpecialMore = null;
        target.rvSpecialList = null;
        target.container = null;
        target.rslRefreshContainer = null;

        // Removing each listener drops the anonymous listener that captured the target, so the
        // views no longer keep the fragment reachable.
        ftvHotelMoreView.setOnClickListener(null);
        ftvHotelMoreView = null;
        ftvCarMoreView.setOnClickListener(null);
        ftvCarMoreView = null;
        ftvFoodMoreView.setOnClickListener(null);
        ftvFoodMoreView = null;
        ftvGameMoreView.setOnClickListener(null);
        ftvGameMoreView = null;
        ftvSpecialMoreView.setOnClickListener(null);
        ftvSpecialMoreView = null;

        // Cleared last, after the listeners, so a failure partway through still leaves target set.
        this.target = null;
    }
}
