// Stand-in for JPTabBar's tab bar view (not served): builds one tab per @Titles/@NorIcons/@SeleIcons entry of the hosting activity.
package com.jpeng.jptabbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the TabMiddleView attribute is read here. The library's other attributes, such as tab
 * colours, icon size and animation, have no effect, and the tab colours are fixed in code.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFFAAAAAA;
    private static final int SELECT_COLOR = 0xFF292929;

    private final List<Tab> tabs = new ArrayList<>();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private View middleView;
    private ViewPager container;
    private OnTabSelectListener tabListener;
    private BadgeDismissListener dismissListener;
    private boolean gradientEnable;
    private boolean pageAnimateEnable;
    private int selectedIndex = -1;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int middleLayout = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("TabMiddleView".equals(attrs.getAttributeName(i))) {
                middleLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        buildTabs(context);
        if (middleLayout != 0) {
            middleView = LayoutInflater.from(context).inflate(middleLayout, this, false);
            addView(middleView, tabs.size() / 2, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) {
            select(0, false);
        }
    }

    /** Reads the annotated arrays from the first class up the context chain that declares them. */
    private void buildTabs(Context context) {
        Object titles = null;
        int[] normalIcons = null;
        int[] selectIcons = null;
        Context c = context;
        while (c != null && titles == null) {
            for (Class<?> cls = c.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Titles.class)) {
                        titles = read(field, c);
                    } else if (field.isAnnotationPresent(NorIcons.class)) {
                        normalIcons = (int[]) read(field, c);
                    } else if (field.isAnnotationPresent(SeleIcons.class)) {
                        selectIcons = (int[]) read(field, c);
                    }
                }
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        if (titles == null) {
            return;
        }
        int count = titles instanceof int[] ? ((int[]) titles).length : ((String[]) titles).length;
        for (int i = 0; i < count; i++) {
            String title = titles instanceof int[] ? context.getString(((int[]) titles)[i]) : ((String[]) titles)[i];
            Tab tab = new Tab(context, title, normalIcons != null ? normalIcons[i] : 0, selectIcons != null ? selectIcons[i] : 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null && tabListener.onInterruptSelect(index)) {
                        return;
                    }
                    if (container != null) {
                        container.setCurrentItem(index, pageAnimateEnable);
                    }
                    select(index, true);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private static Object read(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void select(int index, boolean notify) {
        if (index == selectedIndex || index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setFraction(i == index ? 1f : 0f);
        }
        if (notify && tabListener != null) {
            tabListener.onTabSelect(index);
        }
    }

    public void setContainer(ViewPager pager) {
        container = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (gradientEnable && offset > 0 && position + 1 < tabs.size()) {
                    tabs.get(position).setFraction(1 - offset);
                    tabs.get(position + 1).setFraction(offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    for (int i = 0; i < tabs.size(); i++) {
                        tabs.get(i).setFraction(i == selectedIndex ? 1f : 0f);
                    }
                }
            }
        });
        if (selectedIndex >= 0 && pager.getAdapter() != null && selectedIndex < pager.getAdapter().getCount()) {
            pager.setCurrentItem(selectedIndex, false);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        tabListener = listener;
    }

    /** Kept for badge dismissal; this stand-in shows no badges, so it is not called. */
    public void setDismissListener(BadgeDismissListener listener) {
        dismissListener = listener;
    }

    public void setGradientEnable(boolean enable) {
        gradientEnable = enable;
    }

    public void setPageAnimateEnable(boolean enable) {
        pageAnimateEnable = enable;
    }

    /** The view inflated from the TabMiddleView layout attribute, or null when there is none. */
    public View getMiddleView() {
        return middleView;
    }

    /** One tab: the normal and selected icons stacked, cross-faded by the selection fraction. */
    private final class Tab extends LinearLayout {
        private final ImageView normal;
        private final ImageView selected;
        private final TextView title;

        Tab(Context context, String text, int normalIcon, int selectIcon) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            FrameLayout icons = new FrameLayout(context);
            normal = new ImageView(context);
            selected = new ImageView(context);
            if (normalIcon != 0) {
                normal.setImageResource(normalIcon);
            }
            if (selectIcon != 0) {
                selected.setImageResource(selectIcon);
            }
            icons.addView(normal);
            icons.addView(selected);
            addView(icons);
            title = new TextView(context);
            title.setText(text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(title);
            setFraction(0f);
        }

        void setFraction(float fraction) {
            selected.setAlpha(fraction);
            normal.setAlpha(1 - fraction);
            title.setTextColor((Integer) evaluator.evaluate(fraction, NORMAL_COLOR, SELECT_COLOR));
        }
    }
}
