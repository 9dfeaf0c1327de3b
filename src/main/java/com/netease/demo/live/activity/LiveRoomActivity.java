/*
 * Builds a live-room screen entirely in code, choosing what it holds from the intent extras that
 * startLive or startAudience put there. onCreate reads the room id, video id and anchor flag into
 * fields. The anchor branch shows the push address from the PublishParam extra. The viewer branch
 * adds a full-screen VideoView that plays the pull URL. The lifecycle methods then start, pause
 * and release that VideoView, which stays null for an anchor, and onClick tells the two buttons
 * apart by reference.
 */
package com.netease.demo.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.rennetia.youxiang.ui.live.LiveCommentActivity;

import com.netease.demo.live.liveStreaming.PublishParam;

/**
 * A live room. An anchor (startLive) gets the room created for them with its push address; a
 * viewer (startAudience) watches the room's stream, reads the place it comes from and can open the
 * video's comments. The stream push SDK is not part of the app, so the anchor's room shows where
 * the stream is to be pushed and streams nothing itself.
 */
public class LiveRoomActivity extends Activity implements View.OnClickListener {

    /**
     * Extra keys shared by the two start methods and onCreate; an intent built any other way must
     * use these same names to be read back.
     */
    public static final String EXTRA_ROOM_ID = "ROOM_ID";
    public static final String EXTRA_IS_ANCHOR = "IS_ANCHOR";
    /**
     * Put in both modes and kept in videoId by onCreate, but only the viewer's comment button
     * passes it on.
     */
    public static final String EXTRA_VIDEO_ID = "VIDEO_ID";
    public static final String EXTRA_OWNER = "OWNER";
    /**
     * Read back with getSerializableExtra and cast, and only in the anchor branch.
     */
    public static final String EXTRA_PUBLISH_PARAM = "PUBLISH_PARAM";
    public static final String EXTRA_PULL_URL = "PULL_URL";
    public static final String EXTRA_MASTER_ID = "MASTER_ID";
    public static final String EXTRA_ADDRESS = "ADDRESS";
    public static final String EXTRA_IS_LIVE = "IS_LIVE";

    private String roomId;
    private String videoId;
    /**
     * Decides the whole layout and the set of buttons; it defaults to false when the extra is
     * absent, so such an intent opens the viewer screen.
     */
    private boolean isAnchor;
    /**
     * Created only for a viewer and null for an anchor, which is why onResume, onPause and
     * onDestroy each check it before use.
     */
    private VideoView videoView;
    private Button closeButton;
    /**
     * Stays null for an anchor, so the second comparison in onClick can never match there.
     */
    private Button commentButton;

    /** Opens the anchor's room created by the server (roomId, videoId, owner, push parameters). */
    public static void startLive(Context context, String roomId, String videoId, String owner, PublishParam param) {
        // Anchor mode puts no pull URL or address, so the viewer branch's extras are absent from
        // this intent.
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_IS_ANCHOR, true);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        intent.putExtra(EXTRA_OWNER, owner);
        intent.putExtra(EXTRA_PUBLISH_PARAM, param);
        context.startActivity(intent);
    }

    /** Opens a room as a viewer: its stream pullUrl, the video id, the anchor and the place. */
    public static void startAudience(Context context, String roomId, String pullUrl, String id, String masterId,
                                     String address, boolean isLive) {
        // isAnchor is put explicitly as false, the same value onCreate falls back to.
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_IS_ANCHOR, false);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        intent.putExtra(EXTRA_VIDEO_ID, id);
        intent.putExtra(EXTRA_MASTER_ID, masterId);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_IS_LIVE, isLive);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Either string is null when its extra is missing; string concatenation then turns the
        // room title into the label followed by "null".
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        isAnchor = intent.getBooleanExtra(EXTRA_IS_ANCHOR, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(24, 24, 24, 24);
        TextView title = newText("房间号：" + roomId);
        info.addView(title);

        if (isAnchor) {
            // param is null when the extra is absent, and a null param or a null pushUrl both end
            // in an empty address line rather than an exception.
            PublishParam param = (PublishParam) intent.getSerializableExtra(EXTRA_PUBLISH_PARAM);
            String pushUrl = param != null ? param.pushUrl : null;
            info.addView(newText("推流地址：" + (pushUrl == null ? "" : pushUrl)));
            // Fixed notice that the push service is unavailable; nothing on this screen starts a
            // stream.
            info.addView(newText("推流服务不可用，未开始直播。"));
        } else {
            String address = intent.getStringExtra(EXTRA_ADDRESS);
            // A null or empty address adds no line, leaving only the room title in the info
            // column.
            if (!TextUtils.isEmpty(address)) {
                info.addView(newText(address));
            }
            // Added to root before the info column and the buttons, so those later children are
            // drawn on top of the video.
            videoView = new VideoView(this);
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Starts playback as soon as the stream is prepared, which covers the case where
            // onResume's start came before the stream was ready.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returning true marks the error as handled, so VideoView shows only this toast and
            // does not raise its own error dialog.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(LiveRoomActivity.this, "直播无法播放", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
            String pullUrl = intent.getStringExtra(EXTRA_PULL_URL);
            // Without a pull URL no source is set, and the start call in onResume has nothing to
            // play.
            if (!TextUtils.isEmpty(pullUrl)) {
                videoView.setVideoURI(Uri.parse(pullUrl));
            }
        }
        // The info column spans the top of the frame at full width, only as tall as its lines.
        root.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Only viewers get a comment button; an anchor's room has the close button alone.
        if (!isAnchor) {
            commentButton = new Button(this);
            commentButton.setText("评论");
            commentButton.setOnClickListener(this);
            buttons.addView(commentButton);
        }
        closeButton = new Button(this);
        // The label differs by mode, but both labels lead to the same finish in onClick.
        closeButton.setText(isAnchor ? "结束直播" : "退出");
        closeButton.setOnClickListener(this);
        buttons.addView(closeButton);
        // The button row sits in the bottom end corner over everything else.
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    /**
     * White text so it stays readable on the black root background.
     */
    private TextView newText(String text) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes after onPause; on a fresh start this runs before the stream is prepared, which
        // is why the prepared listener also calls start.
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        if (videoView != null) {
            // Pausing happens before super.onPause so playback stops while the screen leaves the
            // foreground.
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player as the screen goes away; an anchor has no player to release.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are matched by object identity.
        if (v == closeButton) {
            finish();
        } else if (v == commentButton) {
            Intent intent = new Intent(this, LiveCommentActivity.class);
            // Passes the video id under LiveCommentActivity's own key; a null videoId is passed on
            // as null.
            intent.putExtra(LiveCommentActivity.VIDEO_ID, videoId);
            startActivity(intent);
        }
    }
}
