/*
 * Ranking screen with three tabs in a RadioGroup, each mapped to a RankFragment of type 1, 2 or 3.
 * Fragments are created on first selection and cached in fgArray. showFragment() hides every
 * fragment the manager holds and then shows or adds the chosen one. initial() registers the
 * listener before toggling the first tab, so that tab is shown at start.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.community.fragment.RankFragment;

import java.util.List;

public class BestRankActivity extends BaseActivity implements RadioGroup
        .OnCheckedChangeListener {
    @BindView(R.id.rg_best_rank_tab_group)
    RadioGroup tabGroup;
    /**
     * Slot type-1 holds the fragment for each tab type, so valid types are 1 to 3.
     */
    Fragment[] fgArray = new Fragment[3];
    private RankFragment mRankOfGetFragment;

    @Override
    public int contentView() {
        return R.layout.activity_best_rank_layout;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        setToolbarBackground(ContextCompat.getColor(this, R.color.app_main_1));
        // Must run before the toggle below; otherwise the first check change would go unheard and
        // no fragment would show.
        tabGroup.setOnCheckedChangeListener(this);
        ((RadioButton) tabGroup.findViewById(R.id.rb_best_rank_get)).toggle();
    }
    
    /**
     * type must be 1, 2 or 3; for example, type 2 uses slot 1. getDataComplete() is called on
     * every selection, including the one that creates the fragment.
     */
    public Fragment getRankOfGetFragment(int type) {
        if (fgArray[type-1] == null) {
            mRankOfGetFragment = RankFragment.newInstance(type);
            fgArray[type-1] = mRankOfGetFragment;
        } 
        mRankOfGetFragment = (RankFragment) fgArray[type-1];
        mRankOfGetFragment.getDataComplete();
        return  fgArray[type-1];
    }

    @OnClick(R.id.back_imgv)
    void clickFinish() {
        finish();
    }

    private void showFragment(Fragment fragment) {
        // Skips the transaction when the chosen fragment is already added and visible, as when the
        // current tab is tapped again.
        if (fragment.isAdded() && fragment.isVisible()) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides every fragment known to the manager, not just those in fgArray, so only the chosen
        // one stays visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment frag : fragments) {
                ft.hide(frag);
            }
        }

        // A fragment is added only on its first showing; after that it is shown again, so its
        // state survives tab switches.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_best_rank_fragment_container, fragment);
        }
        // commit() applies the transaction asynchronously, not at this call.
        ft.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_best_rank_get:
                showFragment(getRankOfGetFragment(1));
                break;
            case R.id.rb_best_rank_active:
                showFragment(getRankOfGetFragment(2));
                break;
            case R.id.rb_best_rank_like:
                showFragment(getRankOfGetFragment(3));
                break;
            default:
                break;
        }
    }
}
