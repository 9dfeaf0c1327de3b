/*
 * Butter Knife binder for StrategyDetailActivity. The constructor looks up each required view in
 * source by id, checks its type and assigns it to the target's field, failing with an error if a
 * view is missing. The reward view also gets a debouncing click listener that calls clickReward.
 * unbind reverses all of this and can run only once.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

public class StrategyDetailActivity_ViewBinding<T extends StrategyDetailActivity> implements Unbinder {
	/**
	 * Held until unbind, which uses its being null to detect a second call.
	 */
	protected T target;

	/**
	 * Kept so unbind can detach the click listener it was given.
	 */
	private View rewardView;

	@UiThread
	public StrategyDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.likeImgBtn = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_like_imgbtn,
				"field 'likeImgBtn'", ImageView.class);
		target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_spotName_tv,
				"field 'tvSpotName'", FontTextView.class);
		target.imgVHead = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_head_img,
				"field 'imgVHead'", CircleImageView.class);
		target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_personal_name_tv,
				"field 'tvPersonName'", FontTextView.class);
		target.tvRank = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_rank_tv,
				"field 'tvRank'", FontTextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_time_tv,
				"field 'tvTime'", FontTextView.class);
		target.tvStartSite = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_startsite_tv,
				"field 'tvStartSite'", FontTextView.class);
		target.tvEndSite = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_endsite_tv,
				"field 'tvEndSite'", FontTextView.class);
		target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_peoplenumber_tv,
				"field 'tvPeopleNumber'", FontTextView.class);
		target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_passtime_tv,
				"field 'tvPassTime'", FontTextView.class);
		target.tvExpendMoney = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_expendmoney_tv,
				"field 'tvExpendMoney'", FontTextView.class);
		target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_starttime_tv,
				"field 'tvStartTime'", FontTextView.class);
		target.wbHtml = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_webview,
				"field 'wbHtml'", WebView.class);
		target.tvFavourNumber = Utils.findRequiredViewAsType(source, R.id.activity_strategy_detail_favournumber_tv,
				"field 'tvFavourNumber'", TextView.class);
		// Looked up as a plain View first because it backs both the tvAwardBtn field and the
		// clickReward method. castView then checks that it is a TextView.
		rewardView = Utils.findRequiredView(source, R.id.activity_strategy_detail_reward_tv, "field 'tvAwardBtn' and method 'clickReward'");
		target.tvAwardBtn = Utils.castView(rewardView, R.id.activity_strategy_detail_reward_tv, "field 'tvAwardBtn'", TextView.class);
		// The debouncing listener filters out rapid repeated taps, so one burst of taps opens one
		// reward screen.
		rewardView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickReward();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.likeImgBtn = null;
		target.tvSpotName = null;
		target.imgVHead = null;
		target.tvPersonName = null;
		target.tvRank = null;
		target.tvTime = null;
		target.tvStartSite = null;
		target.tvEndSite = null;
		target.tvPeopleNumber = null;
		target.tvPassTime = null;
		target.tvExpendMoney = null;
		target.tvStartTime = null;
		target.wbHtml = null;
		target.tvFavourNumber = null;
		target.tvAwardBtn = null;

		// Detaching the listener drops its reference to the target activity.
		rewardView.setOnClickListener(null);
		rewardView = null;

		this.target = null;
	}
}
