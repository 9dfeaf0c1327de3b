/*
 * Hosts the five main tabs in one activity, keeping one lazily created fragment per tab in
 * moduleFragments and switching between them with hide/show transactions, so each tab keeps its
 * state. A RadioGroup drives switching: onCheckedChanged maps the checked button to an index,
 * builds the fragment on its first visit and calls changeContentFragment, which also adjusts the
 * status bar. The personal tab opens only after requestLogin succeeds; otherwise the previous tab
 * is checked again. initial starts LocationService and registers a receiver that passes location
 * broadcasts to the home fragment and opens a settings dialog for one error code.
 */
package cn.rennetia.youxiang.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.service.LocationService;
import cn.rennetia.youxiang.ui.community.CommunitysFragment;
import cn.rennetia.youxiang.ui.home.v.HomeFragment;
import cn.rennetia.youxiang.ui.person.PushContract;
import cn.rennetia.youxiang.ui.person.v.PersonFragment;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListFragment;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.utils.ImmersiveUtil;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;

/**
 * Main Activity
 * <p>
 * Responsible for main module switch,
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PushContract.V {
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;
    @BindView(R.id.activity_main)
    View view;

    /**
     * One slot per tab, indexed by checkedId - R.id.radio1; a slot stays null until that tab is
     * first opened and then keeps the same fragment.
     */
    private BaseFragment[] moduleFragments;//Main fragments
    /**
     * Starts at 0, the home tab, so the first switch hides and then shows the home fragment it has
     * just added.
     */
    private int curFragmentIndex;//Current tab index
    /**
     * Set from curFragmentIndex on every switch and read only by backToLastFragment.
     */
    private int lastFragmentIndex;//Previous tab index
    /**
     * Cached location-permission dialog; its buttons clear this field, so the next request builds
     * a new dialog.
     */
    Dialog dialog;
    LocationChangedReceiver locationChangedReceiver;


    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.Translucent(this, R.color.tran);
    }

    @Override
    public int contentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        String id = JPushInterface.getRegistrationID(this);
        Logger.t("test").i("RegistrationID=" + id);
        StatService.start(this);
        // Must be allocated before the check below, because checking radio1 fires
        // onCheckedChanged, which indexes this array.
        moduleFragments = new BaseFragment[5];
        mainRadioGroup.setVisibility(View.VISIBLE);
        mainRadioGroup.setOnCheckedChangeListener(this);//set main tab listen
        mainRadioGroup.check(R.id.radio1);//default check main pages
        setToolbarBackground(0);

        // The service is started before the receiver is registered; the receiver listens only for
        // the LocationChanged action and is unregistered in onDestroy.
        Intent mIntent = new Intent(this, LocationService.class);
        startService(mIntent);
        IntentFilter mFilter = new IntentFilter("cn.rennetia.youxiang.LocationChanged");
        locationChangedReceiver = new LocationChangedReceiver();
        registerReceiver(locationChangedReceiver, mFilter);

        // Returning true consumes every touch on the group while MyApp has no area, so the tabs
        // cannot be switched by touch until an area is set; calls to check still work.
        mainRadioGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return MyApp.getInstance().getArea() == null;
            }
        });
    }

    /**
     * Handles LocationChanged broadcasts by reading the latest location from MyApp rather than
     * from the intent.
     */
    public class LocationChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AMapLocation location = MyApp.getInstance().getMyLocation();
            if (location != null) {
                // Error code 12 opens the app-settings dialog.
                if(location.getErrorCode() == 12){
                    showLocationPermissionRequestDialog();
                }else if(location.getErrorCode() == 13){
                }
                // The home fragment is told about every non-null location, whatever its error
                // code; the cast holds because slot 0 is filled only by the radio1 case.
                if (moduleFragments[0] != null) ((HomeFragment) moduleFragments[0]).onLocationChanged();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Stays null when the tab's fragment already exists, and changeContentFragment then reuses
        // the stored one.
        BaseFragment fragment = null;
        // Assumes radio1 to radio5 have consecutive ids in this order; for example, radio3 gives
        // index 2.
        int curClickIndex = checkedId - R.id.radio1;//Current tab index
        switch (checkedId) {
            case R.id.radio1://homepage
                if (moduleFragments[curClickIndex] == null) {
                    fragment = HomeFragment.newInstance();
                }
                break;
            case R.id.radio2://circle of friends
                if (moduleFragments[curClickIndex] == null) {
                    fragment = CommunitysFragment.newInstance();
                }
                break;
            case R.id.radio3://tour
                if (moduleFragments[curClickIndex] == null) {
                    fragment = ScenicSpotListFragment.newInstance();
                }
                break;
            case R.id.radio4://shopping mall
                if (moduleFragments[curClickIndex] == null) {
                    fragment = ShopFragment.newInstance();
                }
                break;
            case R.id.radio5://Personal center
                // Moving from another tab to the personal tab requires a login.
                if (curClickIndex != curFragmentIndex) {//Other tabs ==> me tab
                    if (requestLogin()) {//Switch only when logged in
                        if (moduleFragments[curClickIndex] == null) {
                            fragment = PersonFragment.newInstance();
                        }
                    } else {//stay on the current tab
                        // Checking the previous button again fires this listener again, which
                        // shows that tab's existing fragment; the return stops this call from
                        // switching.
                        mainRadioGroup.check(R.id.radio1 + curFragmentIndex);//rollback
                        return;
                    }
                } else {//already on this tab
                    // There is nothing to switch when the personal tab is already current.
                    return;
                }
                break;
        }
        changeContentFragment(curClickIndex, fragment);
    }

    private void changeStatusBar(int checkedId) {
        switch (checkedId) {
            case R.id.radio4:
            case R.id.radio5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int flagis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flagis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        // 判断是否为小米系统
                        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                            ImmersiveUtil.setMIUIStatusBarDarkMode(this, true);
                        }
                    }
                    getWindow().getDecorView().setSystemUiVisibility(flagis);
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 设置状态栏字体为白色
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                        ImmersiveUtil.setMIUIStatusBarDarkMode(this, false);
                    }
                }
                break;
        }
    }

    /**
     * Switch content fragments
     */
    private void changeContentFragment(int curClickIndex, BaseFragment fragment) {
        // Indexes 3 and 4 (shop and personal) use setStatusBgAndTextColor; the other tabs reset to
        // a layout that extends under the status bar, with toolbar background 0.
        if (curClickIndex == 3 || curClickIndex == 4) {
            setStatusBgAndTextColor();
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setToolbarBackground(0);
        }
        // On a first visit, the new fragment is added hidden in its own committed transaction, so
        // the code below can treat it like any existing tab.
        if (moduleFragments[curClickIndex] == null) {
            FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
            moduleFragments[curClickIndex] = fragment;
            fragmentTransaction1.add(R.id.fragment_container, moduleFragments[curClickIndex]).hide(moduleFragments[curClickIndex]).commit();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // curFragmentIndex starts at 0, so on the first call this hides the fragment that is about
        // to be shown.
        if (curFragmentIndex != -1) {
            fragmentTransaction.hide(moduleFragments[curFragmentIndex]);
        }
        // The indexes move only after the hide, which still needs the outgoing index.
        lastFragmentIndex = curFragmentIndex;
        curFragmentIndex = curClickIndex;

        fragmentTransaction.show(moduleFragments[curFragmentIndex]).commit();
        // Called on every switch, including a return to an earlier tab, after the show has been
        // committed.
        moduleFragments[curFragmentIndex].onTabShowing();
    }

    /**
     * Checks the previous tab again, which goes through onCheckedChanged and its login rule just
     * like a user tap.
     */
    public void backToLastFragment() {
        mainRadioGroup.check(R.id.radio1 + lastFragmentIndex);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra holds a radio button id, not a tab index, and is passed straight to check; -1
        // means no tab change.
        int position = intent.getIntExtra("data", -1);
        if (position != -1) {
            mainRadioGroup.check(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking radio5 enters onCheckedChanged, which applies the login rule for the personal
        // tab again.
        if (requestCode == 1000 && isLoginResult(resultCode)) {//设置跳转登陆界面登陆后：直接跳转到个人中心
            mainRadioGroup.check(R.id.radio5);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before initial registered the
        // receiver.
        if(locationChangedReceiver != null) unregisterReceiver(locationChangedReceiver);
        super.onDestroy();
    }

    private void showLocationPermissionRequestDialog() {
        // Builds the dialog once and reuses it while the field is set.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.error_location_permission_denied)
                    .setPositiveButton(R.string.go_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI opens this app's page in the system settings.
                    i.setData(Uri.parse("package:" + MainActivity.this.getPackageName()));
                    startActivity(i);
                    dialog.dismiss();
                    // Clearing the field makes the next call build a fresh dialog.
                    MainActivity.this.dialog = null;
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MainActivity.this.dialog = null;
                }
            }).create();
        }
        // Repeated broadcasts while the dialog is open do not show it a second time.
        if(!dialog.isShowing()) dialog.show();
    }

    private void showLocationFunOpenDialog() {
        if (dialog == null) {
            getLayoutInflater().inflate(R.layout.layout_location_fun_open, null);
        }
        if(!dialog.isShowing()) dialog.show();
    }
}
