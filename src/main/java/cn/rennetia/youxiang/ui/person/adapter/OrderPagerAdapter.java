/*
 * Supplies one PersonOrderFragment page per TabType constant, with each page's title taken from
 * the constant at the same index.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import cn.rennetia.youxiang.ui.person.v.PersonOrderFragment;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached by position, so repeated getItem calls for a position return the
        // same instance for as long as this adapter lives.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = PersonOrderFragment.newInstance(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Page count and titles both come from TabType, so adding a constant adds a page.
        return PersonOrderFragment.TabType.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PersonOrderFragment.TabType.values()[position].getTitle();
    }
}
