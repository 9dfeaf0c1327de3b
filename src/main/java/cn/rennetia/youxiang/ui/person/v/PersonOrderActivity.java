/*
 * Shows the user's orders as a row of fixed tabs above a pager. initial sets the toolbar title and
 * back navigation, then initTab attaches OrderPagerAdapter and creates one custom-view tab per
 * PersonOrderFragment.TabType value, titled from that enum. It then links the tab strip and the
 * pager in both directions.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.person.adapter.OrderPagerAdapter;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;

public class PersonOrderActivity extends BaseActivity {
    @BindView(R.id.tl_person_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp_person_viewpager)
    NoScrollViewPager mViewPager;

    @Override
    public int contentView() {
        return R.layout.activity_person_order;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_main_order);
        showBackNavigation();
        initTab();
    }

    private void initTab() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Pages up to four positions away from the current one are kept alive instead of being
        // recreated when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The tab count comes from the enum, not from the adapter, so the adapter's pages and the
        // enum must stay in step; tab i is titled getOrderTitle(i).
        final int len = PersonOrderFragment.TabType.values().length;
        for (int i = 0; i < len; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_person_order_tab_textview, null);
            FontTextView tv = (FontTextView) view.findViewById(R.id.tv_person_order_tab_title);
            tv.setText(PersonOrderFragment.getOrderTitle(i));
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(tv);
            mTabLayout.addTab(tab);
        }
        // The two listeners link both ways: swiping the pager selects the matching tab, and
        // selecting a tab moves the pager to that page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }
}
