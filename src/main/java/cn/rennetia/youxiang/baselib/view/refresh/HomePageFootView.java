/*
 * Draws a load-more footer for the SmartRefresh layout. It reuses the shared refresh item layout
 * but shows only its third step view, whose background is a frame animation. initView builds the
 * views once, in the constructor. After that, onStateChanged is the only place that changes what
 * is shown: it hides, shows, starts or stops that animation as the layout moves between load
 * states. The other callbacks only forward to InternalClassics.
 */
package cn.rennetia.youxiang.baselib.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.baselib.R;
import cn.rennetia.youxiang.baselib.view.RefreshList.RefreshThirdStepView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

@SuppressLint("ViewConstructor")
public class HomePageFootView extends InternalClassics<HomePageFootView> implements RefreshFooter {


    /**
     * Read once in initView. The None state reuses it to set the top padding back.
     */
    private int contentHeight;
    private LinearLayout container;
    private RefreshThirdStepView thirdStepView;
    private AnimationDrawable animationDrawable;


    public HomePageFootView(Context context) {
        this(context, null);
    }

    public HomePageFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so initView runs exactly once per instance.
     */
    public HomePageFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Ignores the flag, keeps no no-more-data state and gives false back to the refresh layout.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        // Inflated with a null root, so the XML root's own layout params are not applied here.
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_list_item, null, false);
        thirdStepView = (RefreshThirdStepView) container.findViewById(R.id.third_view);


        thirdStepView.setBackgroundResource(R.drawable.pull_to_refresh_third_anim);

        // The background must be set before this line, because the cast assumes it is an
        // animation-list drawable.
        animationDrawable = (AnimationDrawable) thirdStepView.getBackground();

        // The container has not been measured yet, so this reads its unmeasured height, 0, and the
        // negative padding below is 0 as well.
        contentHeight = container.getMeasuredHeight();
        container.setPadding(0, -contentHeight, 0, 0);
        addView(container);

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(layout, oldState, newState);

        // While the user is still pulling up, the animation is hidden and stopped. From
        // ReleaseToLoad through Loading it is shown and running, and None resets the padding and
        // stops it. States that are not listed leave everything as it is.
        switch (newState) {
            case None:
                container.setPadding(0, -contentHeight, 0, 0);
                thirdStepView.setVisibility(VISIBLE);
                animationDrawable.stop();
                break;
            case PullUpToLoad:
                thirdStepView.setVisibility(GONE);
                animationDrawable.stop();
                break;
            case Loading:
            case LoadReleased:
            case ReleaseToLoad:
                thirdStepView.setVisibility(VISIBLE);
                animationDrawable.start();
                break;
            case Refreshing:
                thirdStepView.setVisibility(VISIBLE);
                animationDrawable.start();
                break;
            default:
                break;
        }
    }


    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        super.onReleased(layout, height, maxDragHeight);
    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return super.onFinish(layout, success);
    }
}
