/*
 * A header that slides down from the top of a CrossSlideLayout and reshapes its children as its
 * slide offset moves between collapsed and fully open. All sizes start as dp defaults and are
 * converted to pixels once in initial. onSlideOffsetChanged recomputes the background and content
 * height, the close button size, the search margin and three fade-in ramps from the offset; it
 * runs once after the first layout pass and then on each offset change reported to this SlideView.
 * Clicks are ignored while the slide manager reports a slide in progress.
 */
package cn.rennetia.youxiang.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.utils.CommonUtils;

import com.orhanobut.logger.Logger;

public class CustomNestedSlideHeader extends CrossSlideLayout.SlideView implements View.OnClickListener {

    @BindView(R.id.btn_close)
    ImageView btnClose;

    @BindView(R.id.home_search)
    FontTextView homeSearch;

    @BindView(R.id.home_location)
    FontTextView homeLocation;

    @BindView(R.id.home_weather)
    FontTextView homeWeather;

    @BindView(R.id.home_temper)
    FontTextView homeTemper;

    @BindView(R.id.home_pm)
    FontTextView homePm;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.home_weather_layout)
    RelativeLayout homeWeatherLayout;

    /**
     * Created in code rather than bound. It is added in the constructor, before the inflater adds
     * the XML children, so it sits at index 0 and draws beneath them.
     */
    ImageView background;

    /**
     * Set through setOnBtnClickListener; may stay null, and every use checks for that.
     */
    private OnBtnClickListener mOnBtnClickListener;

    // the current SlideView offset
    private int offset = 0;
    // height of the header that stays visible when it is closed
    private int offsetContent = 0;
    // the max offset, also is the height of the header in open status
    private int headerHeight = 190;

    /**
     * Top margin of the search view when collapsed; it shrinks linearly to 0 as the header opens.
     */
    private int searchItemMargin = 15;

    /**
     * Half the width of each fade band: every alpha ramp below runs over 2 * alphaChangeRange
     * pixels.
     */
    private int alphaChangeRange = 15;

    /**
     * Stays 0 unless setLollipopCompat runs on API 21 or later.
     */
    private int statusBarHeight = 0;


    public CustomNestedSlideHeader(@NonNull Context context) {
        super(context);
        initial(context);
    }

    public CustomNestedSlideHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomNestedSlideHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }


    private void initial(Context context) {
        // Converts the dp defaults to pixels, truncating; at density 3, 190dp becomes 570px and
        // 15dp becomes 45px. Every later calculation works in these pixel values.
        alphaChangeRange = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, alphaChangeRange, getResources().getDisplayMetrics());
        headerHeight = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerHeight, getResources().getDisplayMetrics());
        offsetContent = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetContent, getResources().getDisplayMetrics());
        searchItemMargin = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, searchItemMargin, getResources().getDisplayMetrics());
        background = new ImageView(getContext());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.mipmap.bg_top_gradient_layout);
        addView(background);
        // Runs one pass of onSlideOffsetChanged after the first layout, when getBottom() of the
        // children is meaningful, then unregisters so it never runs again.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onSlideOffsetChanged(getOffset(), 0, false);
                // removeOnGlobalLayoutListener exists from API 16; at or below JELLY_BEAN the
                // older removeGlobalOnLayoutListener name is used instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * On API 21 and later, moves the content below the status bar: the height is added both to
     * offsetContent and to root's top padding, then a new slide layout is requested. Each call
     * adds the height again, and root must already be bound, so it is usable only after
     * onFinishInflate.
     */
    public void setLollipopCompat(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = CommonUtils.getStatusBarHeight(activity);
            Logger.i(statusBarHeight + " offsetContent=" + offsetContent);
            offsetContent += statusBarHeight;
            Logger.i(statusBarHeight + " offsetContent=" + offsetContent);


            root.setPadding(root.getPaddingLeft(), statusBarHeight + root.getPaddingTop(),
                    root.getPaddingRight(), root.getPaddingBottom());

            getSlideManager().requestLayoutSlideView();
        }
    }

    /**
     * Temperature gets a degree sign appended ("12" becomes "12°") and pm and quality are joined
     * with one space.
     */
    public void setWeather(String weather, String temper, String pm, String quality) {
        homeTemper.setText(String.valueOf(temper + "°"));
        homeWeather.setText(weather);
        homePm.setText(String.valueOf(pm + " " + quality));
    }

    /**
     * Disabling hides temperature and pm with INVISIBLE, so they keep their space, and puts an
     * error text in the weather field. Enabling clears that field, so setWeather is needed to fill
     * it again.
     */
    public void setWeatherEnable(boolean enable) {
        homeTemper.setVisibility(enable ? VISIBLE : INVISIBLE);
        homeWeather.setText(enable ? "" : getContext().getString(R.string.error_weather_data_not_available));
        homePm.setVisibility(!enable ? INVISIBLE : VISIBLE);
    }

    public void setLocation(String location) {
        homeLocation.setText(location);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the listeners below, because the bound fields are null until
        // then.
        ButterKnife.bind(this);
        btnClose.setOnClickListener(this);
        homeSearch.setOnClickListener(this);
        homeLocation.setOnClickListener(this);
        // The header starts in the "no weather data" state until enabled.
        setWeatherEnable(false);
    }

    /**
     * set the header expand or not
     *
     * @param expanded true for expand,false for close
     */
    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * set the header expand or not
     *
     * @param expanded true for expand,false for close
     * @param animated true for with an animation
     */
    public void setExpanded(boolean expanded, boolean animated) {
        getSlideManager().setCurrSlideViewHolder(Gravity.TOP);
        // The open target counts only the part beyond offsetContent; with headerHeight 570px and a
        // 72px status bar it is 570 - 72 = 498, and closed is 0.
        final int offset = expanded ? (getMaxOffset() - offsetContent()) : 0;
        if (animated) {
            getSlideManager().smoothChangeOffsetTo(offset);
        } else {
            getSlideManager().changeOffsetTo(offset);
        }
    }

    /** return whether the header is expand or not */
    public boolean isExpanded() {
        // True only at exactly the fully open offset; any partial offset during an animation gives
        // false.
        return (getOffset() + offsetContent) == headerHeight;
    }

    @Override
    public void onSlideOffsetChanged(int offset, int offsetChanged, boolean isPerform) {
        // Its first step resizes the background and content from the new offset; the remaining
        // children are adjusted after that.
        changedBackgroundPart(offset);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnClose.getLayoutParams();
        float offsetScale = getOffsetScale(offset);
        // offsetScale runs from 0 closed to 1 open. Fully open with offsetContent 0 and headerHeight 190dp,
        // the button is 190 * 0.18 ≈ 34dp high.
        lp.height = (int) ((offsetContent + offset) * offsetScale * 0.18f);
        btnClose.setAlpha(offsetScale);
        btnClose.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) homeSearch.getLayoutParams();
        // Margin falls from searchItemMargin when closed to 0 when open; at half open with a 45px
        // margin it is 22px.
        lp1.topMargin = (int) (searchItemMargin * (1 - offsetScale));
        homeSearch.setLayoutParams(lp1);

        // The fade band is centred on the view's bottom edge. The visible height is offsetContent
        // + offset. With alphaChangeRange 45 and a bottom of 300, a visible height of 255 gives 0,
        // 300 gives 0.5 and 345 gives 1; values outside the band are clamped.
        float alpha = (float) (offsetContent + offset - (homeSearch.getBottom() - alphaChangeRange))
                / (alphaChangeRange * 2);
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;
        homeSearch.setAlpha(alpha);

        alpha = (float) (offsetContent + offset - (homeLocation.getBottom() - alphaChangeRange))
                / (alphaChangeRange * 2);
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;
        homeLocation.setAlpha(alpha);

        // The weather block fades in over the last 2 * alphaChangeRange pixels before fully open;
        // with 570 and 45, a visible height of 480 gives 0, 525 gives 0.5 and 570 gives 1.
        alpha = (float) (offsetContent + offset - (headerHeight - alphaChangeRange * 2))
                / (alphaChangeRange * 2);
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;

        homeWeatherLayout.setAlpha(alpha);

        // Stored last, so the code above works from the parameter; getOffset returns this value.
        this.offset = offset;
    }

    private float getOffsetScale(int offset) {
        // Fraction of the open distance: 0 when closed and 1 at the open target, e.g. 249 / (570 -
        // 72) = 0.5.
        return (float) offset / (headerHeight - offsetContent);
    }

    /**
     * Background and root both get the visible height as their height, plus a top margin of
     * headerHeight minus that height. This keeps their bottom edge at headerHeight while the top
     * edge moves; e.g. 300 visible of 570 gives a margin of 270.
     */
    private void changedBackgroundPart(int offset) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) background.getLayoutParams();
        lp.height = offsetContent + offset;
        lp.setMargins(0, headerHeight - (offsetContent + offset), 0, 0);
        background.setLayoutParams(lp);

        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) root.getLayoutParams();
        lp1.height = offsetContent + offset;
        lp1.setMargins(0, headerHeight - (offsetContent + offset), 0, 0);
        root.setLayoutParams(lp1);
    }

    @Override
    public void onSlideStop() {
    }

    @Override
    public int getMaxOffset() {
        return headerHeight;
    }

    @Override
    public int offsetContent() {
        return offsetContent;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * The search view first expands a collapsed header; only a tap on the fully open header
     * reaches onSearchBtnClick. The close button collapses with animation.
     */
    @Override
    public void onClick(View v) {
        Logger.i("-------------" + getSlideManager().isSliding() + " ");
        if (!getSlideManager().isSliding()) {
            if (v == btnClose) {
                setExpanded(false);
            } else if (v == homeLocation) {
                if (mOnBtnClickListener != null) mOnBtnClickListener.onLocationClick();
            } else if (v == homeSearch) {
                if (!isExpanded()) {
                    setExpanded(true);
                } else {
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onSearchBtnClick();
                    }
                }
            }
        }
    }


    public interface OnBtnClickListener {
        void onLocationClick();

        void onSearchBtnClick();
    }
}
