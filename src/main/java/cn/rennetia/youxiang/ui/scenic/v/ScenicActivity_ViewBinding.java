/*
 * Butter Knife view binding for ScenicActivity. The constructor looks up the five @BindView fields
 * by id in the source view and assigns them to the target activity. unbind sets those fields to
 * null again and drops the target.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScenicActivity_ViewBinding<T extends ScenicActivity> implements Unbinder {
    protected T target;
    
    @UiThread
    public ScenicActivity_ViewBinding(T target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws, with the quoted field description in its message, if the
        // id is missing from the source view or the view is not of the given class.
        target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
        target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call to unbind always ends up
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.back_layout = null;
        target.search_edt = null;
        target.refresh_layout = null;
        target.recycleview = null;
        target.search_tv = null;
        
        this.target = null;
    }
}
