/*
 * Connects ScenicDetailActivity's fifteen view fields to views looked up by id in the given source
 * view, and later disconnects them. The constructor fills every field through Butter Knife's
 * required lookup, which throws an exception naming the field when an id is missing or the view
 * has the wrong type, so the layout must contain all fifteen ids. unbind then nulls the same
 * fields and drops the target, so the binding can be cleared only once.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class ScenicDetailActivity_ViewBinding<T extends ScenicDetailActivity> implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value marks the binding as already
	 * cleared.
	 */
	protected T target;

	@UiThread
	public ScenicDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The third argument is used only in the failure message; the id and the class decide
		// which view is fetched and what it is cast to.
		target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
		target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
		target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
		target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
		target.navi_img = Utils.findRequiredViewAsType(source, R.id.navi_img, "field 'navi_img'", ImageView.class);
		target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
		// The field won_review_layout is filled from the id won_review_recl, so renaming either
		// one means changing this line.
		target.won_review_layout = Utils.findRequiredViewAsType(source, R.id.won_review_recl, "field 'won_review_layout'", RecyclerView.class);
		target.zan_layout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zan_layout'", LinearLayout.class);
		target.collection_layout = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'collection_layout'", LinearLayout.class);
		target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
		target.tags_image = Utils.findRequiredViewAsType(source, R.id.tags_image, "field 'tags_image'", ImageView.class);
		target.all_comment_tv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'all_comment_tv'", TextView.class);
		target.page_tv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'page_tv'", TextView.class);
		target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call finds target null and throws here, instead of failing with a
		// NullPointerException on the first field write below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.view_pager = null;
		target.title_tv = null;
		target.image_layout = null;
		target.address_tv = null;
		target.distance_tv = null;
		target.navi_img = null;
		target.webview = null;
		target.won_review_layout = null;
		target.zan_layout = null;
		target.collection_layout = null;
		target.comment_layout = null;
		target.tags_image = null;
		target.all_comment_tv = null;
		target.page_tv = null;
		target.no_data_layout = null;

		// Clearing target last is what makes the guard above reject any later call.
		this.target = null;
	}
}
