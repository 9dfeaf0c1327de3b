/*
 * Connects each view field of VideoDeitailActivity to its view in the layout, looked up by id, and
 * clears those fields on unbind. The constructor uses findRequiredViewAsType for every field,
 * which throws if a view is missing or has the wrong type. unbind nulls every field and then drops
 * the target, so a second call throws.
 */
package cn.rennetia.youxiang.ui.video.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class VideoDeitailActivity_ViewBinding<T extends VideoDeitailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind, and null here marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public VideoDeitailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.surfaceView1 = Utils.findRequiredViewAsType(source, R.id.surfaceView1, "field 'surfaceView1'", SurfaceView.class);
        target.start_img = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'start_img'", ImageView.class);
        target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
        target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
        // The layout id won_review_recl maps to the field recycleview.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.won_review_recl, "field 'recycleview'", RecyclerView.class);
        target.all_comment_tv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'all_comment_tv'", TextView.class);
        target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
        target.load_img = Utils.findRequiredViewAsType(source, R.id.load_img, "field 'load_img'", ImageView.class);
        target.pause_img = Utils.findRequiredViewAsType(source, R.id.pause_img, "field 'pause_img'", ImageView.class);
        target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Stops unbind from running twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.surfaceView1 = null;
        target.start_img = null;
        target.skbProgress = null;
        target.cover_img = null;
        target.recycleview = null;
        target.all_comment_tv = null;
        target.comment_layout = null;
        target.load_img = null;
        target.pause_img = null;
        target.no_data_layout = null;

        // After this, any further unbind call fails the check above.
        this.target = null;
    }
}
