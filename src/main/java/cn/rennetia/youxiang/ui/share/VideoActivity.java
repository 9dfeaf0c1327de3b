/*
 * Plays one video full-screen under a translucent toolbar, with a standard media controller. The
 * path is put under the videoPath extra by start, the same key the BindData annotation on url
 * names; a file on external storage is the default value. initial wires the VideoView and its
 * three listeners. onPause stores the playback position in cur and onResume seeks back to it.
 * Completion closes the screen, while an error first shows a dialog.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;

public class VideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindData("videoPath")
    private String url = Environment.getExternalStorageDirectory().getAbsolutePath() + "/testVideo.mp4";
    /**
     * Playback position in milliseconds; it starts at 0, so the first resume plays from the
     * beginning.
     */
    private int cur = 0;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoPath", url);
        context.startActivity(intent);
    }


    @Override
    public int contentView() {
        return R.layout.activity_video;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbarLine.setVisibility(View.GONE);
        // ARGB semi-transparent black, the same as the status bar color in onStatusBarCompat; the
        // toolbar's parent is then made to fit system windows, so the bar sits below the status
        // bar.
        toolbar.setBackgroundColor(0x55000000);
        ((View)toolbar.getParent()).setFitsSystemWindows(true);

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();

        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.requestFocus();
    }

    @Override
    protected void onStatusBarCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let content draw behind the status bar, and they are applied only on
            // Lollipop and later, where the status bar color can be set.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0x55000000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(cur);
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Pausing before reading the position makes cur match where playback stopped.
        videoView.pause();
        cur = videoView.getCurrentPosition();
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onBackPressed();
    }

    /**
     * Returning true tells the player the error was handled, so the completion listener is not
     * called for it. The OK button only dismisses the dialog, while cancelling it with back or an
     * outside touch leaves the screen.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.error_video_cant_play)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackPressed();
                    }
                })
                .create();
        dialog.show();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback once the media is ready, on top of the start call made in initial.
        mp.start();
    }
}
