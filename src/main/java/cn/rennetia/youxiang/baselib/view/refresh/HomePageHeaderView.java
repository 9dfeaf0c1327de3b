/*
 * Draws a pull-to-refresh header in three stages, using three step views from the shared refresh
 * item layout. Only one stage is visible at a time. initView loads the views, the scale animation
 * and two frame animations. onStateChanged is the only callback that changes them: it shows the
 * first view when idle, the second while pulling or ready to release, and the third while
 * refreshing. It starts each frame animation only in its own stage and stops it in the others.
 * Drag progress, colours and release callbacks are ignored, so the look changes only when the
 * refresh state changes.
 */
package cn.rennetia.youxiang.baselib.view.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.baselib.R;
import cn.rennetia.youxiang.baselib.view.RefreshList.RefreshFirstStepView;
import cn.rennetia.youxiang.baselib.view.RefreshList.RefreshSecondStepView;
import cn.rennetia.youxiang.baselib.view.RefreshList.RefreshThirdStepView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Implements RefreshHeader directly on a LinearLayout, so every callback of the interface is
 * defined in this class.
 */
public class HomePageHeaderView extends LinearLayout implements RefreshHeader {


    private Animation loadAnimation;
    private LinearLayout container;

    private RefreshFirstStepView firstStepView;
    private RefreshSecondStepView secondStepView;
    private RefreshThirdStepView thirdStepView;

    private int contentHeight;

    /**
     * Both are taken from the step views' backgrounds after setBackgroundResource. Only
     * onStateChanged starts or stops them.
     */
    private AnimationDrawable secondAnimation;
    private AnimationDrawable thirdAnimation;


    public HomePageHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HomePageHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each constructor calls initView itself; none of them chains to another.
     */
    public HomePageHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        /**
         * 加载动画
         */
        loadAnimation = AnimationUtils.loadAnimation(context,R.anim.refresh_aniamtion);

        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_list_item, null, false);

        // The first step view keeps the background from its XML; only the second and third step
        // views get frame animations.
        firstStepView = (RefreshFirstStepView) container.findViewById(R.id.first_view);

        secondStepView = (RefreshSecondStepView) container.findViewById(R.id.second_view);
        secondStepView.setBackgroundResource(R.drawable.pull_to_refresh_second_anim);
        secondAnimation = (AnimationDrawable) secondStepView.getBackground();

        thirdStepView = (RefreshThirdStepView) container.findViewById(R.id.third_view);
        thirdStepView.setBackgroundResource(R.drawable.pull_to_refresh_third_anim);
        thirdAnimation = (AnimationDrawable) thirdStepView.getBackground();

        // Not measured yet, so this height is 0 and the top padding set below is 0 too.
        contentHeight = container.getMeasuredHeight();
        container.setPadding(0,-contentHeight,0,0);
        addView(container);

        setBackgroundResource(R.color.colorGray);

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate is the library's style in which the header moves along with the pulled
        // content.
        return SpinnerStyle.Translate;
    }


    /**
     * Theme colours passed in by the layout are ignored, so the header keeps its gray background.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Drag percent and offset are not used here; the stages change only in onStateChanged.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // States not listed here, such as RefreshReleased or RefreshFinish, fall through and leave
        // the current stage on screen.
        switch (newState){
            case None:
                container.setPadding(0, -contentHeight, 0, 0);
                firstStepView.setVisibility(VISIBLE);
                secondStepView.setVisibility(GONE);
                secondAnimation.stop();
                thirdStepView.setVisibility(GONE);
                thirdAnimation.stop();
                break;
            case ReleaseToRefresh:
                firstStepView.setVisibility(GONE);
                secondStepView.setVisibility(VISIBLE);
                secondAnimation.start();
                thirdStepView.setVisibility(GONE);
                thirdAnimation.stop();
                break;
            case PullDownToRefresh:
                // The scale animation starts on the first step view straight away. The listener
                // set below has empty callbacks, so nothing runs when it ends.
                firstStepView.setAnimation(loadAnimation);
                loadAnimation.startNow();

                loadAnimation.setAnimationListener(new Animation.AnimationListener(){
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });

                // While pulling, the second step is shown with its frame animation stopped. It
                // starts running only when the state reaches ReleaseToRefresh.
                firstStepView.setVisibility(GONE);
                secondStepView.setVisibility(VISIBLE);
                secondAnimation.stop();
                thirdStepView.setVisibility(GONE);
                thirdAnimation.stop();
                break;
            case Refreshing:
                firstStepView.setVisibility(GONE);
                thirdStepView.setVisibility(VISIBLE);
                secondStepView.setVisibility(GONE);
                secondAnimation.stop();
                // The third animation keeps running through Refreshing until a later None,
                // ReleaseToRefresh or PullDownToRefresh state stops it.
                thirdAnimation.start();

                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 0 as the delay after a refresh finishes, so the header asks for no extra hold
        // time.
        return 0;
    }
}
