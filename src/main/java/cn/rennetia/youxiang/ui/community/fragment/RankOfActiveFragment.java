/*
 * Declares a fragment whose fragmentView returns layout id 0 and whose initialView does nothing,
 * so it adds no behaviour beyond BaseFragment.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.base.BaseFragment;

public class RankOfActiveFragment extends BaseFragment {
    @Override
    public int fragmentView() {
        return 0;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {

    }
}
