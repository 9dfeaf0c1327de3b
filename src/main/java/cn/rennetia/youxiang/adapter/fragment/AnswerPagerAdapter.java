/*
 * Supplies a fixed list of Fragments to a ViewPager. Instead of letting pages be detached, it
 * hides fragments that leave the cached range and shows them again when they return, so their
 * views stay alive in the FragmentManager.
 */
package cn.rennetia.youxiang.adapter.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class AnswerPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public AnswerPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }


    @Override
    public Fragment getItem(int position) {
       // FragmentPagerAdapter calls this only when no fragment is yet registered for the page. It
       // tags the fragment with its position as a string argument under "id", for example "2" for
       // the third page.
       Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putString("id",""+position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

   @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reattaches an existing fragment or adds the one from getItem. The extra
        // transaction makes a previously hidden fragment visible again.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction()
                .show(fragment)
                .commit();
        return fragment;
    }
    //销毁一项
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base implementation is not called, so the fragment is only hidden, not detached, and
        // its view is kept.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction()
                .hide(fragment)
                .commit();
    }
}
