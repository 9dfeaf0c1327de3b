/*
 * Adds its own TextView at the centre of the Toolbar from every constructor and routes title text
 * to it, while setTitle is overridden to keep the built-in title blank.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Toolbar whose title is centred. The centred title replaces the toolbar's own title, which stays
 * empty.
 */
public class CustomToolbar extends Toolbar {

    /**
     * Set in initial from every constructor, so the setCenterTitle methods can rely on it
     * afterwards.
     */
    private TextView centerTitle;

    public CustomToolbar(Context context) {
        super(context);
        initial(context);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        centerTitle = new TextView(context);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTitle.setTextColor(0xff333333);
        centerTitle.setSingleLine(true);
        centerTitle.setGravity(Gravity.CENTER);
        // Toolbar.LayoutParams with Gravity.CENTER places the view in the middle of the toolbar
        // rather than after the navigation button.
        addView(centerTitle, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(CharSequence title) {
        centerTitle.setText(title);
    }

    public void setCenterTitle(@StringRes int resId) {
        centerTitle.setText(resId);
    }

    public void setCenterTitleColor(int color) {
        centerTitle.setTextColor(color);
    }

    /**
     * Keeps the toolbar's own title empty (setSupportActionBar would put the activity label there).
     */
    @Override
    public void setTitle(CharSequence title) {
        // The argument is ignored, so titles set through setTitle or an action bar never show;
        // visible text goes through setCenterTitle instead.
        super.setTitle("");
    }
}
