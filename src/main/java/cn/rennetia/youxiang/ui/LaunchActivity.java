/*
 * Launch screen that checks permissions and the app version before showing optional ads. initial
 * shows a default image and requests permissions; whichever way the user answers, the version
 * presenter is queried. A newer version opens an update dialog; otherwise, or on a query error,
 * the launch presenter starts its countdown, which ends in onShowLaunchAds to page through ads or
 * onEnterApp to move on. Entering the app starts the main screen, adds an ad detail page on top
 * when an ad was tapped, and closes this activity.
 */
package cn.rennetia.youxiang.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.NetUtils;
import cn.rennetia.youxiang.ui.person.VersionContract;
import cn.rennetia.youxiang.ui.person.bean.Version;
import cn.rennetia.youxiang.ui.person.p.VersionPresenter;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.PermissionHelper;
import cn.rennetia.youxiang.widget.DownloadDialog;
import cn.rennetia.youxiang.widget.NormalDialog;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LaunchActivity extends BaseActivity implements LaunchContract.View, VersionContract.V {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    RadioGroup indicator;
    @BindView(R.id.btn_enter_app)
    ImageView btnEnterApp;
    @BindView(R.id.launch_default)
    ImageView launchDefault;

    /**
     * Created in initial and shared with the ad fragments, which call it when an ad is tapped.
     */
    LaunchContract.Presenter presenter;

    @Override
    protected void onStatusBarCompat() {
        // On Lollipop and later the layout is drawn behind the status bar and the toolbar is made
        // transparent; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setToolbarBackground(Color.TRANSPARENT);
        }
    }

    @Override
    public int contentView() {
        return R.layout.activity_launch;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        // Until ads arrive only the default image is visible; the indicator and the enter button's
        // container stay hidden.
        indicator.setVisibility(View.GONE);
        launchDefault.setVisibility(View.VISIBLE);
        ((View) btnEnterApp.getParent()).setVisibility(View.GONE);

        presenter = new LaunchPresenter(this);
        // Must be set before requestPermissions, because both permission callbacks call it.
        mVersionPresenter = new VersionPresenter(this);
        requestPermissions();

        //查询主页图标
        NetUtils.findMainIcon(this, null, null);
    }

    @Override
    public void onShowLaunchAds(List<LaunchAds> adses) {
        launchDefault.setVisibility(View.GONE);
        indicator.setVisibility(View.VISIBLE);
        ((View) btnEnterApp.getParent()).setVisibility(View.VISIBLE);

        LaunchAdsAdapter adapter = new LaunchAdsAdapter(getSupportFragmentManager());
        // The list is set before the adapter is attached so the pager reads the right page count.
        adapter.ads = adses;
        viewPager.setAdapter(adapter);

        if (adses != null && adses.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Dots are looked up by child position rather than id, and the guard skips
                    // positions that have no dot.
                    if (indicator.getChildCount() > position)
                        indicator.check(indicator.getChildAt(position).getId());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 10 on each side, so adjacent dots sit 20 pixels apart.
            lp.setMargins(10, 0, 10, 0);
            for (int i = 0; i < adses.size(); i++) {
                RadioButton radio = new RadioButton(indicator.getContext());
                radio.setButtonDrawable(R.drawable.selector_view_pager_indicator);
                // Ids run from 1 upward, for example three ads give ids 1, 2 and 3; the first dot
                // starts checked to match page 0.
                radio.setId(i + 1);
                radio.setChecked(i == 0);
                indicator.addView(radio, lp);
            }
        }
    }

    @Override
    public void onEnterApp(LaunchAds ads) {
        // With an ad, startActivities launches main and ad detail together so the detail page is
        // on top and Back leads to the main screen; without one only main starts. Either way this
        // activity finishes so it leaves the back stack.
        if (ads != null) {
            Intent[] intents = {new Intent(this, MainActivity.class), new Intent(this, WebViewActivity.class)};
            intents[1].putExtra("webViewTitle", ads.getTitle());
            intents[1].putExtra("webViewUrl", "http://www.travel-guide.example:8077/web/api/my/adDetaile?id=" + ads.getId());
            intents[1].putExtra("action_type", ads.getType());
            startActivities(intents);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @OnClick(R.id.btn_enter_app)
    public void onViewClicked() {
        presenter.enterApp();
    }

    /**
     * Builds one fragment per ad; getCount treats a null list as empty.
     */
    private class LaunchAdsAdapter extends FragmentPagerAdapter {

        public List<LaunchAds> ads;

        public LaunchAdsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The shown index is 1-based, so position 0 displays 1. The presenter is handed over
            // directly; onClick takes it from the activity if it is missing.
            LaunchAdsFragment fragment = LaunchAdsFragment.newInstance(position + 1, ads.get(position));
            fragment.presenter = presenter;
            return fragment;
        }

        @Override
        public int getCount() {
            return ads == null ? 0 : ads.size();
        }
    }


    /**
     * Shows one ad image with its number; tapping the image enters the app with this ad.
     */
    public static class LaunchAdsFragment extends Fragment implements View.OnClickListener {

        LaunchAds ads;
        public LaunchContract.Presenter presenter;

        public static LaunchAdsFragment newInstance(int index, LaunchAds ads) {
            Bundle args = new Bundle();
            args.putInt("index", index);
            // The ad is stored in the arguments as Serializable so it survives fragment
            // re-creation, unlike the presenter field.
            args.putSerializable("LaunchAds", ads);
            LaunchAdsFragment fragment = new LaunchAdsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_launch_ads, container, false);
            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ImageView imageView = (ImageView) view.findViewById(R.id.launch_image);
            TextView index = (TextView) view.findViewById(R.id.launch_ads_index);
            imageView.setOnClickListener(this);

            ads = (LaunchAds) getArguments().getSerializable("LaunchAds");
            Logger.i("http://www.travel-guide.example:8077/youxiang_upload" + ads.getImagePath());
            Picasso.with(getContext()).load("http://www.travel-guide.example:8077/youxiang_upload" + ads.getImagePath()).config(Bitmap.Config.RGB_565).into(imageView);

            index.setText(String.valueOf(getArguments().getInt("index")));
        }

        @Override
        public void onClick(View v) {
            // A fragment re-created by the system does not get the presenter from getItem, so it
            // is taken from the host activity when that is a LaunchActivity.
            if (presenter == null && getActivity() instanceof LaunchActivity) {
                presenter = ((LaunchActivity) getActivity()).presenter;
            }
            presenter.enterAppWithLaunchAds(ads);
        }
    }

