/*
 * Builds the pages of a tab pager, an AnswerFragment from its getInstance followed by a new
 * LawFragment, and reports whether the TabPresenter it was given can still be used.
 */
package cn.rennetia.youxiang.ui.fragment.circle;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.ui.answerfragment.v.AnswerFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.LawFragment;
import cn.rennetia.youxiang.ui.fragment.contract.TabContract;

import java.util.ArrayList;
import java.util.List;

public class AnswerPagerPresenter implements TabContract.TabView {
    private TabContract.TabPresenter view;
    private List<Fragment> fragments;

    public AnswerPagerPresenter(TabContract.TabPresenter view) {
        this.view = view;
        fragments = new ArrayList<Fragment>();

    }


    @Override
    public boolean canProceed() {
        // Yields false rather than throwing when no TabPresenter was given, and otherwise follows
        // that presenter's isActive.
        return view != null && view.isActive();
    }

    @Override
    public List<Fragment> getFragments() {
        AnswerFragment answerFragment = AnswerFragment.getInstance();
        LawFragment lawFragment = new LawFragment();
        fragments.add(answerFragment);
        fragments.add(lawFragment);
        // Returns the field list itself rather than a copy, so the caller and this object share
        // the same list.
        return fragments;
    }
}
