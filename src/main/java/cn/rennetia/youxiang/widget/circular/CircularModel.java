/*
 * Drives an auto-advancing image carousel on a ViewPager, with a row of dot indicators under it.
 * initCircular must be called first. It attaches the adapter, builds the dots, creates the handler
 * and starts a self-reposting runnable that asks the handler every 5000 ms to move one page
 * forward. Page changes from the timer or from swiping both arrive in onPageSelected, which moves
 * the highlighted dot and records lastIndicator. The handler reads that same field to pick the
 * next page, so automatic advance continues from wherever the user left off. Item taps from the
 * adapter go to an optional listener.
 */
package cn.rennetia.youxiang.widget.circular;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播器对象实体类
 */
public class CircularModel implements CircularPagerAdapter.OnCircularClickListener, ViewPager.OnPageChangeListener {
    private ViewPager vpCircular; //轮播图控件
    private Context context; //上下文
    private onCircularItemClickListener itemClickListener; //条目点击事件监听
    private CircularPagerAdapter pagerAdapter; //轮播图适配器
    /**
     * Index of the dot that is highlighted now. changeIndicator reads it to know which single dot
     * to clear, and the handler uses it as the base for the next page.
     */
    private int lastIndicator = 0; //上一个指示点下标
    private LinearLayout llIndicator; //指示点容器
    private int indicatorCount; //指示点数量
    /**
     * Makes the very first timer message re-select the current page instead of advancing, so the
     * first page stays up for a full period before the first move.
     */
    private boolean isFirstMessage = true;//是否是第一次发消息
    private List<ICircularBean> circulars; //数据容器
    private CircularHandler handler; //定时轮播handler
    /**
     * Cleared by stop(). The runnable checks it before sending or posting again, so a run that was
     * already queued ends the cycle.
     */
    private boolean isRun = true;
    private Activity activity;
    /**
     * Each run sends message 0 to advance the page and re-posts itself 5000 ms later, which forms
     * the periodic loop. Calling run() directly, as initCircular does, fires the first message at
     * once.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRun) {
                handler.sendEmptyMessage(0);
                handler.postDelayed(this, 5000);
            }
        }
    };

    /**
     * 构造方法
     * @param activity 上下文
     * @param vpCircular 轮播图控件
     * @param llIndicator 指示点容器
     * @param circulars 轮播图数据
     */
    public CircularModel(Activity activity, ViewPager vpCircular, LinearLayout llIndicator, List<ICircularBean> circulars) {
        this.activity = activity;
        this.context = activity;
        this.vpCircular = vpCircular;
        this.llIndicator = llIndicator;
        this.circulars = circulars;
    }

    /**
     * 启动轮播器
     */
    public void initCircular() {
        // The adapter starts without data. showCircular supplies it below, and it must do so
        // before the indicator count is read from the adapter.
        pagerAdapter = new CircularPagerAdapter(context, null, this);
        vpCircular.setAdapter(pagerAdapter);
        // Fixes the pager height at 200 dp, converted to pixels for the device.
        vpCircular.getLayoutParams().height = ScreenSizeUtil.dp2px(context, 200.0F);
        vpCircular.addOnPageChangeListener(this);
        vpCircular.setOffscreenPageLimit(2);
        showCircular(circulars);
        // The handler must exist before runnable.run(), which posts to it straight away.
        handler = new CircularHandler(this);
        runnable.run();
    }

    /**
     * 显示轮播图片和指示点
     * @param circulars 轮播图数据
     */
    public void showCircular(List<ICircularBean> circulars) {
        // A null or empty list is replaced by a single placeholder item so the pager still shows
        // one page. With one page, initIndicator hides the dots.
        if (circulars == null || circulars.size() == 0) {
            circulars = new ArrayList<>();
            CircularBean circularBean = new CircularBean();
            circularBean.setImage("");
            circulars.add(circularBean);
        }
        pagerAdapter.setData(circulars);
        // 获取到总的item
        this.indicatorCount = pagerAdapter.getCount();
        if (vpCircular != null) {
            initIndicator(vpCircular.getCurrentItem());
        }
    }

