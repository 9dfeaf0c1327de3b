/*
 * Anchor profile screen, reachable through the ARouter route path, showing live name, avatar,
 * introduction, and follower and video counts. The profile fields come from the PersonalManager
 * cache on each resume; if the cache is empty the presenter fetches them, and showPersonalInfo
 * stores and shows the result. The two counts are loaded once at creation by getLooksAndLives and
 * are not refreshed on resume. Click handlers open the profile editor, the live list, the user's
 * own lives and the ranking screen, passing the shown follower count to the ranking screen.
 */
package cn.rennetia.youxiang.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonInfoPresenter;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.widget.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播个人中心
 */
@Route(path = "/webcast/LivingPersonCenterActivity")
public class LivingPersonCenterActivity extends BaseActivity implements PersonInfoContract.V {

    @BindView(R.id.myLive)
    RelativeLayout myLive;
    @BindView(R.id.goLive)
    RelativeLayout goLive;
    @BindView(R.id.sort)
    RelativeLayout sort;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.profile)
    TextView profile;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.lives)
    TextView lives;

    private MyDialog myDialog;
    private PersonInfoContract.P mPresenter;

    @Override
    public int contentView() {
        return R.layout.activity_living_person_center;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        titleText.setText("\u4e2a\u4eba\u4e2d\u5fc3");
        mPresenter = new PersonInfoPresenter(this);
        myDialog = new MyDialog(this);
        // Counts are loaded only here, so returning to this screen keeps the values from the first
        // load.
        getLooksAndLives();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the cache on every resume lets edits saved elsewhere into PersonalManager show
        // up when returning to this screen.
        Personal personal = PersonalManager.getPersonal();
        if (personal != null) {
            setInfo(personal);
        } else {
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }
    }

    private void setInfo(Personal personal) {
        // The profile must be non-null; both callers ensure this.
        nickName.setText(personal.getLiveName());
        String avatar = personal.getLiveHeadUrl();
        if (!TextUtils.isEmpty(avatar)) {
            // Paths without an http or https scheme are treated as relative and prefixed with the
            // server's upload base. Example: "/head/a.jpg" becomes that base followed by
            // "/head/a.jpg".
            if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) {
                avatar = "http://www.app-server.example:8077/youxiang_upload" + avatar;
            }
            // The default avatar shows while loading and on failure. An empty avatar skips this,
            // so the view keeps whatever image it already had.
            Picasso.with(this).load(avatar).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(head);
        }
        profile.setText(personal.getIntroduce());
    }

    @OnClick({R.id.head, R.id.myLive, R.id.goLive, R.id.sort, R.id.back_but})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_but:
                finish();
                break;
            case R.id.head:
                startActivity(new Intent(this, LivingPersonInfoActivity.class));
                break;
            case R.id.goLive:
                startActivity(new Intent(this, LiveVideoListActivity.class));
                break;
            case R.id.myLive:
                startActivity(new Intent(this, MyLiveListActivity.class));
                break;
            case R.id.sort:
                Intent intent = new Intent(this, LiverSortActivity.class);
                // Passes the follower count exactly as displayed, which is empty text until
                // getLooksAndLives has returned.
                intent.putExtra("LOOKS", follow.getText().toString().trim());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void editPersonalInfoSuccess(String nickname, String avatar) {

    }

    @Override
    public void showPersonalInfo(Personal personal) {
        // Caching the result lets the next onResume use it without another request.
        PersonalManager.setPersonal(personal);
        setInfo(personal);
    }

    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {

    }

    @Override
    public void uploadAvatarFailed() {

    }

    @Override
    public void showLoadingIndicator(boolean active) {

    }

    // 获取关注数和视频数
    private void getLooksAndLives() {
        try {
            // The response is read as a string map; only attention_num feeds the follow count and
            // only video_num feeds the lives count.
            CommonNet.connectNetParams(LivingPersonCenterActivity.this, "http://www.app-server.example:8077/web/api/webcast/valid/getAnchor", null, new JsonCallback<HashMap<String, String>>(myDialog) {
                @Override
                public void onSuccess(ExtraData data, HashMap<String, String> stringStringHashMap, Call call, Response response) {
                    // A missing key gives null, which setText shows as empty text.
                    follow.setText(stringStringHashMap.get("attention_num"));
                    lives.setText(stringStringHashMap.get("video_num"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
