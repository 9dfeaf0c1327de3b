/*
 * Connects RoomReserveActivity to its layout and its click handling. The constructor looks up each
 * required view in the source view by id and stores it in the matching field of the target. Six
 * views get a debouncing click listener that passes the clicked view to target.onClick, which
 * branches on the view id. The two guest containers get only a listener and no field. unbind
 * clears every field, detaches all six listeners and then the target, and throws if it is called
 * again.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.NumberPicker;

public class RoomReserveActivity_ViewBinding<T extends RoomReserveActivity> implements Unbinder {
    protected T target;
    /**
     * Views kept only so unbind can remove their listeners; for the two containers this is the
     * only reference held.
     */
    private View ftvRoomDetailView;
    private View ftvSleepTimeView;
    private View rlLatestArriveContainerView;
    private View btnShopPriceSubmitView;
    private View rlSleepManNameContainerView;
    private View rlSleepManPhoneContainerView;

    @UiThread
    public RoomReserveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ftvRoomType = Utils.findRequiredViewAsType(source, R.id.ftv_room_reserve_room_type, "field 'ftvRoomType'", FontTextView.class);
        // Views that are both fields and click sources are found once and then cast. The
        // description names the field and method and shows up only in the error thrown when the id
        // is missing.
        View view = Utils.findRequiredView(source, R.id.ftv_room_reserve_room_detail, "field 'ftvRoomDetail' and method 'onClick'");
        target.ftvRoomDetail = Utils.castView(view, R.id.ftv_room_reserve_room_detail, "field 'ftvRoomDetail'", FontTextView.class);
        ftvRoomDetailView = view;
        // The debouncing listener ignores clicks that come right after an accepted one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed so onClick can choose its branch by id.
                target.onClick(v);
            }
        });
        // The local view variable is reused for each clickable lookup; each listener captures
        // target, not view, so reassigning it is harmless.
        view = Utils.findRequiredView(source, R.id.ftv_room_reserve_sleep_time, "field 'ftvSleepTime' and method 'onClick'");
        target.ftvSleepTime = Utils.castView(view, R.id.ftv_room_reserve_sleep_time, "field 'ftvSleepTime'", FontTextView.class);
        ftvSleepTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType finds and casts in one step and throws if the view is missing or
        // of another type.
        target.npRoomCount = Utils.findRequiredViewAsType(source, R.id.np_room_reserve_room_count, "field 'npRoomCount'", NumberPicker.class);
        target.ftvLatestArrive = Utils.findRequiredViewAsType(source, R.id.tv_room_reserve_latest_arrive, "field 'ftvLatestArrive'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_room_reserve_latest_arrive_container, "field 'rlLatestArriveContainer' and method 'onClick'");
        target.rlLatestArriveContainer = Utils.castView(view, R.id.rl_room_reserve_latest_arrive_container, "field 'rlLatestArriveContainer'", RelativeLayout.class);
        rlLatestArriveContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ftvShopSleepStartTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_reserve_sleep_start_time, "field 'ftvShopSleepStartTime'", FontTextView.class);
        target.ftvShopSleepEndTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_reserve_sleep_end_time, "field 'ftvShopSleepEndTime'", FontTextView.class);
        target.ftvShopPrice = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_reserve_price, "field 'ftvShopPrice'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_shop_room_reserve_price_submit, "field 'btnShopPriceSubmit' and method 'onClick'");
        target.btnShopPriceSubmit = Utils.castView(view, R.id.btn_shop_room_reserve_price_submit, "field 'btnShopPriceSubmit'", FontTextView.class);
        btnShopPriceSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_room_reserve_sleep_man_name, "field 'etName'", FontTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_room_reserve_sleep_man_phone, "field 'etPhone'", FontTextView.class);
        // Found only for the click; the activity has no field for this container.
        view = Utils.findRequiredView(source, R.id.rl_room_reserve_sleep_man_name_container, "method 'onClick'");
        rlSleepManNameContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_room_reserve_sleep_man_phone_container, "method 'onClick'");
        rlSleepManPhoneContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ftvRoomType = null;
        target.ftvRoomDetail = null;
        target.ftvSleepTime = null;
        target.npRoomCount = null;
        target.ftvLatestArrive = null;
        target.rlLatestArriveContainer = null;
        target.ftvShopSleepStartTime = null;
        target.ftvShopSleepEndTime = null;
        target.ftvShopPrice = null;
        target.btnShopPriceSubmit = null;
        target.etName = null;
        target.etPhone = null;

        // Removing the listeners stops the views from holding the activity through the captured
        // target.
        ftvRoomDetailView.setOnClickListener(null);
        ftvRoomDetailView = null;
        ftvSleepTimeView.setOnClickListener(null);
        ftvSleepTimeView = null;
        rlLatestArriveContainerView.setOnClickListener(null);
        rlLatestArriveContainerView = null;
        btnShopPriceSubmitView.setOnClickListener(null);
        btnShopPriceSubmitView = null;
        rlSleepManNameContainerView.setOnClickListener(null);
        rlSleepManNameContainerView = null;
        rlSleepManPhoneContainerView.setOnClickListener(null);
        rlSleepManPhoneContainerView = null;

        // Clearing target last makes any later unbind call fail the check above.
        this.target = null;
    }
}
