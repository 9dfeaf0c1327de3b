/*
 * Shows one video with its cover, playback controls and featured comments, and lets the user post
 * a comment or a reply through a bottom popup. The intent's "bundle" extra supplies "videoId",
 * "objectType" and "type". onBindComplete builds the title bar and VideoPlayer, and initContext
 * creates the presenter and wires the click and seek listeners. initViews then needs both, because
 * it builds the comment popup on the title bar's back view and asks the presenter for the video
 * detail and comments. Results come back through showVideoDetail, showWonderfulList and
 * onCommentSaved. The static ApiPaths.replyCommentId is shared state: item taps set it, the
 * comment bar clears it, and the send button reads it to pick reply or new comment.
 */
package cn.rennetia.youxiang.ui.video.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.holder.WonderfulCommentHolder;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.VideoDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.ui.video.contract.VideoContract;
import cn.rennetia.youxiang.ui.video.presenter.VideoPresenter;
import cn.rennetia.youxiang.view.VideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this screen by this path, and callers must pass a "bundle" extra holding the
 * keys read below.
 */
@Route(path = "/app/VideoDeitailActivity")
public class VideoDeitailActivity extends BaseActivity implements View.OnClickListener, VideoContract.Presenter {
    @BindView(R.id.surfaceView1)
    SurfaceView surfaceView1;
    @BindView(R.id.start_img)
    ImageView start_img;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.all_comment_tv)
    TextView all_comment_tv;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.load_img)
    ImageView load_img;
    @BindView(R.id.pause_img)
    ImageView pause_img;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.won_review_recl)
    public RecyclerView recycleview;
    //适配器
    private BaseRecyclerAdapter commentAdapter;
    /**
     * This list is handed to the adapter when the adapter is created. showWonderfulList refills
     * this same instance in place rather than assigning a new list, and only then notifies the
     * adapter.
     */
    private List<WonderfulCommentInfo> commentList = new ArrayList<WonderfulCommentInfo>();
    /**
     * May be null, so the click paths that show the popup call initCommentDialog first when it is
     * missing.
     */
    private CommentActionListener commentDialog;
    private TitleHelper titleBar;
    private VideoPlayer player;
    /**
     * Chooses between pausing and resuming when pause_img is tapped. Starting playback sets it to
     * true, and each pause tap flips it.
     */
    private Boolean playing = false;
    /**
     * Stays null until showVideoDetail runs, and the start button does nothing until then.
     */
    private String videoUrl;

    private LayoutInflater layoutInflater;
    private VideoContract.View2 presenter;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.showLeft();
        titleBar.setLeftIcon(R.drawable.nav_icon_back);
        titleBar.setLeftText(R.string.txt_common_back);
        titleBar.setLeftTextColor(getResources().getColor(R.color.colorWhite));
        // Back both closes the screen and frees the player. onDestroy also releases the player.
        titleBar.getLeftView().setOnClickListener(v -> {
            finish();
            if (player != null) {
                player.release();
            }
        });
        // The seek listener and the pause handler use this player, so it must exist before any of
        // them fire.
        player = new VideoPlayer(surfaceView1, skbProgress, cover_img, start_img, load_img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail_layout;
    }

    @Override
    protected void initViews() {
        initCommentDialog();
        initRecycler();
        VideoDetailInfo videoDetailInfo = new VideoDetailInfo();
        // getBundleExtra returns null when the "bundle" extra is absent, and the chained getString
        // would then throw a NullPointerException.
        videoDetailInfo.request.id = getIntent().getBundleExtra("bundle").getString("videoId");
        presenter.loadVideoDetail(videoDetailInfo);
        // Comments are requested at once, in parallel with the detail request, rather than after
        // it.
        loadWonderfulComments();
    }

    /**
     * Also called after a comment is saved, so the list shows the new entry.
     */
    private void loadWonderfulComments() {
        WonderfulCommentInfo wonderfulCommentInfo = new WonderfulCommentInfo();
        wonderfulCommentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("videoId");
        presenter.loadWonderfulComments(wonderfulCommentInfo);
    }

    @Override
    protected void initContext() {
        super.initContext();
        start_img.setOnClickListener(this);
        layoutInflater = LayoutInflater.from(this);
        // The activity is passed in as the view, and the presenter must exist here because
        // initViews calls it.
        presenter = new VideoPresenter(this);
        comment_layout.setOnClickListener(this);
        all_comment_tv.setOnClickListener(this);
        pause_img.setOnClickListener(this);
        skbProgress.setOnSeekBarChangeListener(new SeekListener());
        // The loading animation sits in load_img, which is shown while a video loads and hidden on
        // pause.
        Glide.with(context).load(R.drawable.ic_loading).into(load_img);
    }

    /**
     * Turns seek bar positions into playback times and seeks only when the drag ends.
     */
    class SeekListener implements SeekBar.OnSeekBarChangeListener {

        int seekPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // The bar value is scaled to the video's duration. For example, a duration of 120000
            // ms with i = 25 and a max of 100 gives 30000 ms. The value is only stored here.
            seekPosition = player.mediaPlayer.getDuration() * i / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once per finished drag, using the last position stored in onProgressChanged.
            player.mediaPlayer.seekTo(seekPosition);
        }
    }

    private void initRecycler() {
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Each row holder gets the shared comment popup and the "type" extra.
        commentAdapter = new BaseRecyclerAdapter<WonderfulCommentInfo>(commentList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new WonderfulCommentHolder(layoutInflater.inflate(R.layout.comment_webview_item, null),
                        commentDialog,getIntent().getBundleExtra("bundle").getString("type"));
            }
        };

        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // ApiPaths.replyCommentId holds the id of the comment being replied to. The send branch
                // posts a reply when it is non-empty and a new comment when it is empty.
                ApiPaths.replyCommentId = commentList.get(position).getId();
                // The author id is fromCommentUserId for type "1" rows and commentUserId for all
                // other rows. If it matches the logged-in uid, a toast is shown instead of the
                // popup.
                if (TextUtils.equals(UserSession.getUid(itemView.getContext()), commentList.get(position).getType().equals("1") ? commentList.get(position).getFromCommentUserId() : commentList.get(position).getCommentUserId())) {
                    ToastUtils.showToast(context, R.string.toast_comment_not_self);
                } else if (commentDialog != null) {
                    commentDialog.showAtBottom();
                } else {
                    initCommentDialog();
                    commentDialog.showAtBottom();
                }

            }
        });
        recycleview.setAdapter(commentAdapter);
    }

    private void initCommentDialog() {
        // Anchored on the title bar's back view, so titleBar must already be built.
        commentDialog = new CommentActionListener(this, titleBar.getLeftView());
        // The send button starts disabled and is enabled by the watcher only while the field holds
        // text. For example, typing "a" enables it and clearing the field disables it again.
        commentDialog.getCommentButton().setEnabled(false);
        commentDialog.getCommentEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    commentDialog.getCommentButton().setEnabled(true);
                } else {
                    commentDialog.getCommentButton().setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Send taps reach onClick under the comment_btn case.
        commentDialog.getCommentButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built on every click but used only by the all-comments navigation, which receives the
        // video id under the key "secnicId".
        Bundle bundle = new Bundle();
        bundle.putString("secnicId", getIntent().getBundleExtra("bundle").getString("videoId"));
        bundle.putString("objectType", getIntent().getBundleExtra("bundle").getString("objectType"));
        switch (v.getId()) {
            case R.id.start_img:
                // Ignored until showVideoDetail has supplied a URL.
                if (videoUrl == null) {
                    break;
                }
                start_img.setVisibility(View.GONE);
                cover_img.setVisibility(View.GONE);
                playing = true;
                pause_img.setImageResource(R.drawable.biz_video_pause);
                player.loadVideo(videoUrl);
                // The loading indicator stays visible until a pause tap hides it.
                load_img.setVisibility(View.VISIBLE);
                break;
            case R.id.all_comment_tv:
                RouterUtils.navigate("/app/CommentsListActivity", "bundle", bundle);
                break;
            case R.id.comment_layout:
                // Clearing the reply target makes the next send post a new comment instead of a
                // reply.
                ApiPaths.replyCommentId = "";
                if (commentDialog != null) {
                    commentDialog.showAtBottom();
                    commentDialog.getCommentEdit().setFocusable(true);
                    commentDialog.getCommentEdit().setFocusableInTouchMode(true);
                    commentDialog.getCommentEdit().requestFocus();
                } else {
                    // When the popup was missing, this tap only creates it, and the popup is not
                    // shown until a later tap.
                    initCommentDialog();
                }
                break;
            case R.id.comment_btn:
                // A second check on top of the disabled button. It submits nothing when the field
                // is empty.
                if (commentDialog.getCommentEdit().length() != 0) {
                    // Proceeds only when checkLogin returns true, and passes request code 102.
                    if (UserSession.checkLogin(this, 102)) {
                        CommentInfo commentInfo = new CommentInfo();
                        commentInfo.request.content = commentDialog.getCommentEdit().getText().toString();
                        commentInfo.request.userId = UserSession.getUid(this);
                        commentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("videoId");
                        commentInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        //有被回复的评论id时为回复，否则发表新评论
                        if (!TextUtils.isEmpty(ApiPaths.replyCommentId)) {
                            commentInfo.request.id = ApiPaths.replyCommentId;
                            presenter.addCommentReply(commentInfo);
                        } else {
                            presenter.addComment(commentInfo);
                        }
                    }
                }
                break;
            case R.id.pause_img:
                // Does nothing until the player has a media player, which requires that playback
                // was started.
                if (player != null && player.getMediaPlayer() != null) {
                    if (playing) {
                        player.pause();
                        pause_img.setImageResource(R.drawable.biz_video_play);
                        playing = false;
                        load_img.setVisibility(View.GONE);
                    } else {
                        playing = true;
                        // Resumes through the media player directly, from the current position.
                        player.getMediaPlayer().start();
                        pause_img.setImageResource(R.drawable.biz_video_pause);
                    }
                }

                break;
        }
    }

    @Override
    public void showWonderfulList(WonderfulList wonderfulList) {
        commentList.clear();
        commentList.addAll(wonderfulList.getResult());
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        // When the refreshed list is empty, the no-data layout is shown in its place.
        if (commentList.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideoDetail(VideoDetailInfo videoDetailInfo) {
        if (videoDetailInfo != null) {
            // Once the URL is stored, the start button can load the video.
            videoUrl = videoDetailInfo.getVideoUrl();
            ImageLoader.load(this, videoDetailInfo.getCoverImage(), cover_img);
            showTitleAndCommentNum(videoDetailInfo.getTitle(), videoDetailInfo.getCommentNum());
        }
    }

    @Override
    public void onCommentSaved() {
        // The popup is dismissed before the reload only if both it and its window exist.
        if (commentDialog != null) {
            if (commentDialog.getPopupWindow() != null) {
                commentDialog.getPopupWindow().dismiss();
            }
        }
        loadWonderfulComments();
    }

    @Override
    public void showTitleAndCommentNum(String title, String commentNum) {
        // Titles longer than 6 characters are cut and end in dots. For example, "ABCDEFGHI"
        // becomes "ABCDEF....". A null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 6) {
            titleBar.setTitle(title.substring(0, 6) + "....");
        } else if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // String concatenation turns a null count into the text "null".
        all_comment_tv.setText("精彩评论（" + commentNum + "）");
    }

    @Override
    public void setPresenter(VideoContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Closes the comment popup window when a popup exists, so it is not left open after the
        // screen is destroyed.
        if (commentDialog != null) {
            commentDialog.getPopupWindow().dismiss();
        }
    }
}
