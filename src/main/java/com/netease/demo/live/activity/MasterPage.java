/*
 * Shows an anchor's profile page from a string map passed in the launching intent under the MASTER
 * key. initView reads the map that handleIntent stored, so handleIntent has to run first. initView
 * then fills the name, avatar, introduction and counts, builds a share dialog keyed by the anchor
 * id, and embeds a live-list fragment given the same id. The back button closes the page, and the
 * right menu opens the share dialog.
 */
package com.netease.demo.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.ui.share.LiveMasterShareDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.netease.demo.live.R;
import com.netease.demo.live.base.BaseActivity;
import com.netease.demo.live.fragment.MasterPageLiveFragment;
import com.netease.demo.live.nim.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 主播主页面
*/
public class MasterPage extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers put a HashMap<String, String> describing the anchor.
     */
    public static final String MASTER = "MASTER";
    private ImageView back;
    private ImageView right_menu;
    private TextView title;
    private TextView nickName;
    private TextView profile;
    private TextView looks;
    private TextView lives;
    private HashMap<String, String> chatRoomMember;
    private LiveMasterShareDialog shareDialog;
    private MasterPageLiveFragment liveFragment;
    private CircleImageView head;

    @Override
    protected void handleIntent(Intent intent) {
        // The unchecked cast expects a HashMap of strings. A missing extra leaves the field null,
        // and initView checks for that.
        chatRoomMember = (HashMap<String, String>) intent.getSerializableExtra(MASTER);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_master_page;
    }

    @Override
    protected void initView() {
        // When no map was supplied, a null anchor id is passed to the dialog.
        shareDialog = new LiveMasterShareDialog(this, chatRoomMember != null ? chatRoomMember.get("anchorid") : null);
        back = (ImageView) findViewById(R.id.back_but);
        back.setOnClickListener(this);
        right_menu = (ImageView) findViewById(R.id.right_menu);
        right_menu.setImageResource(R.drawable.share);
        right_menu.setVisibility(View.VISIBLE);
        right_menu.setOnClickListener(this);

        head = (CircleImageView) findViewById(R.id.head);
        title = (TextView) findViewById(R.id.title);
        title.setText("主播主页");
        nickName = (TextView) findViewById(R.id.nickName);
        profile = (TextView) findViewById(R.id.profile);
        looks = (TextView) findViewById(R.id.looks);
        lives = (TextView) findViewById(R.id.lives);
        // Without the map, no profile view is filled and no fragment is added, but the share
        // button is still shown.
        if(chatRoomMember!=null){
            nickName.setText(chatRoomMember.get("liveName"));
            String headUrl= chatRoomMember.get("headUrl");
            // Loading is skipped for a null or empty URL, so the avatar keeps its layout default.
            if(!TextUtils.isEmpty(headUrl)) {
                ImageLoader.getInstance().displayImage(headUrl, head);
            }
            profile.setText(chatRoomMember.get("personalIntroduce"));
            // Counts are shown as the raw strings from the map, for example "12" for
            // attention_num. A missing key yields null, which TextView shows as empty.
            looks.setText(chatRoomMember.get("attention_num"));
            lives.setText(chatRoomMember.get("video_num"));
            FragmentTransaction mTransction = getSupportFragmentManager().beginTransaction();
            // The fragment is created only once per activity instance and gets the anchor id under
            // the "AuthorId" argument key.
            if (null == liveFragment) {
                liveFragment = new MasterPageLiveFragment();
                Bundle bundle=new Bundle();
                bundle.putString("AuthorId", chatRoomMember.get("anchorid"));
                liveFragment.setArguments(bundle);
            }
            // replace puts the fragment into personal_contain and removes any fragment already
            // there.
            mTransction.replace(R.id.personal_contain, liveFragment).show(liveFragment).commit();
        }
        shareDialog.setShareHtmlUrl(0, "", this);
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.back_but == id) {
            finish();

        } else if (R.id.right_menu == id) {
            // The dialog was built in initView, so it exists even when no map was passed.
            shareDialog.show();
        }
    }
}