//-----------------------------------版本更新-------------------------------------------------------

    private VersionContract.P mVersionPresenter;

    @Override
    public void getVersionInfoSuccess(final Version version) {
        // Only a server version number strictly greater than the installed version code shows the
        // update dialog, which cannot be cancelled; otherwise the ad countdown starts straight
        // away.
        int currCode = CommonUtils.getAppVersionCode(this);
        if(version != null && version.getNum() > currCode){
            String title = getString(R.string.person_version_dialog_title);

            final NormalDialog dialog = NormalDialog.newInstance(title, null, null);
            dialog.setCancelable(false);
            dialog.setPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Downloads the package from the server's file path and closes this activity once
                // the download completes; the update dialog itself is not dismissed here.
                DownloadDialog downloadDialog = DownloadDialog.newInstance("http://www.travel-guide.example:8077/youxiang_upload" + version.getFilePath());
                downloadDialog.setCallback(new DownloadDialog.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                });
                downloadDialog.show(getSupportFragmentManager(), "");
                }
            });
            dialog.setNegativeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isForce equals 1, declining closes the activity; any other value goes
                    // on to the ad countdown.
                    if (version.getIsForce() == 1) {
                        finish();
                    } else
                        presenter.start();
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
        }else {
            presenter.start();
        }
    }

    @Override
    public void getVersionInfoError() {
        // A failed version query does not block launch; the countdown starts as usual.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and cancels the ad requests so no callback reaches the finished
        // activity.
        presenter.onDestroy();
        super.onDestroy();
        if (mVersionPresenter != null) {
            mVersionPresenter.onDestroy();
            mVersionPresenter = null;
        }
    }

    //-----------------------------权限-----------------------------------------------
    private PermissionHelper mPermissionHelper;

    /**
     * Builds the permission list and requests it. Both the allow and the denied callbacks go on to
     * the version query, so denying does not stop the launch.
     */
    private void requestPermissions() {
        mPermissionHelper = new PermissionHelper(this);
        // READ_EXTERNAL_STORAGE exists from API 16, so older versions ask for write access only.
        if (Build.VERSION.SDK_INT >= 16) {
            mPermissionHelper.add(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            mPermissionHelper.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        mPermissionHelper.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionHelper.add(Manifest.permission.READ_PHONE_STATE);
        mPermissionHelper.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermissionHelper.add(Manifest.permission.CAMERA);
        mPermissionHelper.add(Manifest.permission.RECORD_AUDIO);
        mPermissionHelper.request(new PermissionHelper.Callback() {
            @Override
            public void onPermissionAllow() {
                mVersionPresenter.getVersionInfo();
            }

            @Override
            public void onPermissionDenied(boolean neverAskAgain) {
                mVersionPresenter.getVersionInfo();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results to the helper so it can invoke the callback given in
        // requestPermissions.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