    /**
     * 初始化点
     * @param positon 索引
     */
    private void initIndicator(int positon) {
        // Rebuilds every dot from scratch, so calling showCircular again with a new list leaves no
        // stale dots behind.
        llIndicator.removeAllViews();

        for (int i = 0; i < indicatorCount; i++) {
            View view = new View(context);
            if (i == positon) {
                view.setBackgroundResource(R.mipmap.bg_carousel_indicator_sel);
            } else {
                view.setBackgroundResource(R.mipmap.bg_carousel_indicator_not_sel);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px(5), dp2px(5));
            params.setMargins(dp2px(5), 0, 0, 0);
            view.setLayoutParams(params);
            llIndicator.addView(view);
        }

        // 设置全局控制是否显示
        if (indicatorCount <= 1) {
            // INVISIBLE keeps the row's space, so the layout does not shift when the count moves
            // between one and several.
            llIndicator.setVisibility(View.INVISIBLE);
        } else {
            llIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 指示点切换
     * @param newIndicator 新点索引
     */
    private void changeIndicator(int newIndicator) {
        // Only the previously selected dot and the new one change background; all others keep
        // theirs. This relies on lastIndicator naming the dot that is highlighted now.
        if (newIndicator != this.lastIndicator) {
            for (int j = 0; j < this.indicatorCount; j++) {
                if (j == this.lastIndicator) {
                    llIndicator.getChildAt(j).setBackgroundResource(R.mipmap.bg_carousel_indicator_not_sel);
                } else if (j == newIndicator) {
                    llIndicator.getChildAt(j).setBackgroundResource(R.mipmap.bg_carousel_indicator_sel);
                }
            }
            this.lastIndicator = newIndicator;
        }
    }

    /**
     * Called by the adapter when an item is tapped. Without a registered listener the tap is
     * dropped.
     */
    @Override
    public void onCircularDetail(int position, ICircularBean circularBean) {
        if (itemClickListener != null) {
            itemClickListener.onCircularItemClick(position, circularBean);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Covers both timer-driven and swipe-driven changes, which keeps lastIndicator equal to
        // the visible page.
        changeIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rounds to the nearest pixel. For example, 5 dp at density 1.5 gives 5 × 1.5 + 0.5 = 8.0, so
     * 8 px.
     */
    private int dp2px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    //条目点击事件监听
    public void setItemClickListener(onCircularItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onCircularItemClickListener {
        void onCircularItemClick(int position, ICircularBean circularBean);
    }

    /**
     * 手动调用暂停轮播器
     */
    public void stop() {
        // Drops any pending run. isRun is also cleared, so a run that still executes neither sends
        // a message nor re-posts.
        handler.removeCallbacks(runnable);
        isRun = false;
    }

    /**
     * 手动调用开始轮播器
     */
    public void start() {
        // Removing first keeps a repeated start() from queuing a second loop. The next advance
        // comes 5000 ms later, not at once.
        isRun = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 轮播器播放控制
     */
    private static class CircularHandler extends Handler {
        private WeakReference<CircularModel> circularModelWeakReference;

        //采用弱引用防止内存泄露
        public CircularHandler(CircularModel neoCircularModel) {
            this.circularModelWeakReference = new WeakReference<>(neoCircularModel);
        }

        @Override
        public void handleMessage(Message msg) {
            //取出弱引用
            CircularModel circularModel = circularModelWeakReference.get();
            if (circularModel == null) {
                return;
            }

            // Message 0 is the only kind handled; any other message is ignored.
            if (msg.what == 0) {
                //默认执行消息
                CircularModel neoCircularModel = circularModelWeakReference.get();
                if (neoCircularModel.vpCircular != null) {
                    int indicator = neoCircularModel.lastIndicator;
                    //第一次消息停留在当前页，之后让viewpager滚动 +1
                    if (!neoCircularModel.isFirstMessage) {
                        indicator = indicator + 1;
                    }
                    neoCircularModel.isFirstMessage = false;
                    //超过viewpager的最大条目数时，从0开始
                    if (indicator >= neoCircularModel.indicatorCount) {
                        // Example with three pages: after the first message, lastIndicator 2
                        // becomes 3, which is ≥ indicatorCount 3, so the pager wraps back to page
                        // 0.
                        indicator = 0;
                    }
                    // Selecting the page triggers onPageSelected, which updates lastIndicator for
                    // the next tick.
                    neoCircularModel.vpCircular.setCurrentItem(indicator);
                }
            }
        }
    }

}
