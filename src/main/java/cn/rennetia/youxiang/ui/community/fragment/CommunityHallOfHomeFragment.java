/*
 * Fragment with two image buttons, each opening another screen: clicks on either are routed to
 * clickP, which switches on the view id to start BestRankActivity or SuperManActivity. It has no
 * setup beyond its layout; the click wiring comes from the generated binding class.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.ui.community.activity.BestRankActivity;
import cn.rennetia.youxiang.ui.community.activity.SuperManActivity;

public class CommunityHallOfHomeFragment extends BaseFragment {
    /**
     * The arguments Bundle is empty, so the fragment carries no parameters.
     */
    public static CommunityHallOfHomeFragment newInstance() {
        Bundle args = new Bundle();
        CommunityHallOfHomeFragment fragment = new CommunityHallOfHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_commutity_hallofhome_layout;
    }

    @Override
    public void initialView(View fragmentLayout, Bundle savedInstanceState) {

    }

    @OnClick({R.id.fragment_comuntity_richp_imgv,R.id.fragment_comuntity_expertp_imgv})
    void clickP(View view){
        // Any other id falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.fragment_comuntity_richp_imgv: // 财富榜
                Intent intent = new Intent(getContext(),BestRankActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_comuntity_expertp_imgv: // 大咖手册
              Intent superManIntent = new Intent(getContext(), SuperManActivity.class);
                startActivity(superManIntent);
                break;
        }
    }
}
