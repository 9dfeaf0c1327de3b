/*
 * Plays a recorded live video on top of the app's VideoActivity player. startActivity packs the
 * url and the video's ids and view count into the intent, initial turns the view count into the
 * title, and an always-shown options item opens LiveCommentActivity for the video id read from
 * that same intent.
 */
package com.netease.demo.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cn.rennetia.youxiang.ui.live.LiveCommentActivity;
import cn.rennetia.youxiang.ui.share.VideoActivity;

/**
 * Plays a recorded live video (the app's plain player), with its view count as title and a
 * comments entry that opens the video's comment list.
 */
public class VideoPlayerActivity extends VideoActivity {

    /**
     * Extra keys read back from this activity's own intent.
     */
    public static final String ANCHOR_ID = "anchorId";
    public static final String VIDEO_ID = "videoId";
    public static final String LOOKS = "looks";

    /**
     * Item id by which onOptionsItemSelected recognises the comment entry; other ids go to the
     * superclass.
     */
    private static final int MENU_COMMENT = 1;

    /** The url goes under "videoPath", the key VideoActivity plays from. */
    public static void startActivity(Context context, String url, String anchorId, String id, String looks) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoPath", url);
        intent.putExtra(ANCHOR_ID, anchorId);
        intent.putExtra(VIDEO_ID, id);
        intent.putExtra(LOOKS, looks);
        context.startActivity(intent);
    }

    @Override
    public void initial(Bundle instanceBundle) {
        super.initial(instanceBundle);
        String looks = getIntent().getStringExtra(LOOKS);
        // A missing or empty count leaves whatever title the superclass set; a count of "25" gives
        // "25次观看".
        if (!TextUtils.isEmpty(looks)) {
            setCenterTitle(looks + "次观看");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shown in the action bar at all times; the superclass's answer still decides whether the
        // menu is displayed.
        menu.add(Menu.NONE, MENU_COMMENT, Menu.NONE, "评论").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_COMMENT) {
            Intent intent = new Intent(this, LiveCommentActivity.class);
            // Read from the starting intent on each tap, so it is null when the caller gave no id.
            intent.putExtra(LiveCommentActivity.VIDEO_ID, getIntent().getStringExtra(VIDEO_ID));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
