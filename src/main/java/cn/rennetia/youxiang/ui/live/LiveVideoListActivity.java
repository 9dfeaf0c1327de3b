/*
 * Live home screen: a two-tab pager with the live-stream list and the replay list, plus a header
 * button that checks whether the user may go live. On start it always asks PersonInfoPresenter for
 * the profile; showPersonalInfo stores the result in PersonalManager and calls setInfo, which logs
 * in through LoginUtils with the uid and the profile's IM token. The header button branches on the
 * cached user type: unregistered users are offered registration, and pending users trigger a fresh
 * profile fetch whose result decides the next step. Approved users set isGoBuilding and refetch
 * the profile, so BuildLivingActivity opens only after the login in showPersonalInfo has run. Both
 * tabs get the same request parameters, each with its own endpoint, through fragment arguments.
 */
package cn.rennetia.youxiang.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.VideoAndLiveAdapter;
import cn.rennetia.youxiang.ui.live.fragment.LiveFragment;
import cn.rennetia.youxiang.ui.live.fragment.VideoFragment;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonInfoPresenter;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.model.HttpParams;
import com.netease.demo.live.activity.LoginUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播首页
 */
public class LiveVideoListActivity extends BaseActivity implements PersonInfoContract.V {

    @BindView(R.id.right_menu)
    ImageView joinLivingBut;
    @BindView(R.id.back_but)
    ImageView backBut;
    private VideoAndLiveAdapter fragmentViewPagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Parallel to titles: index 0 is the live list and index 1 the replay list, and setupTabIcons
     * relies on both lists having the same order.
     */
    private Fragment videoFragment, liveFragment;
    private FragmentManager fragmentManager;
    /**
     * Always 1 here; it only seeds the first-page parameter passed to both fragments.
     */
    private int pageNumber = 1;
    //有请求网络
    private MyDialog myDialog;
    /**
     * The profile last shown by showPersonalInfo, or the cached one from initial; its check
     * description is used in the registration-failed prompt.
     */
    private Personal personal;
    /**
     * Set by the header button for approved anchors and read once in showPersonalInfo, so only the
     * profile fetch the button triggers opens BuildLivingActivity.
     */
    private boolean isGoBuilding;
    private PersonInfoContract.P mPresenter;


    @Override
    public int contentView() {
        return R.layout.activity_live_video;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        mPresenter = new PersonInfoPresenter(this);
        personal = PersonalManager.getPersonal();
        // Passing null forces a presenter request instead of logging in with the cached profile;
        // the login then happens in showPersonalInfo with fresh data.
        setInfo(null);
        initView();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }


    /**
     * With a profile it logs in with that profile's IM token; with null it starts the async fetch
     * whose callback, showPersonalInfo, calls back here with the result.
     */
    private void setInfo(Personal personal) {
        if (personal != null) {
            LoginUtils.login(this, AccountManager.getUid(), personal.getImToken());
        } else {
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }
    }

