/*
 * Creates a circle page indicator, pins it near the bottom of a ViewPager's parent and passes
 * colour and radius settings on to it. Call attachToPager once: each call adds the same indicator
 * to a parent again.
 */
package cn.rennetia.youxiang.baselib.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PagerIndicatorHelper {

    private CirclePageIndicator indicator;

    private Context context;

    public PagerIndicatorHelper(Context context){
        this.indicator=new CirclePageIndicator(context);
        this.context =context;
    }

    //绑定到pager
    public void attachToPager(ViewPager viewPager){
        // The pager's parent must be a ViewGroup. The bottom-alignment rule below only works when
        // that parent is a RelativeLayout.
        ViewGroup rootView = (ViewGroup) viewPager.getParent();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lifts the indicator 45dp above the parent's bottom edge, which is 90px at density 2.0.
        params.setMargins(0,0,0,dpToPx(45));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator.setLayoutParams(params);
        rootView.addView(indicator);
        this.indicator.setViewPager(viewPager);
    }

    public void setFillColorFromString(String color){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int intColor = Color.parseColor(color);
        indicator.setFillColor(intColor);
    }

    public void setDefaultColorFromString(String color){
        int intColor = Color.parseColor(color);
        indicator.setDefaultColor(intColor);
    }

    public void setIndicatorRadius(int radius){
        indicator.setRadius(dpToPx(radius));
    }

    private int dpToPx(int dp) {
        // The cast drops the fraction, so 45dp at density 1.5 gives 67.5 and then 67.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setIndicatorVisibility(int visibility){
        if(indicator != null)

        {
            indicator.setVisibility(visibility);
        }
    }
}
