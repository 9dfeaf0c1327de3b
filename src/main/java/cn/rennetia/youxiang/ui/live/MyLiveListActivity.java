/*
 * Shows the anchor's latest live videos by placing a VideoFragment in personal_contain and passing
 * it, as arguments, the endpoint to load and the paging params to send.
 */
package cn.rennetia.youxiang.ui.live;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.live.fragment.VideoFragment;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.lzy.okgo.model.HttpParams;

public class MyLiveListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    private VideoFragment videoFragment;

    @Override
    public int contentView() {
        return R.layout.my_live_activity;
    }

    @Override
    public void initial(Bundle instanceBundle) {

        title.setText("我的直播");

        FragmentTransaction mTransction = getSupportFragmentManager().beginTransaction();

        // The arguments carry the endpoint under "URL_KEY" and a Serializable HttpParams asking
        // for page 1 with 15 items under "PARAM_KEY".
        if (videoFragment == null) {
            HttpParams params = new HttpParams();
            params.put("pagenum", "1");
            params.put("pagesize", "15");
            videoFragment = new VideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("URL_KEY", "http://www.server.example:8077/web/api/webcast/valid/findLastLiveVideoByAnchor");
            bundle.putSerializable("PARAM_KEY", params);
            videoFragment.setArguments(bundle);
        }
        // replace drops any fragment already in personal_contain before adding this one.
        mTransction.replace(R.id.personal_contain, videoFragment).show(videoFragment).commit();

    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @OnClick(value = {R.id.back_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but://返回
                finish();
                break;
        }

    }
}