    private void initView() {
        HttpParams liveParam = new HttpParams();
        // Coordinates come from SharedPreferences as strings with "0" as the default, so without a
        // saved location both become 0.0. A stored value that Double.parseDouble cannot read
        // throws NumberFormatException and stops initial.
        double lat = Double.parseDouble((String) SharedPreferenceHelper.get(this, "lat", "0"));
        double lon = Double.parseDouble((String) SharedPreferenceHelper.get(this, "lon", "0"));
        liveParam.put("longitude", lon);
        liveParam.put("latitude", lat);
        liveParam.put("pagenum", pageNumber + "");
        // The page size matches the comment list, so both screens load 15 items per page.
        liveParam.put("pagesize", LiveCommentActivity.COUNT + "");

        Bundle bundle1 = new Bundle();
        bundle1.putString("URL_KEY", "http://www.app-server.example:8077/web/api/webcast/unvalid/findMainLiveVideo");
        bundle1.putSerializable("PARAM_KEY", liveParam);
        liveFragment = new LiveFragment();
        liveFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("URL_KEY", "http://www.app-server.example:8077/web/api/webcast/unvalid/findHistoryLiveVideo");
        // The same HttpParams object goes into both bundles; only the URL_KEY differs between the
        // live and replay tabs.
        bundle2.putSerializable("PARAM_KEY", liveParam);
        videoFragment = new VideoFragment();
        videoFragment.setArguments(bundle2);

        myDialog = new MyDialog(this);
        fragments.add(liveFragment);
        fragments.add(videoFragment);
        titles.add("\u6700 \u70ed \u76f4 \u64ad");
        titles.add("\u7ecf \u5178 \u56de \u653e");
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        fragmentViewPagerAdapter = new VideoAndLiveAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(fragmentViewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must run before
        // setupTabIcons, which reads those tabs by index.
        tabLayout.setupWithViewPager(viewpager);
        setupTabIcons();
        viewpager.setCurrentItem(0);
        fragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.back_but, R.id.right_menu, R.id.query})
    public void onClick(View v) {
        int id = v.getId();
        // Read for every click, back included, from the shared profile cache, which
        // PersonalManager.getPersonal must have filled.
        int userType = PersonalManager.getPersonal().getUserType();
        switch (id) {
            case R.id.back_but:
                this.finish();
                break;
            case R.id.query:
                startActivity(new Intent(LiveVideoListActivity.this, QueryActivity.class));
                break;
            case R.id.right_menu:
                // Unregistered users see a confirm dialog whose positive button opens
                // RegisterActivity; the early return skips the other user-type checks.
                if (Personal.liverType_none == userType) {
                    myDialog.showNormalDialog("\u6e38\u4eab\u63d0\u793a", "\u60a8\u4e0d\u662f\u4e3b\u64ad\u7528\u6237\uff0c\u662f\u5426\u6ce8\u518c\uff1f", new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                            myDialog.closeDialog();
                            LiveVideoListActivity.this.startActivity(new Intent(LiveVideoListActivity.this, RegisterActivity.class));
                        }
                    }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                            myDialog.closeDialog();
                        }
                    });
                    return;
                }
                if (Personal.liverType_register == userType) {
                    // A pending registration may have been reviewed since the profile was cached,
                    // so the status is re-read from the server rather than trusted.
                    checkLiveRegisterStatus();
                } else if (Personal.liverType_success == userType) {
                    // The flag makes the showPersonalInfo callback open BuildLivingActivity after
                    // the refreshed profile has been stored and the IM login done.
                    isGoBuilding = true;
                    setInfo(null);

                } else if (Personal.liverType_register_fail == PersonalManager.getPersonal().getUserType()) {
                    // The reason text comes from the personal field, not from the userType read
                    // above.
                    myDialog.showNormalDialog("\u63d0\u793a\u4fe1\u606f", "\u4e3b\u64ad\u6ce8\u518c\u5931\u8d25\uff1a'" + personal.getCheckdesc() + "'\uff0c\u662f\u5426\u91cd\u65b0\u6ce8\u518c\u4e3b\u64ad\u7528\u6237\uff1f", new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog1) {
                            myDialog.closeDialog();
                            LiveVideoListActivity.this.startActivity(new Intent(LiveVideoListActivity.this, RegisterActivity.class));
                        }
                    }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                            myDialog.closeDialog();
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    private void checkLiveRegisterStatus() {
        try {
            // No parameters are passed; the request relies on whatever CommonNet adds to identify
            // the user.
            CommonNet.connectNetParams(this, "http://www.app-server.example:8077/web/api/my/getPersonalData", null,
                    new JsonCallback<Personal>(myDialog) {
                        @Override
                        public void onSuccess(ExtraData data, Personal personal, Call call, Response response) {
                            if (personal != null) {
                                // The fresh profile replaces the cache before branching, so a
                                // later header click uses the updated user type.
                                PersonalManager.setPersonal(personal);
                                if (Personal.liverType_register_fail == personal.getUserType()) {
                                    myDialog.showNormalDialog("\u63d0\u793a\u4fe1\u606f", "\u4e3b\u64ad\u6ce8\u518c\u5931\u8d25\uff1a'"
                                                    + personal.getCheckdesc()
                                                    + "'\uff0c\u662f\u5426\u91cd\u65b0\u6ce8\u518c\u4e3b\u64ad\u7528\u6237\uff1f",
                                            new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                                    myDialog.closeDialog();
                                                    LiveVideoListActivity.this.startActivity(new Intent(LiveVideoListActivity.this,
                                                            RegisterActivity.class));
                                                }
                                            }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                                    myDialog.closeDialog();
                                                }
                                            });
                                } else if (Personal.liverType_success == personal.getUserType()) {
                                    // Unlike the header button's approved path, this opens
                                    // BuildLivingActivity directly without a refetch or login
                                    // step.
                                    LiveVideoListActivity.this.startActivity(new Intent(LiveVideoListActivity.this, BuildLivingActivity.class));
                                } else if (Personal.liverType_register == personal.getUserType()) {
                                    // Still pending: only a toast is shown. Other user types, and
                                    // a null profile, do nothing.
                                    T.showShort("\u7ba1\u7406\u5458\u6b63\u5728\u5ba1\u6838\u6ce8\u518c\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabIcons() {
        for (int i = 0; i < fragments.size(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = getTabView(i);
            // getTabAt can return null for an index without a tab, which would throw here; the
            // loop assumes one tab per fragment.
            tab.setCustomView(customView);
        }
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the root's layout parameters are not applied; the tab sizes
        // the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.live_tablelayout_item, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(titles.get(position));
        return view;
    }

    @Override
    public void editPersonalInfoSuccess(String nickname, String avatar) {
    }

    @Override
    public void showPersonalInfo(Personal personal) {
        this.personal = personal;
        // Stored globally before setInfo so that other screens and later clicks see the refreshed
        // user type.
        PersonalManager.setPersonal(personal);
        setInfo(personal);
        if (isGoBuilding) {
            // Reset before starting the activity so later profile refreshes, such as the one from
            // initial, do not open it again.
            isGoBuilding = false;
            startActivity(new Intent(this, BuildLivingActivity.class));
        }
    }

    @Override
    public void showLoadingIndicator(boolean active) {

    }

    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {

    }

    @Override
    public void uploadAvatarFailed() {

    }
}
