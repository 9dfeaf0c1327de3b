/*
 * Shows one scenic spot's detail screen: a looping photo pager, an HTML introduction, name,
 * address, distance and grade, a list of highlighted comments, and buttons to collect, share,
 * comment, buy tickets, open a map or navigate. initContext creates the presenter, onBindComplete
 * builds the title bar, and initViews reads the scenic id from the intent's "bundle" extra and
 * starts every presenter request. The presenter answers through the View2 callbacks below, which
 * fill the views and update shared state. The static ApiPaths.replyCommentId decides whether a
 * sent comment is a reply or a new comment, and isCollected decides whether the title-bar button
 * collects or opens the removal dialog.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.ImagePagerAdapter;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.holder.WonderfulCommentHolder;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.HomeRecommenHotCity;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ScenicDetailInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicDetailContract;
import cn.rennetia.youxiang.ui.scenic.presenter.ScenicDetailPresenter;
import cn.rennetia.youxiang.view.SharePopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 景区详情
 *
 */
@Route(path = "/app/ScenicDetailActivity")
public class ScenicDetailActivity extends BaseActivity implements OnClickListener, ScenicDetailContract.View2 {

    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.navi_img)
    public ImageView navi_img;

    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.distance_tv)
    public TextView distance_tv;
    @BindView(R.id.webview)
    public WebView webview;

    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;

    @BindView(R.id.all_comment_tv)
    public TextView all_comment_tv;

    @BindView(R.id.won_review_recl)
    public RecyclerView won_review_layout;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;
    @BindView(R.id.tags_image)
    public ImageView tags_image;
    @BindView(R.id.comment_layout)
    public LinearLayout comment_layout;
    @BindView(R.id.collection_layout)
    public LinearLayout collection_layout;
    @BindView(R.id.zan_layout)
    public LinearLayout zan_layout;

    @BindView(R.id.page_tv)
    TextView page_tv;

    /**
     * Photo URLs for the pager, cover image first; rebuilt on each showScenicDetail call.
     */
    private List<String> imageUrls = new ArrayList<>();

    private ImagePagerAdapter imagePagerAdapter;

    /**
     * Handler and self-reposting runnable that drive the pager's auto-scroll; both are replaced
     * each time startAutoScroll runs.
     */
    private Handler autoScrollHandler;
    private Runnable autoScrollRunnable;
    /**
     * Message "what" code that handleMessage matches to advance the pager.
     */
    private static final int MSG_AUTO_SCROLL = 9527;
    /**
     * Delay between auto-scroll steps, in milliseconds.
     */
    private final int autoScrollInterval = 3000;

    /**
     * One ImageView per entry of imageUrls, same order; this list instance is handed to
     * ImagePagerAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * Spot data: first from the intent's "hotBean" parcelable, then replaced by showScenicDetail;
     * onRefresh, onClick and navigation read it.
     */
    private HomeRecommenHotCity hotCity;

    private ScenicDetailContract.Presenter presenter;

    /**
     * Holds the scenic id taken from the intent; later requests and the routing bundle in onClick
     * read the id from here.
     */
    private ScenicDetailInfo scenicDetailInfo;

    private TitleHelper titleBar;


    /**
     * Comment input popup; its send button and focus handling are wired in initCommentInput.
     */
    private CommentActionListener commentInput;

    private BaseRecyclerAdapter commentAdapter;
    /**
     * Backing list of commentAdapter; showComments clears and refills this same instance so the
     * adapter sees the new rows.
     */
    private List<WonderfulCommentInfo> wonderfulComments = new ArrayList<>();

    private LayoutInflater inflater;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenicdetail;
    }

    /**
     * Confirmation popup opened by the collect button when the spot is already collected.
     */
    private MiddlePopup tipDialog;

    /**
     * Uses titleBar and presenter, so onBindComplete and initContext must already have run.
     * Starts, in order, the detail load, the comment list load, the collect-status check, the
     * share data request and the spot-list request.
     */
    @Override
    protected void initViews() {
        tipDialog = new MiddlePopup(ScenicDetailActivity.this, titleBar.getLeftContainer());
        tipDialog.setLeftMessage("确定");
        tipDialog.setRightMessage("算了");
        tipDialog.getFocusText().setTextSize(17);
        tipDialog.getFocusText().setTextColor(getResources().getColor(R.color.color2E2E2E));
        tipDialog.getFocusText().setText("确定不再收藏了吗？");
        tipDialog.setImageResource(R.drawable.set_pop_sorry);
        tipDialog.getLeftText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                PraiseInfo praiseInfo = new PraiseInfo();
                // Confirming calls deleteCollect for this scenic id with objectType "0".
                praiseInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("scenicId");
                praiseInfo.request.userId = UserSession.getUid(ScenicDetailActivity.this);
                praiseInfo.request.objectType = "0";
                presenter.deleteCollect(praiseInfo);
            }
        });
        tipDialog.getRightText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        // The request object is kept in a field so later requests and onClick reuse the same id.
        scenicDetailInfo = new ScenicDetailInfo();
        scenicDetailInfo.request.id = getIntent().getBundleExtra("bundle").getString("scenicId");
        presenter.loadScenicDetail(scenicDetailInfo);

        // Fills the header from the passed parcelable right away, before the detail request
        // answers.
        if (getIntent().getBundleExtra("bundle").getParcelable("hotBean") != null) {
            hotCity = getIntent().getBundleExtra("bundle").getParcelable("hotBean");
        }
        titleBar.setCenterText(getIntent().getBundleExtra("bundle").getString("name"));
        onRefresh();
        initCommentInput();
        loadWonderfulComments();
        initCommentAdapter();
        checkCollectStatus();

        // The share popup is only built when showShare receives the response, so the share button
        // does nothing until then.
        presenter.shareScenic(scenicDetailInfo.request.id);

        SecnicSpotInfo secnicSpotInfo = new SecnicSpotInfo();
        secnicSpotInfo.request.id = getIntent().getBundleExtra("bundle").getString("scenicId");
        presenter.loadSpotInfo(secnicSpotInfo);
    }

    /**
     * Creates the comment popup anchored to the title bar's left container and keeps its send
     * button disabled while the text box is empty.
     */
    private void initCommentInput() {
        commentInput = new CommentActionListener(ScenicDetailActivity.this, titleBar.getLeftContainer());

        commentInput.getCommentButton().setEnabled(false);

        commentInput.getCommentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables sending only when the box holds at least one character; clearing the
                // text disables it again.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    commentInput.getCommentButton().setEnabled(true);
                } else {
                    commentInput.getCommentButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The send button shares this activity's onClick, which tells it apart by the
        // R.id.comment_btn id.
        commentInput.getCommentButton().setOnClickListener(this::onClick);

        comment_layout.setOnClickListener(this::onClick);
    }

    /**
     * Requests the comment list for the current scenic id; showComments receives the result, and
     * onCommentSaved calls this again to refresh.
     */
    private void loadWonderfulComments() {
        WonderfulCommentInfo wonderfulCommentInfo = new WonderfulCommentInfo();
        wonderfulCommentInfo.request.objectId = scenicDetailInfo.request.id;
        presenter.loadComments(wonderfulCommentInfo);
    }

    /**
     * Creates titleBar, which initViews, the popups and the collect callbacks all use, so it must
     * run before them.
     */
    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.scenic_txt);//设置标题内容
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right image is the share button and the second right image is the collect button,
        // whose icon the collect callbacks switch.
        titleBar.getRightImage().setImageResource(R.drawable.nav_icon_share_default);
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        titleBar.getRightImageR().setVisibility(View.VISIBLE);
        titleBar.getRightImageR().setImageResource(R.drawable.nav_icon_attention_default);

        titleBar.getRightImage().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareDialog stays null until showShare gets a non-null response.
                if (shareDialog != null) {
                    shareDialog.show();
                }
            }
        });

        titleBar.getRightImageR().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.checkLogin(ScenicDetailActivity.this, 102)) {
                    // isCollected is set to true by showCollectSuccess and onCollectAdded, and to
                    // false by onCollectDeleted. Only the false state sends a collect request; the
                    // true state opens tipDialog instead.
                    if (!isCollected) {
                        CollectInfo collectInfo = new CollectInfo();
                        collectInfo.request.objectId = scenicDetailInfo.request.id;
                        collectInfo.request.memberId = UserSession.getUid(ScenicDetailActivity.this);
                        collectInfo.request.category = "2";
                        collectInfo.request.objectType = "0";
                        presenter.collectScenic(collectInfo);
                    } else {
                        tipDialog.showAtBottom();
                    }
                }
            }
        });

    }

    /**
     * Creates the presenter, wires the click listeners and sets up the WebView and the comment
     * list's layout manager.
     */
    @Override
    protected void initContext() {
        super.initContext();
        // Resets the shared static reply target and request counter so a new screen starts with a
        // plain comment.
        ApiPaths.replyCommentId = "";
        ApiPaths.requestCounter = 0;
        presenter = new ScenicDetailPresenter(this);
        collection_layout.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        all_comment_tv.setOnClickListener(this::onClick);
        initWebView();
        won_review_layout.setLayoutManager(new LinearLayoutManager(this));
        zan_layout.setOnClickListener(this::onClick);
        navi_img.setOnClickListener(this);
    }

    //判断景区是否被收藏
    private void checkCollectStatus() {
        // Only logged-in users are checked; the result comes back through showCollectSuccess.
        if (UserSession.isLoggedIn(this)) {
            CollectInfo info = new CollectInfo();
            info.request.objectId = getIntent().getBundleExtra("bundle").getString("scenicId");
            info.request.memberId = UserSession.getUid(this);
            info.request.category = "2";
            info.request.objectType = "0";
            presenter.checkCollect(info);
        }
    }


    //景区评论
    private void initCommentAdapter() {
        // Adapter over wonderfulComments; each row holder gets the shared comment popup so it can
        // open it.
        commentAdapter = new BaseRecyclerAdapter<WonderfulCommentInfo>(wonderfulComments, this) {

            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new WonderfulCommentHolder(inflater.inflate(R.layout.comment_webview_item, null), commentInput,"");
            }
        };

        won_review_layout.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped comment's id is stored in ApiPaths.replyCommentId, and the send button then
                // posts a reply to it instead of a new comment. It is stored before the
                // own-comment check, so it stays set even when the toast is shown.
                ApiPaths.replyCommentId = wonderfulComments.get(position).getId();
                // Own-comment check: for a comment of type "1" the author is getFromCommentUserId,
                // otherwise getCommentUserId; a match with the logged-in uid shows a toast instead
                // of opening the popup.
                if (TextUtils.equals(UserSession.getUid(itemView.getContext()), wonderfulComments.get(position).getType().equals("1") ? wonderfulComments.get(position)
                        .getFromCommentUserId() : wonderfulComments.get(position).getCommentUserId())) {
                    ToastUtils.showToast(context, R.string.toast_comment_not_self);
                } else if (commentInput != null) {
                    commentInput.showAtBottom();
                } else {
                    // Recreates the popup if it does not exist yet, then shows it.
                    initCommentInput();
                    commentInput.showAtBottom();
                }
            }
        });
    }

    /**
     * Sets up the intro WebView: links open inside it, SSL errors cancel the load, and text
     * autosizing is used from KitKat on.
     */
    private void initWebView() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Re-measures with UNSPECIFIED specs once loading ends so the view can take the
                // height of its loaded content.
                webView.measure(MeasureSpec.makeMeasureSpec(
                        MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(
                                MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView; returning true tells WebView the app
                // handled the URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // After the default handling, cancel() stops the page load whenever an SSL error
                // is reported.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }


    @Override
    public void setPresenter(ScenicDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports the visible flag from BaseActivity, so callbacks can tell whether the screen is
     * showing.
     */
    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    //景区详情
    @Override
    public void showScenicDetail(HomeRecommenHotCity hot) {
        // Fills the screen from loaded detail data; for example a cover plus two images in
        // getImgList gives three pages and "1/3" in page_tv.
        hotCity = hot;
        if (imageUrls.size() > 0) {
            imageUrls.clear();
        }
        imageViews.clear();
        // An empty cover URL is skipped, so the list then starts with the first gallery image.
        if (!TextUtils.isEmpty(hot.getCoverImage())) {
            imageUrls.add(hot.getCoverImage());
        }
        if (hot.getImgList() != null)
            imageUrls.addAll(hot.getImgList());


        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.display(this, imageUrls.get(i), imageView);
            imageViews.add(imageView);
        }

        // The adapter is created once; later calls only notify it, since it holds the same
        // imageViews list.
        if (imageViews.size() > 0) {
            if (imagePagerAdapter == null) {
                initImagePager();
            } else {
                imagePagerAdapter.notifyDataSetChanged();
            }
        }
        // Called on every detail load, so it installs a new page listener, handler and runnable
        // each time.
        startAutoScroll();
        // Introduction HTML is loaded as a UTF-8 string with no base URL.
        webview.loadDataWithBaseURL(null, hot.getIntroduce(), "text/html", "utf-8", null);
        all_comment_tv.setText("精彩点评（" + hot.getCommentNum() + "）");
        onRefresh();

        page_tv.setText("1/" + imageViews.size());

    }

    private void initImagePager() {
        imagePagerAdapter = new ImagePagerAdapter(imageViews, view_pager);
        view_pager.setAdapter(imagePagerAdapter);
    }

    /**
     * 启动自动滚动
     */
    private void startAutoScroll() {

        // Maps the selected page to a 1-based counter; with three images, page 4 gives index 1 and
        // shows "2/3".
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int pageIndex = i % imageViews.size();
                int pageNumber = pageIndex + 1;
                page_tv.setText(pageNumber + "/" + imageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // On each MSG_AUTO_SCROLL step it moves to the next page with animation; on the last page
        // it jumps to page 0 without animation. With three pages: 0, 1, 2, then back to 0.
        autoScrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_AUTO_SCROLL:
                        if (view_pager != null && imagePagerAdapter != null) {
                            int currentViewPagerIndex = view_pager.getCurrentItem();
                            if (currentViewPagerIndex + 1 < imagePagerAdapter.getCount()) {
                                view_pager.setCurrentItem(++currentViewPagerIndex, true);
                            } else {
                                view_pager.setCurrentItem(0, false);
                            }
                        }
                        break;
                }
            }
        };


        // Sends one scroll message, removes any pending post of itself and reposts, so at most one
        // post of this runnable is queued on the handler.
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                Message message = autoScrollHandler.obtainMessage();
                message.what = MSG_AUTO_SCROLL;
                autoScrollHandler.sendMessage(message);
                autoScrollHandler.removeCallbacks(autoScrollRunnable);
                autoScrollHandler.postDelayed(this, autoScrollInterval);
            }
        };
        // Auto-scroll only starts when there are at least two images.
        if (imageViews.size() > 1)
        autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollInterval);
    }

    /**
     * Two decimal places for the kilometre distance.
     */
    DecimalFormat distanceFormat = new DecimalFormat("#.00");


    /**
     * Fills the header from hotCity; it runs once from initViews with the intent data and again
     * after each detail load.
     */
    @Override
    public void onRefresh() {
        if (hotCity != null) {
            String title = hotCity.getName();
            // Names longer than six characters are cut: "ABCDEFGHIJ" becomes "ABCDEFG....".
            if (!TextUtils.isEmpty(hotCity.getName()) && hotCity.getName().length() > 6) {
                title = title.substring(0, 7) + "....";
            }
            title_tv.setText(title);
            if (!TextUtils.isEmpty(hotCity.getDetailAddress())) {
                // Addresses longer than eight characters keep their first eight plus "...".
                if (hotCity.getDetailAddress().length() > 8) {

                    address_tv.setText(hotCity.getDetailAddress().substring(0, 8) + "...");
                } else {
                    address_tv.setText(hotCity.getDetailAddress());
                }
            }

            if (!TextUtils.isEmpty(hotCity.getDistance())) {
                // Distance is parsed as metres and shown in km: "1500" gives "距你1.50km". Nothing
                // is shown when the value is empty.
                distance_tv.setText("距你" + distanceFormat.format(Double.parseDouble(hotCity.getDistance()) / 1000) + "km");
            }
        }

        if (hotCity != null && !TextUtils.isEmpty(hotCity.getGrade())) {
            setStarGrade(hotCity.getGrade());
        }
    }

    /**
     * Tracks whether this spot is in the user's collection; the collect button reads it to choose
     * between collecting and opening tipDialog.
     */
    private Boolean isCollected = false;

    @Override
    public void showCollectSuccess() {
        // Marks the spot as collected only if the user is still logged in when the check answers.
        if (UserSession.isLoggedIn(this)) {
            isCollected = true;
            titleBar.getRightImageR().setImageResource(R.drawable.nav_icon_attention_selected);
        }
    }

    @Override
    public void onCommentSaved() {
        // After a comment or reply is saved, closes the popup, clears the text (which disables
        // send again) and reloads the list.
        if (commentInput != null && commentInput.getPopupWindow() != null) {
            commentInput.getPopupWindow().dismiss();
            commentInput.getCommentEdit().setText(null);
        }
        loadWonderfulComments();
    }

    @Override
    public void showComments(WonderfulList wonderfulList) {

        // Replaces the whole list with the server result; an empty result shows no_data_layout and
        // hides nothing else.
        wonderfulComments.clear();
        wonderfulComments.addAll(wonderfulList.getResult());

        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        if(wonderfulComments.size()==0){
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCollectAdded() {
        isCollected = true;
        titleBar.getRightImageR().setImageResource(R.drawable.nav_icon_attention_selected);
    }

    //到这景区分享
    public SharePopupWindow shareDialog;

    @Override
    public void showShare(ShareBean response) {
        // A null response leaves shareDialog unchanged.
        if (response != null)
            shareDialog = new SharePopupWindow(this, titleBar.getLeftContainer(), response.getTitle(), response
                    .getImg(), response.getUrl(), response.getContent());
    }

    @Override
    public void onCollectDeleted() {
        isCollected = false;
        titleBar.getRightImageR().setImageResource(R.drawable.nav_icon_attention_default);
    }

    private String errorMessage = "";

    @Override
    public void showSpotList(String spotListJson) {
       // Stores the spot-list JSON as given; nothing parses it here.
       errorMessage=spotListJson;
    }

    @Override
    public void onClick(View v) {
        // Every click builds the same routing bundle with the scenic id under "secnicId",
        // objectType "0" and, when both are present, the coordinates; each case then uses it or
        // ignores it.
        Bundle bundle = new Bundle();
        bundle.putString("secnicId", scenicDetailInfo.request.id);
        if(hotCity!=null){
            // Coordinates are added only when both values are non-null.
            if(hotCity.getLongitude()!=null && hotCity.getLatitude()!=null) {
                bundle.putString("longitude", hotCity.getLongitude());
                bundle.putString("latitude", hotCity.getLatitude());
            }
        }
        bundle.putString("objectType", "0");
        switch (v.getId()) {
            case R.id.all_comment_tv:
                RouterUtils.navigate("/app/CommentsListActivity", "bundle", bundle);
                break;
            case R.id.comment_btn:
                // An empty comment box does nothing, even if the button is somehow enabled.
                if (commentInput.getCommentEdit().length() == 0) {
                    break;
                }
                // Sending needs a logged-in user; checkLogin is called with request code 102.
                if (UserSession.checkLogin(this, 102)) {
                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.request.content = commentInput.getCommentEdit().getText().toString();
                    commentInfo.request.userId = UserSession.getUid(this);
                    commentInfo.request.objectId = scenicDetailInfo.request.id;
                    commentInfo.request.objectType = "0";
                    // A non-empty ApiPaths.replyCommentId turns the send into a reply to that comment id.
                    // Tapping comment_layout clears it, so the next send is a new top-level
                    // comment.
                    if (!TextUtils.isEmpty(ApiPaths.replyCommentId)) {
                        commentInfo.request.id = ApiPaths.replyCommentId;
                        presenter.replyComment(commentInfo);
                    } else {
                        presenter.addComment(commentInfo);
                    }
                }


                break;

            // The collection_layout tap opens the ticket purchase screen.
            case R.id.collection_layout://购买门票
                RouterUtils.navigate("/app/ScenicTicketsActivcity", "bundle", bundle);
                break;

            case R.id.zan_layout:
                // The spot list from showSpotList is passed on to the map screen.
                bundle.putString("message",errorMessage);
                RouterUtils.navigate("/map_moudle/ScenicMapActivity", "bundle", bundle);
                break;
            case R.id.comment_layout:
                // Clears any reply target left by tapping a comment row, so the popup now sends a
                // new comment.
                ApiPaths.replyCommentId = "";
                if (commentInput != null) {
                    commentInput.showAtBottom();
                    // Focus is requested after showing the popup so typing can start at once.
                    commentInput.getCommentEdit().setFocusable(true);
                    commentInput.getCommentEdit().setFocusableInTouchMode(true);
                    commentInput.getCommentEdit().requestFocus();
                }
                break;
            case R.id.navi_img:
                // hotCity may still be only the intent parcelable, or null, if the detail load has
                // not answered.
                presenter.navigateTo(hotCity);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a grade string to a star drawable: digit grades "0" to "5" go through the switch,
     * letter grades "A" to "AAAAA" fall to the default branch and use tagId, and any other value
     * gives star_06.
     */
    private void setStarGrade(String level) {
        int imageId = R.drawable.star_01;

        //字母等级（A~AAAAA）的星级，数字等级不匹配时使用
        int tagId = R.drawable.star_06;

        // tagId is worked out first for letter grades, e.g. "AAAA" gives star_04, which the
        // default case then uses.
        if (level.equals("AAAAA")) {
            tagId = R.drawable.star_05;
        } else if (level.equals("AAAA")) {
            tagId = R.drawable.star_04;
        } else if (level.equals("AAA")) {
            tagId = R.drawable.star_03;
        } else if (level.equals("AA")) {
            tagId = R.drawable.star_02;
        } else if (level.equals("A")) {
            tagId = R.drawable.star_01;
        }
        switch (level) {
            case "0":
                imageId = R.drawable.star_06;
                break;
            case "1":
                // "1" keeps the initial star_01.
                break;
            case "2":
                imageId = R.drawable.star_02;
                break;
            case "3":
                imageId = R.drawable.star_03;
                break;
            case "4":
                imageId = R.drawable.star_04;
                break;
            case "5":
                imageId = R.drawable.star_05;
                break;
            // Non-digit grades end here; an unknown value such as "B" keeps tagId's star_06.
            default:
                imageId = tagId;
                break;
        }
        tags_image.setImageResource(imageId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the share popup before ShareHelper handles the result returned by the share
        // screen.
        if(shareDialog != null && shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.getInstance().release(this);
        // Drops any pending auto-scroll posts and messages so the handler stops touching the pager
        // after destroy; only the last handler created is reached here.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        // Dismisses the comment popup so it does not stay attached to the finished activity.
        if (commentInput != null) {
            commentInput.getPopupWindow().dismiss();
        }
    }
}
