/*
 * Listens to the ViewPager given to setViewPager. It takes the page count from the pager's adapter
 * and the current page from onPageSelected, and redraws the dots on each change. Measure and draw
 * share radius and the outline stroke width, so setRadius asks for a new layout as well as a
 * redraw. The view has only the Context constructor, so it can be created in code but not inflated
 * from XML.
 */
package cn.rennetia.youxiang.baselib.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 的圆点指示器. 每页一个圆点，水平居中排成一行：
 * 当前页画实心圆（fillColor），其余页画空心圆（defaultColor 描边）.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Fill paint for the current page and outline paint for the others; both start white.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int currentPage;
    /**
     * 圆点半径，px
     */
    private float radius;

    public CirclePageIndicator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 3 dp, which is 9 px at density 3. The outline stroke is 1 dp wide.
        radius = 3 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeWidth(density);
        defaultPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregistering from the previous pager stops it from moving this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Synced once here; later changes arrive through onPageSelected.
            currentPage = viewPager.getCurrentItem();
        }
        // The dot count may have changed, so the width is measured again.
        requestLayout();
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setDefaultColor(int color) {
        defaultPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes pixels, not dp.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    /**
     * Returns 0 when there is no pager or adapter, and onDraw then draws nothing.
     */
    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        float stroke = defaultPaint.getStrokeWidth();
        // Counts the dot diameters, one diameter of gap between each pair, and a stroke width on
        // each side. Example: 3 dots, radius 9, stroke 3 give 54 + 36 + 6 = 96 px plus padding.
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * 2 * radius + Math.max(0, count - 1) * radius * 2 + stroke * 2);
        // One diameter plus a stroke width on each side: 18 + 6 = 24 px in the example above.
        int desiredHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + stroke * 2);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // 圆心间距为 4 个半径，即两个圆点之间空出一个直径
        float spacing = radius * 4;
        float totalWidth = (count - 1) * spacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centers the run of dot centers in the content area. With width 96, no padding, 3 dots
        // and radius 9: spacing 36, span 72, centers at 12, 48 and 84.
        float startX = getPaddingLeft() + (contentWidth - totalWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A stroke is centered on its path, so pulling the radius in by half the stroke keeps an
        // outlined dot the same outer size as the filled one.
        float strokeRadius = radius - defaultPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            // A currentPage outside 0..count-1 leaves every dot hollow.
            if (i == currentPage) {
                canvas.drawCircle(cx, cy, radius, fillPaint);
            } else {
                canvas.drawCircle(cx, cy, strokeRadius, defaultPaint);
            }
        }
    }

    /**
     * Scroll progress is ignored, so the filled dot jumps to the new page rather than sliding
     * there.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
