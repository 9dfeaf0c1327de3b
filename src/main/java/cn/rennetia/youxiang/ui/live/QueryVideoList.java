/*
 * Hosts a LiveFragment and passes it the URL_KEY and PARAM_KEY extras from the launching intent as
 * arguments, under the same keys. The title is fixed text, and the back button finishes the
 * activity.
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
import cn.rennetia.youxiang.ui.live.fragment.LiveFragment;
import cn.rennetia.youxiang.utils.StatusBarStyle;

public class QueryVideoList extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    private LiveFragment liveFragment;


    @Override
    public int contentView() {
        return R.layout.query_video_list;
    }

    @Override
    public void initial(Bundle savedInstanceBundle) {
        title.setText("Ta的直播");
        FragmentTransaction mTransction = getSupportFragmentManager().beginTransaction();
        // The fragment is created only while the field is null; its arguments must be set before
        // it is committed.
        if (liveFragment == null) {
            Bundle bundle = new Bundle();
            // If the intent lacks either extra, null is stored under that key.
            bundle.putString("URL_KEY", getIntent().getStringExtra("URL_KEY"));
            bundle.putSerializable("PARAM_KEY", getIntent().getSerializableExtra("PARAM_KEY"));
            liveFragment = new LiveFragment();
            liveFragment.setArguments(bundle);
        }
        // replace swaps out any fragment already in personal_contain, and commit schedules the
        // change rather than running it immediately.
        mTransction.replace(R.id.personal_contain, liveFragment).show(liveFragment).commit();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    /**
     * back_but is the only id bound, so any call here finishes the screen.
     */
    @OnClick({R.id.back_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;
        }
    }
}
