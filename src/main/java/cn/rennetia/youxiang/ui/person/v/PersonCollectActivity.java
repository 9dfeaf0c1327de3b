/*
 * Hosts two collection lists, scenic spots and strategies, as tagged fragments in one container,
 * switched by a radio group. initial takes over any fragments the fragment manager restored, then
 * checks the scenic-spot tab. The checked-change handler creates a tab's fragment on first use and
 * passes it to changeFragment. changeFragment adds the fragment only if its tag is absent, hides
 * the current fragment and shows the new one.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;

public class PersonCollectActivity extends BaseActivity {

    @BindView(R.id.rg_person_collect_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_person_collect_scenic_spot)
    RadioButton rbScenicSpot;
    @BindView(R.id.rb_person_collect_strategy)
    RadioButton rbStrategy;

    private PersonCollectFragment scenicSpotFragment;
    private PersonCollectFragment strategyFragment;
    private Fragment currFragment;

    @Override
    public int contentView() {
        return R.layout.activity_person_collect;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_main_favorite);
        showBackNavigation();
        // After recreation the manager has restored the tagged fragments, so take them over.
        scenicSpotFragment = (PersonCollectFragment) getSupportFragmentManager().findFragmentByTag("scenic_spot");
        strategyFragment = (PersonCollectFragment) getSupportFragmentManager().findFragmentByTag("strategy");
        // After recreation, the visible fragment is the strategy list only if it exists and is not
        // hidden. Otherwise it is the scenic-spot list, which is null on first launch.
        currFragment = strategyFragment != null && !strategyFragment.isHidden() ? strategyFragment : scenicSpotFragment;
        // Checking the tab fires onTabCheckedChanged when the button isn't already checked. On
        // first launch currFragment is null, so the scenic-spot fragment is added and shown.
        rgGroup.check(R.id.rb_person_collect_scenic_spot);
    }

    @OnCheckedChanged({R.id.rb_person_collect_scenic_spot, R.id.rb_person_collect_strategy})
    void onTabCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch produces an uncheck and a check event, and only the check event acts.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_person_collect_scenic_spot:
                    if (scenicSpotFragment == null) {
                        scenicSpotFragment = PersonCollectFragment.newInstance(PersonCollectFragment.TYPE_SCENIC_SPOT);
                    }
                    changeFragment(scenicSpotFragment, "scenic_spot");
                    break;
                case R.id.rb_person_collect_strategy:
                    if (strategyFragment == null) {
                        strategyFragment = PersonCollectFragment.newInstance(PersonCollectFragment.TYPE_STRATEGY);
                    }
                    changeFragment(strategyFragment, "strategy");
                    break;
            }
        }
    }

    public void changeFragment(Fragment fragment, String tag) {
        // Re-selecting the fragment already shown skips a redundant transaction.
        if (fragment == null || currFragment == fragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Looking up by tag keeps a fragment restored by the manager from being added a second
        // time.
        Fragment addedFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (addedFragment == null) {
            ft.add(R.id.fl_person_collect_container, fragment, tag);
        }
        if (currFragment != null) {
            ft.hide(currFragment);
        }

        // commit runs asynchronously, but currFragment is updated at once, so the next tap
        // compares against the intended state.
        ft.show(fragment).commit();

        currFragment = fragment;
    }
}
