/*
 * Base activity for detail screens: a header that shows a cover image or a rolling banner, a
 * content view supplied by the subclass, and a paged comment list, all held in a
 * DetailContainerLayout. afterSetContentView looks up the views, inserts the header and content at
 * positions 0 and 1, loads the cover from the intent extra, and creates the comment presenter
 * last. Scrolling fades the toolbar from transparent to white, swaps its title and icons, and
 * starts or stops the banner rolling. Subclasses provide the content layout, title and
 * share/collect actions, and call setDetailHeaderImageSet and setCommentComponentEnable to fill
 * the header and comments. Comment results come back through onCommentListFetched.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.comment.CommentAdapter;
import cn.rennetia.youxiang.ui.comment.CommentBean;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.comment.CommentListPresenter;
import cn.rennetia.youxiang.ui.comment.CommentWriteActivity;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.DetailContainerLayout;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 详情基类
 */
public abstract class DetailBaseActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener,
        BannerAdapter.OnBannerItemClickedListener, CommentContract.ListView {

    /**
     * Request code for CommentWriteActivity; onActivityResult reloads the comments when that
     * screen returns RESULT_OK.
     */
    public static final int REQUEST_CODE_COMMENT = 999;
    /**
     * Intent extra key for the cover image path, also used as the key in the saved state.
     */
    public static final String PARAM_COVER_IMAGE = "coverImage";

    LinearLayout containerLayout;
    protected View headerView;
    protected View contentView;
    protected View btnComment;
    protected RadioGroup bannerIndicator;
    protected ViewPager bannerViewPager;
    protected ImageView detailHeaderCover;
    protected FrameLayout detailHeaderCoverContainer;
    public NestedScrollView scrollView;
    protected LinearLayout bottomBtnContainer;
    protected MenuItem btnCollect;
    protected MenuItem btnShare;
    protected FontTextView commentCount;
    protected ListRecyclerView commentList;
    protected RefreshSlideLayout commentRefreshLayout;

    private BannerAdapter bannerAdapter;

    private CommentContract.ListPresenter commentListPresenter;
    /**
     * When set, onScrollChange leaves the share icon alone, so a subclass can keep its own icon
     * from setShareBtnIcon.
     */
    boolean ignoreShareBtnIcon;
    /**
     * When set, onScrollChange leaves the collect icon unchanged.
     */
    boolean ignoreCollectBtn;

    protected String coverImageUrl;

    private DetailContainerLayout detailContainerLayout;
    CommentAdapter commentAdapter;

    @Override
    public int contentView() {
        return R.layout.activity_base_detail;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(null);
            getWindow().setExitTransition(null);
        }
        showBackNavigation();
        bottomBtnContainer = (LinearLayout) findViewById(R.id.ll_bottom_button_container);
        detailContainerLayout = (DetailContainerLayout) findViewById(R.id.detail_container_layout);
        // Index 1 shows the floating comment button and index 0 hides it. Checking the current
        // visibility first avoids starting an animation when the button is already in that state.
        detailContainerLayout.setOnScrollListener(new DetailContainerLayout.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int index) {
                if (index == 1 && btnComment.getVisibility() == View.GONE) {
                    showCommentBtn(true);
                } else if (index == 0 && btnComment.getVisibility() == View.VISIBLE) {
                    showCommentBtn(false);
                }
            }
        });
        detailContainerLayout.setNestedScrollListener(this);

        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        toolbarLine.setVisibility(View.GONE);

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        containerLayout = (LinearLayout) findViewById(R.id.container_layout);
        btnComment = findViewById(R.id.btn_comment);
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommentWriteActivity.class);
                // commentListPresenter is assigned at the end of this method, before any click can
                // reach this listener.
                intent.putExtra("targetId", commentListPresenter.getTargetId());
                intent.putExtra("commentType", commentListPresenter.getCommentType());
                startActivityRequestLogin(intent, REQUEST_CODE_COMMENT);
            }
        });

        commentCount = (FontTextView) findViewById(R.id.comment_count);
        commentRefreshLayout = (RefreshSlideLayout) findViewById(R.id.comment_refresh_layout);
        commentList = (ListRecyclerView) commentRefreshLayout.findViewById(R.id.comment_list);
        commentList.setAdapter(commentAdapter = new CommentAdapter());

        commentAdapter.setIReplyOnclick(new CommentAdapter.IReplyOnclick() {
            @Override
            public void replyClick(String replyPlayerId, String commentId) {
                // A reply to a comment by the logged-in account is refused with a message.
                // Otherwise the comment id is passed under the "playerId" extra.
                if (AccountManager.getUid().equals(replyPlayerId)) {
                    T.showShort(R.string.reply_no_reply_own);
                } else {
                    Intent intent = new Intent(DetailBaseActivity.this, CommentWriteActivity.class);
                    intent.putExtra("targetId", commentListPresenter.getTargetId());
                    intent.putExtra("commentType", commentListPresenter.getCommentType());
                    intent.putExtra("playerId", commentId);
                    startActivityRequestLogin(intent, REQUEST_CODE_COMMENT);
                }
            }
        });
        // Pulling from the top is disabled, so this listener only fires for pulls that load more
        // comments.
        commentRefreshLayout.setSlideEnable(Gravity.TOP, false);
        commentRefreshLayout.setOnPullLoadingListener(new RefreshSlideLayout.OnPullLoadingListener() {
            @Override
            public void onLoading(int direction) {
                onCommentLoadMore();
            }
        });

        commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailContainerLayout.setCurrentView(commentRefreshLayout, true);
            }
        });

        // The header goes in at position 0 and the content at position 1. onScrollChange uses
        // contentView.getTop() as the distance over which the toolbar fades, so the header height
        // sets that distance.
        headerView = getLayoutInflater().inflate(R.layout.layout_base_detail_header_view, null);
        containerLayout.addView(headerView, 0, getDefaultHeaderViewLayoutParams());
        contentView = getLayoutInflater().inflate(contentDetailView(), null);
        containerLayout.addView(contentView, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bannerViewPager = (ViewPager) findViewById(R.id.banner_pager);
        bannerIndicator = (RadioGroup) findViewById(R.id.banner_indicator);
        detailHeaderCover = (ImageView) findViewById(R.id.detail_header_cover);
        detailHeaderCoverContainer = (FrameLayout) findViewById(R.id.detail_header_view_layout);
        coverImageUrl = getIntent().getStringExtra(DetailBaseActivity.PARAM_COVER_IMAGE);
        Picasso.with(this)
                .load("http://www.upload-host.example:8077/upload" + coverImageUrl)
                .fit()
                .placeholder(R.mipmap.place_holder_img_750x500)
                .config(Bitmap.Config.RGB_565)
                .into(detailHeaderCover);

        // The banner stays hidden and the cover image shows until setDetailHeaderImageSet receives
        // a non-empty list.
        bannerViewPager.setVisibility(View.GONE);
        bannerIndicator.setVisibility(View.GONE);
        bannerViewPager
                .setAdapter(bannerAdapter = new BannerAdapter(bannerViewPager, bannerIndicator));
        bannerAdapter.setOnBannerItemClickedListener(this);
        bannerAdapter.setPlaceHolder(R.mipmap.place_holder_img_750x500);

        scrollView.setOnScrollChangeListener(this);
        // Runs once after the first layout: it scrolls to the top, offsets the container by the
        // toolbar height, and calls onScrollChange so the toolbar matches position 0. It then
        // removes itself, using the older removal method before Jelly Bean.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.scrollTo(0, 0);
                detailContainerLayout.setOffsetScroll(-toolbar.getHeight());
                onScrollChange(scrollView, scrollView.getScrollX(), scrollView.getScrollY(), 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        commentListPresenter = new CommentListPresenter(this);
    }

    public abstract int contentDetailView();

    /**
     * INVISIBLE keeps the content's space in the layout. The touch listener consumes every event
     * so the scroll view can't move while disabled; passing true removes it.
     */
    public void setContentViewEnable(boolean enable) {
        contentView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        scrollView.setOnTouchListener(!enable ? new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        } : null);
    }

    public void showHeaderView(boolean show) {
        // Changing the header's height moves contentView's top, which changes the fade ratio. So
        // onScrollChange runs again after the next layout, once only.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScrollChange(scrollView, scrollView.getScrollX(), scrollView.getScrollY(), 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        if (show && headerView.getVisibility() == View.INVISIBLE) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setLayoutParams(getDefaultHeaderViewLayoutParams());
        } else if (!show && headerView.getVisibility() == View.VISIBLE) {
            // A hidden header keeps the height of the action bar so the content still starts below
            // the toolbar.
            headerView.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.action_bar_size)
            );
            headerView.setLayoutParams(lp);
        }
    }

    @Override
    public void onBackPressed() {
        // The content is hidden before the back navigation starts.
        contentView.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(PARAM_COVER_IMAGE, coverImageUrl);
        super.onSaveInstanceState(outState);
    }

    public void setDetailHeaderImageSet(List<? extends ImageSetActivity.ImageItem> banners) {
        // Null or empty lists leave the cover image in place. The adapter needs its data set
        // before rolling starts, and the pager is then reset to the first page.
        if (banners != null && banners.size() > 0) {
            showHeaderView(true);
            detailHeaderCover.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerViewPager.setVisibility(View.VISIBLE);
            bannerAdapter.setData(banners);
            bannerAdapter.startRolling();
            bannerViewPager.setCurrentItem(0);
        }
    }

    /**
     * The comment list is cleared either way. Only when enabling are the target and type given to
     * the presenter and a fresh load started.
     */
    public void setCommentComponentEnable(String id, int relateType, boolean enable) {
        commentRefreshLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        commentCount.setVisibility(enable ? View.VISIBLE : View.GONE);
        commentAdapter.getData().clear();
        if (enable) {
            commentListPresenter.setCommentType(id, relateType);
            commentListPresenter.refreshComments();
        }
    }

    public LinearLayout.LayoutParams getDefaultHeaderViewLayoutParams() {
        // The header height is two thirds of the screen width; for example, 1080 px wide gives 720
        // px.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 2f / 3);
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
    }

    public void setIgnoreShareBtnIcon(boolean ignore) {
        this.ignoreShareBtnIcon = ignore;
    }

    public void setIgnoreCollectIcon(boolean ignore) {
        this.ignoreCollectBtn = ignore;
    }

    public void setShareBtnIcon(@DrawableRes int iconRes) {
        if (btnShare != null) {
            btnShare.setIcon(iconRes);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first so rebuilding it does not add the items twice. The two item
        // fields stay null until this runs, which is why they are null-checked elsewhere.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_base_detail, menu);
        btnCollect = menu.findItem(R.id.btn_collect);
        btnShare = menu.findItem(R.id.btn_share);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_collect:
                onCollectClick();
                break;
            case R.id.btn_share:
                onShareClick();
                break;
        }
        // Returns true for every item id, handled or not.
        return true;
    }

    public abstract void onShareClick();

    public abstract void onCollectClick();

    public abstract String getToolbarTitle();

    @Override
    public void onBannerItemClicked(ImageSetActivity.ImageItem item) {

    }

    public void onCommentLoadMore() {
        commentListPresenter.loadMoreComments();
    }

    public void setCommentCount(int count) {
        commentCount.setText(getString(R.string.detail_activity_comment_count, count));
    }

    /**
     * Appends comments and ends the loading spinner. It does nothing if the views are not set up
     * yet; a null list still ends the loading.
     */
    public void addComments(List<CommentBean> comments) {
        if (commentRefreshLayout != null) {
            if (comments != null) {
                commentAdapter.getData().addAll(comments);
                commentAdapter.notifyDataSetChanged();
            }
            commentRefreshLayout.setLoadingComplete();
            Logger.i("commentRefreshLayout.height=" + commentRefreshLayout.getHeight());
        }
    }

    /**
     * Not null while a show or hide animation is running.
     */
    private Animation animation;

    /**
     * Calls made while an animation is running are ignored, and the field is cleared in
     * onAnimationEnd. The button is made visible at the start so scale_out has something to
     * shrink, and its final visibility is set at the end.
     */
    public void showCommentBtn(final boolean show) {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, show ? R.anim.scale_in : R.anim.scale_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    btnComment.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    DetailBaseActivity.this.animation = null;
                    btnComment.clearAnimation();
                    btnComment.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            btnComment.startAnimation(animation);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // When called for another scroll view through the container's nested listener,
        // scrollView's own offset is added so the distance counts from the top.
        int scrollDistance = scrollY;
        if (scrollView != view) {
            scrollDistance += scrollView.getScrollY();
        }
        // The fade ratio is the distance scrolled over the gap between the content top and the
        // toolbar bottom. For example, with a content top of 720, a toolbar bottom of 168 and a
        // scroll of 276, the ratio is 0.5 and the toolbar alpha is 127. Values above 1 are capped.
        float alpha = (float) scrollDistance / (contentView.getTop() - toolbar.getBottom());
        if (alpha > 1f) {
            alpha = 1f;
        }
        if (alpha < 1) {
            toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            // toolbarLine's visibility marks the opaque state, so the icon, title and banner
            // changes run only when the ratio crosses 1, not on every scroll event.
            if (toolbarLine.getVisibility() == View.VISIBLE) {
                toolbarLine.setVisibility(View.GONE);
                toolbar.setCenterTitle(null);
                toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                if (btnCollect != null && !ignoreCollectBtn) {
                    btnCollect.setIcon(R.mipmap.ic_heart_white);
                }
                if (btnShare != null && !ignoreShareBtnIcon) {
                    btnShare.setIcon(R.mipmap.ic_share_white);
                }
                //头部banner开始滚动
                bannerAdapter.startRolling();
            }
        } else {
            // Becoming fully opaque: white background, centred title, dark icons, and the banner
            // stops rolling while it is scrolled out of view.
            if (toolbarLine.getVisibility() == View.GONE) {
                toolbar.setBackgroundColor(Color.WHITE);
                //头部banner停止滚动
                bannerAdapter.stopRolling();
                toolbar.setCenterTitle(getToolbarTitle());
                toolbar.setNavigationIcon(R.mipmap.ic_back_black);
                if (btnCollect != null && !ignoreCollectBtn) {
                    btnCollect.setIcon(R.mipmap.ic_heart_black);
                }
                if (btnShare != null && !ignoreShareBtnIcon) {
                    btnShare.setIcon(R.mipmap.ic_share_black);
                }
                toolbarLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        commentListPresenter.onDestroy();
        // Setting the presenter to null makes onCommentListFetched ignore results that arrive
        // after destruction.
        commentListPresenter = null;
        bannerAdapter.stopRolling();
        bannerAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onCommentListFetched(List<CommentBean> comments, int total, boolean clear) {
        if (commentListPresenter != null) {
            setCommentCount(total);
            // The total count is updated in any case, but the rows are only added while the
            // comment section is enabled.
            if (commentRefreshLayout.getVisibility() == View.VISIBLE) {
                if (comments != null) {
                    commentAdapter.getData().addAll(comments);
                    commentAdapter.notifyDataSetChanged();
                }
                commentRefreshLayout.setLoadingComplete();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            // The reload runs only when comments are enabled; the visibility of commentCount
            // follows setCommentComponentEnable.
            if (commentCount.getVisibility() == View.VISIBLE) {
                commentAdapter.getData().clear();
                commentListPresenter.refreshComments();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the share library so a share started from this screen can
        // finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
