/*
 * Shows a community screen in one recycler list with a header on top. The list has three tabs:
 * tour circle posts, strategies, and a two-entry hall of fame. The header also holds a banner
 * carousel, and the screen shows a member count and offers sign-in and write actions. initialView
 * wires the views, header, adapter and tab listeners, then asks the presenter for main data; the
 * presenter answers through the setter callbacks, which fill per-tab cache lists and the shared
 * adapter. The tab in curApItem decides what refresh, load-more, item clicks and the write button
 * do, and each tab keeps its own page counter, total and cache so switching tabs restores items
 * instead of refetching.
 */
package cn.rennetia.youxiang.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.ui.comment.CommentListActivity;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.community.activity.BestRankActivity;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.activity.SuperManActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteStrategyActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteTourCircleActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityAdapter;
import cn.rennetia.youxiang.ui.community.bean.CommunityBean;
import cn.rennetia.youxiang.ui.community.bean.SignBean;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.community.control.CommunityControl;
import cn.rennetia.youxiang.ui.community.presenter.CommunityP;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;
import cn.rennetia.youxiang.widget.circular.CircularBean;
import cn.rennetia.youxiang.widget.circular.CircularModel;
import cn.rennetia.youxiang.widget.circular.ICircularBean;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class CommunitysFragment extends BaseFragment implements CommunityControl.v, RefreshSlideLayout.OnPullLoadingListener, ListRecyclerView.OnItemClickListener, CollectContract.View {

    @BindView(R.id.fragment_title_people_num_tv)
    FontTextView tvTitlePeopleNum;
    @BindView(R.id.fragment_commnity_refreshly)
    RefreshSlideLayout refreshSlideLayout;
    @BindView(R.id.community_navigation_bottom_fragmelayout)
    ListRecyclerView listRecyclerView;
    @BindView(R.id.community_navigation_radiogroup_gone)
    RadioGroup rgGone;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.f_communtity_root_ly)
    LinearLayout rootLy;
    @BindView(R.id.fragment_communtity_write_imgview)
    ImageView imgWrite;
    /**
     * Lives in the list header and is found by id in addListrecyViewHead rather than bound; rgGone
     * is the copy pinned above the list, shown only after this group scrolls out of view.
     */
    RadioGroup comRadioGroup;
    private CommunityControl.p presenter;
    private int curApItem = 0;//0:journey,1:strategy,2:the hall of fame of home
    private CommunityAdapter communityAdapter;
    private int radioGroupTopHeiht = 0;
    /**
     * Holds the instance most recently made by newInstance. PhotoPicker results go to the
     * instance that opened the dialog.
     */
    private static CommunitysFragment communitysFragment;
    /**
     * Page counters start at 1 and go back to 1 on refresh or on the first load of a tab. The
     * totals stay -1 until a non-empty page arrives, and while -1 they block load-more for that
     * tab.
     */
    private int tourCircleStartNum = 1;
    private int strategyStartNum = 1;
    private int tourCircleTotalPageNum = -1;
    private int strategyTotalPageNum = -1;
    private ChoosePhotoDialog photoDialog;
    private PhotoFetchHelper photoFetchHelper;
    private ArrayList<CommunityBean.CommunityImgBean> altasData = new ArrayList<>();
    private CircularModel circularModel;
    private ViewPager vpCircular;
    private LinearLayout llIndicator;
    /**
     * Every tour and strategy item loaded so far. The tab listener copies these into the adapter
     * on return to a tab, and it fetches page 1 only when the cache is empty.
     */
    private List<TourBean> tourDataList = new ArrayList<>();
    private List<StrategyBean> strategyDataList = new ArrayList<>();
    /**
     * Holds the two hall-of-fame drawable ids; rebuilt each time that tab is selected.
     */
    private List<Integer> superDataList = new ArrayList<>();
    private SignInDialog signInDialog;
    /**
     * Adapter positions recorded when a comment, like or collect starts. They are read back when
     * the result returns so the matching item gets updated.
     */
    private int commentSuccessPosition;
    private int tourLikePosition = 0;
    private int strategyCollectPosition = 0;

    /**
     * Each call replaces the static reference and attaches an empty argument bundle.
     */
    public static CommunitysFragment newInstance() {
        Bundle args = new Bundle();
        communitysFragment = new CommunitysFragment();
        communitysFragment.setArguments(args);
        return communitysFragment;
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_community_layout;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // On KitKat only, a view as tall as the status bar is inserted at index 0 of the root so
        // content starts below the translucent status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            View statusBarView = new View(getContext());
            int height = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundResource(R.mipmap.bg_status_bar);
            rootLy.addView(statusBarView, 0);
        }
        signInDialog = new SignInDialog(getContext());
        refreshSlideLayout.setOnPullLoadingListener(this);
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);
        listRecyclerView.drawFixedViewDivider(false);
        listRecyclerView.setOnItemClickListener(this);
        ((SimpleItemAnimator) listRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the top bar instead gets top padding equal to the status bar
            // height, and its height grows by the same amount so the title area keeps its dimen
            // height. The listener removes itself first, so this runs once after the first layout.
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int height = CommonUtils.getStatusBarHeight(getActivity());
                    topLayout.setPadding(0, height, 0, 0);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
                    lp.height = getResources().getDimensionPixelOffset(R.dimen.commutity_top_title_bar_height) + height;
                    topLayout.setLayoutParams(lp);
                }
            });
        }
        // Order matters here. addListrecyViewHead creates the presenter and finds comRadioGroup,
        // and initAdapter creates the adapter. setRadoiGroupListener needs all three when it
        // checks the tour tab, which clears the list and fetches the first tour page.
        addListrecyViewHead();
        initAdapter();
        setRadoiGroupListener();
        initPhotoChoose();
        presenter.getCommunityMainData();
    }

    private void addListrecyViewHead() {
        presenter = new CommunityP(getContext(), this, this);
        // Inflated with a null parent, the header holds the tab group, the carousel pager and its
        // indicator, and sits above the items as the list's header view.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_community_head_layout, null);
        comRadioGroup = (RadioGroup) headView.findViewById(R.id.community_navigation_radiogroup);
        vpCircular = (ViewPager) headView.findViewById(R.id.vp_circular);
        llIndicator = (LinearLayout) headView.findViewById(R.id.ll_indicator);
        listRecyclerView.addHeaderView(headView);
    }

    private void initAdapter() {
        // Starts on the tour layout type to match the tour tab, which is selected when the tab
        // listeners are installed.
        communityAdapter = new CommunityAdapter(getContext(), false, false);
        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_FIRST);
        listRecyclerView.setAdapter(communityAdapter);
        communityAdapter.setOnJourneyListener(new CommunityAdapter.OnJourneyListener() {
            @Override
            public void onDeleteJourney(int position, String tourId) {
            }

            @Override
            public void onLikeJourney(String journeyId, int position) {
                // These casts require the host activity to be a BaseActivity. The position is
                // saved so likeJourneyView can mark that item once the presenter reports success;
                // a failed like leaves the item unchanged.
                if (!((BaseActivity) getActivity()).requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    tourLikePosition = position;
                    presenter.likeJourney(journeyId);
                }
            }

            @Override
            public void onReportJourney(String tourId) {
                if (!((BaseActivity) getActivity()).requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    presenter.reportJourneyP(tourId);
                }
            }

            @Override
            public void onClickItemComment(int position) {
                // The position is kept for onActivityResult, which updates that item's comment
                // state when the comment screen returns COMMIT_COMMENT_SUCCESS. Request code 32 is
                // not checked there; the result code alone routes it.
                commentSuccessPosition = position;
                TourBean tourBean = (TourBean) communityAdapter.getListData().get(position);
                Intent intent = new Intent(getContext(), CommentListActivity.class);
                intent.putExtra("COMMENT_TARGET_ID", tourBean.getId());
                intent.putExtra("COMMENT_TYPE", CommentContract.TYPE_TOUR_CIRCLE);
                startActivityForResult(intent, 32);
            }
        });
        communityAdapter.setOnStrategyListener(new CommunityAdapter.OnStrategyListener() {
            @Override
            public void collectStrategy(int position) {
                if (!((BaseActivity) getActivity()).requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    // The position is saved so isCollectStrateSuccess can update the same item
                    // when the presenter answers.
                    strategyCollectPosition = position;
                    String id = ((StrategyBean) communityAdapter.getListData().get(position)).getId();
                    // Sends the current collect state so the presenter can either collect or
                    // cancel. isCollectStrateSuccess reports back the method that was sent.
                    int isCollection = ((StrategyBean) communityAdapter.getListData().get(position)).getIsCollection();
                    presenter.collectStrate(id, isCollection);
                }
            }

            @Override
            public void deleteStrategy(int adaptPos, String strategyId) {
            }
        });
    }

    private void setRadoiGroupListener() {
        // Selecting a tab in the header group clears the shared list and switches the adapter's
        // item type and write icon. It then fills the list from the tab's cache or, when that is
        // empty, fetches page 1. It also checks the matching button in the pinned group so both
        // groups agree.
        comRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Ends any pull in progress before the list is cleared for the new tab.
                refreshSlideLayout.setLoadingComplete();
                communityAdapter.getListData().clear();
                communityAdapter.notifyDataSetChanged();
                switch (i) {
                    case R.id.community_navigation_tourbtn:
                        ((RadioButton) rgGone.findViewById(R.id.community_navigation_tourbtn_gone)).toggle();
                        curApItem = 0;
                        imgWrite.setImageResource(R.mipmap.ic_community_write_tour);
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_FIRST);
                        if (tourDataList.size() == 0) {
                            tourCircleStartNum = 1;
                            presenter.getTourCircleDate(tourCircleStartNum);
                        } else {
                            communityAdapter.getListData().addAll(tourDataList);
                            communityAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.community_navigation_strategybtn:
                        ((RadioButton) rgGone.findViewById(R.id.community_navigation_strategybtn_gone)).toggle();
                        curApItem = 1;
                        imgWrite.setImageResource(R.mipmap.ic_community_write_strategy);
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_SCEND);
                        if (strategyDataList.size() == 0) {
                            strategyStartNum = 1;
                            presenter.getTrategyData(strategyStartNum);
                        } else {
                            communityAdapter.getListData().addAll(strategyDataList);
                            communityAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.community_navigation_hallofhomebtn:
                        // The hall tab has no write action; clearing the image and hiding the
                        // button below keeps it out of view.
                        imgWrite.setImageResource(0);
                        ((RadioButton) rgGone.findViewById(R.id.community_navigation_hallofhomebtn_gone)).toggle();
                        curApItem = 2;
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_THIRD);
                        // Cleared first so selecting the tab again does not add the two entries
                        // twice.
                        superDataList.clear();
                        superDataList.add(R.mipmap.bg_communitys_expertpeople);
                        superDataList.add(R.mipmap.bg_communitys_richpeople);
                        communityAdapter.getListData().addAll(superDataList);
                        communityAdapter.notifyDataSetChanged();
                        break;
                }
                // Also ends any pull in progress, since the hall tab has no paging.
                if (curApItem == 2) {
                    refreshSlideLayout.setLoadingComplete();
                    imgWrite.setVisibility(View.GONE);
                } else {
                    imgWrite.setVisibility(View.VISIBLE);
                }
            }
        });

        // The pinned group only sets state and checks the matching header button; that toggle
        // fires the header listener above, which does the clearing and loading. When the change
        // started in the header group, the toggle here hits an already-checked button and does
        // nothing.
        rgGone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                refreshSlideLayout.setLoadingComplete();
                switch (i) {
                    case R.id.community_navigation_tourbtn_gone:
                        curApItem = 0;
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_FIRST);
                        imgWrite.setImageResource(R.mipmap.ic_community_write_tour);
                        ((RadioButton) comRadioGroup.findViewById(R.id.community_navigation_tourbtn)).toggle();
                        break;
                    case R.id.community_navigation_strategybtn_gone:
                        curApItem = 1;
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_SCEND);
                        imgWrite.setImageResource(R.mipmap.ic_community_write_strategy);
                        ((RadioButton) comRadioGroup.findViewById(R.id.community_navigation_strategybtn)).toggle();
                        break;
                    case R.id.community_navigation_hallofhomebtn_gone:
                        curApItem = 2;
                        communityAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_THIRD);
                        imgWrite.setImageResource(0);
                        ((RadioButton) comRadioGroup.findViewById(R.id.community_navigation_hallofhomebtn)).toggle();
                        break;

                }
                if (curApItem == 2) {
                    refreshSlideLayout.setLoadingComplete();
                    imgWrite.setVisibility(View.GONE);
                } else {
                    imgWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        ((RadioButton) comRadioGroup.findViewById(R.id.community_navigation_tourbtn)).toggle();
        // Once the list's scroll offset reaches the header group's top, this shows the pinned
        // group and pauses the carousel; scrolling back above reverses both. The visibility checks
        // make each start or stop happen only on a crossing, not on every scroll event.
        listRecyclerView.setOnScrollChangedListener(new ListRecyclerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int radioGroupTop = comRadioGroup.getTop();
                if (t >= radioGroupTop) {
                    if (rgGone.getVisibility() == View.GONE) {
                        rgGone.setVisibility(View.VISIBLE);
                        if (circularModel != null) {
                            circularModel.stop();
                        }
                    }
                } else {
                    if (rgGone.getVisibility() == View.VISIBLE) {
                        rgGone.setVisibility(View.GONE);
                        if (circularModel != null) {
                            circularModel.start();
                        }
                    }
                }
            }
        });
    }

    private void initPhotoChoose() {
        // The camera choice goes through photoFetchHelper, whose callback opens the tour writer
        // with one file path. The album choice opens PhotoPicker for up to nine photos, and the
        // result comes back to this fragment under PhotoPicker.REQUEST_CODE.
        photoDialog = new ChoosePhotoDialog(getContext(), ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    PhotoPicker.builder()
                            .setPhotoCount(9)
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(getContext(), CommunitysFragment.this, PhotoPicker.REQUEST_CODE);
                }
            }
        });
        // Created only once per fragment instance; onActivityResult forwards the results it does
        // not handle itself to this helper.
        if (photoFetchHelper == null) {
            photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
                @Override
                public void onPhotoFetchComplete(String filePath, Bitmap bitmap, boolean isSquare) {
                    Intent intent = new Intent(getActivity(), WriteTourCircleActivity.class);
                    intent.putExtra("TYPE_CHOOSE_PHOTO_PATH", filePath);
                    // Request code 1 is shared with the strategy writer; an OK result from either
                    // leads to a refresh in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            });
        }
    }


    /**
     * 签到
     */
    @OnClick(R.id.fragment_communtity_write_sign)
    void signIn() {
        presenter.getSignIn();
    }

    /**
     * 写游圈
     */

    @OnClick(R.id.fragment_communtity_write_imgview)
    void writeData() {
        // On the tour tab, a failed login check shows a toast, otherwise the photo dialog opens.
        // On the strategy tab, the writer opens only when requestLogin returns true, with no toast
        // otherwise. On the hall tab nothing happens.
        if (curApItem == 0) {
            if (!((BaseActivity) getActivity()).requestLogin()) {
                T.showShort(R.string.please_login);
            } else {
                photoDialog.show();
            }
        } else if (curApItem == 1 && ((BaseActivity) getActivity()).requestLogin()) {
            startActivityForResult(new Intent(getActivity(), WriteStrategyActivity.class), 1);
        }
    }

    @Override
    public void onLoading(int direction) {
        // The hall tab has nothing to page, so any pull just ends.
        if (curApItem == 2) {
            refreshSlideLayout.setLoadingComplete();
        } else {
            if (direction == Gravity.TOP) {
                onRefresh();
            } else if (direction == Gravity.BOTTOM) {
                onLoadingMore();
            }
        }
    }

    /**
     * reloads the first page of the current tab
     */
    private void onRefresh() {
        // Clears both the adapter and the tab's cache before fetching page 1, so the new page is
        // not appended to old items. The banner and member count are reloaded on every call,
        // including on the hall tab when this is reached from onActivityResult.
        if (curApItem == 0) {
            communityAdapter.getListData().clear();
            communityAdapter.notifyDataSetChanged();
            tourDataList.clear();
            tourCircleStartNum = 1;
            presenter.getTourCircleDate(tourCircleStartNum);
        } else if (curApItem == 1) {
            communityAdapter.getListData().clear();
            communityAdapter.notifyDataSetChanged();
            strategyDataList.clear();
            strategyStartNum = 1;
            presenter.getTrategyData(strategyStartNum);
        }
        presenter.getCommunityMainData();
    }

    /**
     * loads the next page of the current tab
     */
    private void onLoadingMore() {

        if (curApItem == 0) {
            // A total of -1 means no non-empty page has arrived yet, so load-more just ends.
            // Otherwise the counter is advanced first. For example, with 3 total pages, the pull
            // after page 3 makes it 4, which is over the total, so a no-more-data toast shows. The
            // counter stays advanced until a refresh resets it to 1.
            if (tourCircleTotalPageNum == -1) {
                refreshSlideLayout.setLoadingComplete();
            } else {
                tourCircleStartNum++;
                if (tourCircleTotalPageNum != -1 && tourCircleStartNum <= tourCircleTotalPageNum) {
                    presenter.getTourCircleDate(tourCircleStartNum);
                } else {
                    T.showShort(R.string.commutity_nodata_load);
                    refreshSlideLayout.setLoadingComplete();
                }
            }

        } else if (curApItem == 1) {
            // Same rule for the strategy tab, using its own counter and total.
            if (strategyTotalPageNum == -1) {
                refreshSlideLayout.setLoadingComplete();
            } else {
                strategyStartNum++;
                if (strategyTotalPageNum != -1 && strategyStartNum <= strategyTotalPageNum) {
                    presenter.getTrategyData(strategyStartNum);
                } else {
                    T.showShort(R.string.commutity_nodata_load);
                    refreshSlideLayout.setLoadingComplete();
                }
            }
        }
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        // On the strategy tab the tapped item opens its detail screen by id; taps on the tour tab
        // are not handled here.
        if (curApItem == 1) {
            Intent intent = new Intent(getActivity(), StrategyDetailActivity.class);
            String strategyId = ((StrategyBean) adapter.getItem(position)).getId();
            intent.putExtra("ACTION_STRATEGY_ID", strategyId);
            startActivity(intent);
        } else if (curApItem == 2) {
            // On the hall tab, position 1 opens SuperManActivity without a login check; any other
            // position needs login before BestRankActivity opens.
            if (position == 1) {
                startActivity(new Intent(getContext(), SuperManActivity.class));
            } else {
                if (!((BaseActivity) getActivity()).requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    startActivity(new Intent(getContext(), BestRankActivity.class));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are checked in order. Photos chosen in PhotoPicker open the tour writer with the
        // list, and the comment-committed result code updates the remembered item. Anything else
        // is passed to photoFetchHelper; if it is also RESULT_OK, WriteStrategyManager's instance
        // is cleared and the current tab refreshes.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            startWriteTourActivity(photos);
        } else if (resultCode == CommentListActivity.COMMIT_COMMENT_SUCCESS) {
            communityAdapter.setCommentSuccess(commentSuccessPosition);
        } else {
            if (photoFetchHelper != null) {
                photoFetchHelper.onActivityResult(requestCode, resultCode, data);
            }
            if (resultCode == Activity.RESULT_OK) {
                WriteStrategyManager.newInStance().clear();
                onRefresh();
            }
        }
    }

    @Override
    public void setTourCircleDate(List<TourBean> dataList, int allPagerNum) {
        // Items that arrive while another tab is shown are still cached and their total recorded,
        // so they appear on return without being added to the visible list. A null or empty page
        // changes nothing but still ends the loading indicator.
        if (curApItem == 0) {
            if (dataList != null && dataList.size() > 0) {
                tourCircleTotalPageNum = allPagerNum;
                tourDataList.addAll(dataList);
                communityAdapter.getListData().addAll(dataList);
                communityAdapter.notifyDataSetChanged();
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                tourCircleTotalPageNum = allPagerNum;
                tourDataList.addAll(dataList);
            }
        }
        refreshSlideLayout.setLoadingComplete();
    }

    @Override
    public void setTrategyData(List<StrategyBean> strategyDataList, int allPagerNum) {
        // Same handling for strategies; the parameter shadows the cache field, hence
        // this.strategyDataList.
        if (curApItem == 1) {
            if (strategyDataList != null && strategyDataList.size() > 0) {
                strategyTotalPageNum = allPagerNum;
                this.strategyDataList.addAll(strategyDataList);
                communityAdapter.getListData().addAll(strategyDataList);
                communityAdapter.notifyDataSetChanged();
            }
        } else {
            if (strategyDataList != null && strategyDataList.size() > 0) {
                strategyTotalPageNum = allPagerNum;
                this.strategyDataList.addAll(strategyDataList);
            }
        }
        refreshSlideLayout.setLoadingComplete();
    }

    @Override
    public void loadDataFinish() {
        refreshSlideLayout.setLoadingComplete();
    }

    @Override
    public void setCommunityMainData(CommunityBean communityBean) {
        // Shows the member count with a text prefix, then turns each atlas entry's image into a
        // CircularBean for the carousel.
        tvTitlePeopleNum.setText("成员：" + communityBean.getAmount());
        // Replaced on each load. The click listener below reads this field, so clicks resolve
        // against the latest atlas.
        altasData = communityBean.getAtlas();
        int m = altasData.size();
        List<ICircularBean> circularBeen = new ArrayList<>();
        for (int i = 0; i < m; i++) {
            String imageUrl = altasData.get(i).getImage();
            CircularBean circularBean = new CircularBean();
            circularBean.setImage(imageUrl);
            circularBeen.add(circularBean);
        }
        vpCircular.setVisibility(View.VISIBLE);
        llIndicator.setVisibility(View.VISIBLE);
        // The carousel is built and given its click listener once per view. Later loads only
        // swap its images.
        if (circularModel == null) {
            circularModel = new CircularModel(getActivity(), vpCircular, llIndicator, circularBeen);
            circularModel.initCircular();
            circularModel.setItemClickListener(new CircularModel.onCircularItemClickListener() {
                @Override
                public void onCircularItemClick(int position, ICircularBean c) {
                    if (altasData.size() > 0) {
                        String id = altasData.get(position).getId();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        String url = "http://www.travel-app.example:8077/web/api" + Api.COMMUNITY_VIEWPAGER + id;
                        intent.putExtra("webViewUrl", url);
                        startActivity(intent);
                    }
                }
            });
        } else {
            circularModel.showCircular(circularBeen);
        }
    }

    @Override
    public void setSignIn(SignBean signBean) {
        // The sign count is passed as text together with the sign flag.
        signInDialog.showDialog(signBean.getSignNum() + "", signBean.getIsSign());
    }

    @Override
    public void signFail() {
        T.showShort(R.string.commutity_sign_fail);
    }

    @Override
    public void isCollectStrateSuccess(boolean isSuccess, int method) {
        // Success updates the item at the position saved when collect was tapped; a failure only
        // shows a toast.
        if (isSuccess) {
            communityAdapter.setCollectSuccess(strategyCollectPosition);
        } else {
            // method 0 means the request was a cancel, so the message says cancelling failed.
            if (method == 0) {
                T.showShort(R.string.community_collect_cancelfail);
            } else {
                T.showShort(R.string.community_collect_fail);
            }
        }
    }

    @Override
    public void reportJourneyCircle(Boolean isSuccess) {
        if (isSuccess) {
            T.showShort(R.string.community_report_success);
        } else {
            T.showShort(R.string.community_report_fail);
        }
    }

    @Override
    public void likeJourneyView(Boolean isSuccess) {
        // Only a successful like updates the item; a failure is not shown.
        if (isSuccess) {
            communityAdapter.setLikeSuccess(tourLikePosition);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling circularModel makes the next view build a fresh carousel bound to its new pager
        // and indicator, instead of reusing the one tied to the destroyed views.
        presenter.onDestroy();
        if (circularModel != null) {
            circularModel.stop();
            circularModel = null;
        }
        super.onDestroyView();
    }

    private void startWriteTourActivity(ArrayList<String> array) {
        Intent intent = new Intent(getActivity(), WriteTourCircleActivity.class);
        // Uses request code 1, like the single-photo path, so an OK return refreshes the list.
        intent.putStringArrayListExtra("TYPE_CHOOSE_PHOTO_PATH_LIST", array);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onObjectCollectStatusChanged(int targetType, String targetId, boolean collectStatus) {
        // Hands the changed collect state and this fragment's adapter to CollectContract's static
        // handler.
        CollectContract.onObjectCollectStatusChanged(targetType, targetId, collectStatus, communityAdapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {

    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {

    }
}
