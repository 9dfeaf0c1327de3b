/*
 * Binds one answer in a question's answer list and lets the user report or adopt it through two
 * bottom popups shared by all rows. bindView fills in the author, date, text, agree count and an
 * image grid, resets the adopt styling, and sets click handlers. Each handler first points a
 * popup's action at this row's answer, then shows the popup. The popup action posts a signed
 * request with this holder as the callback. requestWithParam tells the two replies apart by URL
 * and either marks the answer adopted or shows a report toast.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.BottomPopupWindow;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.model.AdoptInfo;
import cn.rennetia.youxiang.model.AnswerListBean;
import cn.rennetia.youxiang.model.SimpleResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 回答详情列表的条目
 */
public class AnswerDetailHolder extends ItemViewHolder<AnswerListBean> implements SimpleRequestApi {
    private CircularImage headImg;
    private TextView nickTv;
    private TextView timeView;
    private TextView contentView;
    private TextView zanNumView;
    private LinearLayout useLayout;
    private RecyclerView imageRecycler;
    private LayoutInflater inflater;
    private ImageView moreImg;
    private ImageView adoptImg;
    private ImageView useImg;
    private TextView useTv;
    /**
     * Text colours and icon from the layout, captured in the constructor. They are restored at the
     * start of each bindView so a reused row drops the selected styling applied in
     * requestWithParam.
     */
    private ColorStateList defaultUseTextColors;
    private Drawable defaultUseDrawable;
    private BottomPopupWindow moreActionPopup;
    private BottomPopupWindow adoptActionPopup;
    private String questionId;

    /**
     * Both popups are shared and their action views are rebound on every bindView, so
     * moreActionPopup and adoptActionPopup must be non-null. questionId is sent with every
     * adopt request.
     */
    public AnswerDetailHolder(Activity activity, BottomPopupWindow moreActionPopup, BottomPopupWindow adoptActionPopup, String questionId) {
        super(activity);
        headImg = (CircularImage) rootView.findViewById(R.id.head_img);
        nickTv = (TextView) rootView.findViewById(R.id.nick_tv);
        timeView = (TextView) rootView.findViewById(R.id.time_tv);
        contentView = (TextView) rootView.findViewById(R.id.content_tv);
        zanNumView = (TextView) rootView.findViewById(R.id.zan_num_tv);
        useLayout = (LinearLayout) rootView.findViewById(R.id.use_layout);
        moreImg = (ImageView) rootView.findViewById(R.id.more_image);
        imageRecycler = (RecyclerView) rootView.findViewById(R.id.recycleview);
        // Three-column grid for the answer's images. Auto-measure lets the nested list size itself
        // to its content inside the row.
        final GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        imageRecycler.setLayoutManager(layoutManager);
        inflater = LayoutInflater.from(rootView.getContext());
        adoptImg = (ImageView) rootView.findViewById(R.id.adopt_img);
        useImg = (ImageView) rootView.findViewById(R.id.use_img);
        useTv = (TextView) rootView.findViewById(R.id.use_tv);
        defaultUseTextColors = useTv.getTextColors();
        defaultUseDrawable = useImg.getDrawable();
        this.moreActionPopup = moreActionPopup;
        this.questionId = questionId;
        this.adoptActionPopup = adoptActionPopup;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_detail_recl_item;
    }

    @Override
    public void bindView(Activity activity, final AnswerListBean answer, int position) {
        // The reset runs before the null check, so even a null answer clears the adopted styling.
        useTv.setTextColor(defaultUseTextColors);
        useImg.setImageDrawable(defaultUseDrawable);
        if (answer != null) {
            if (answer.getAnswerHeadPortrait() != null) {
                ImageLoader.loadImage(rootView.getContext(), answer.getAnswerHeadPortrait(), headImg);
            }
            nickTv.setText(answer.getAnswerNickName());
            timeView.setText(answer.getCreateDate());
            if (answer.getAnswer() != null) {
                contentView.setText(answer.getAnswer());
            }
            zanNumView.setText(answer.getAdoptNum() + "赞同");
            // Adopt status "0" hides the adopted badge and "1" shows it. A null or other value
            // leaves the badge as it was.
            if (answer.getAdoptStatus() != null && answer.getAdoptStatus().equals("0")) {
                adoptImg.setVisibility(View.GONE);
            } else if (answer.getAdoptStatus() != null && answer.getAdoptStatus().equals("1")) {
                adoptImg.setVisibility(View.VISIBLE);
            }

            // The comma-separated images string replaces the model's image list on every bind. For
            // example, "a,b,c" becomes three URLs that fill one row of the three-column grid.
            if (!TextUtils.isEmpty(answer.getImages())) {
                answer.setImageList(Arrays.asList(answer.getImages().split(",")));
            }

            if (answer.getImageList() != null && answer.getImageList().size() > 0) {
                imageRecycler.setVisibility(View.VISIBLE);
                // A fresh adapter is built on each bind. Each inner cell inflates its own layout
                // and loads one URL.
                BaseRecyclerAdapter imageAdapter = new BaseRecyclerAdapter(answer.getImageList(), (Activity) rootView.getContext()) {
                    @Override
                    protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        View innerRoot = inflater.inflate(R.layout.answer_inner_recl_item, null);
                        return new RecyclerItemHolder<String>(innerRoot) {
                            private ImageView imageView;
                            private View innerRoot = this.getRootView();

                            @Override
                            public void bindView(Activity activity, String imageUrl, int itemPosition) {
                                super.bindView(activity, imageUrl, itemPosition);
                                // The image view is looked up on every inner bind rather than once
                                // per cell.
                                imageView = (ImageView) innerRoot.findViewById(R.id.imageview);
                                if (imageUrl != null) {
                                    ImageLoader.loadImage(imageView.getContext(), imageUrl, imageView);
                                }
                            }
                        };
                    }
                };
                imageRecycler.setAdapter(imageAdapter);
            } else {
                imageRecycler.setVisibility(View.GONE);
            }
            useLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adopt popup is bound and shown only when UserSession.checkLogin, given
                    // request code 102, returns true.
                    if (UserSession.checkLogin((Activity) rootView.getContext(), 102)) {
                        bindAdoptAction(answer);
                        adoptActionPopup.show();
                    }
                }
            });
        }

        // Set outside the null check, so it is wired even when the answer is null. The popup null
        // check means a holder built without a report popup ignores the tap.
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreActionPopup != null) {
                    bindReportAction(answer);
                    moreActionPopup.show();
                }
            }
        });
    }

    /**
     * The popup is shared by every row, so its handler is set to this row's answer when the row
     * opens it.
     */
    private void bindReportAction(final AnswerListBean answer) {
        // The popup's pay-text view acts as the report button here. Each row that opens the popup
        // replaces the previous row's listener.
        moreActionPopup.getPayText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreActionPopup.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("id", answer.getId());
                ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/reportAnswer"), params, AnswerDetailHolder.this, rootView.getContext());
            }
        });
    }

    /**
     * As with reporting, set when the row opens the popup. The adopt request carries this row's
     * answer, this holder's questionId and the current user's id.
     */
    private void bindAdoptAction(final AnswerListBean answer) {
        // The popup's stop-use view acts as the adopt button. It is rebound to this row's answer
        // every time the row opens the popup.
        adoptActionPopup.getStopUseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adoptActionPopup.dismiss();
                final AdoptInfo info = new AdoptInfo();
                info.request.objectId = answer.getId();
                info.request.questionId = questionId;
                info.request.userId = UserSession.getUid(rootView.getContext());
                // The request body comes from AdoptInfo's request map, built from the three ids
                // set above.
                ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/adoptAnswer"), info.request.toMap(), AnswerDetailHolder.this, rootView.getContext());
            }
        });
    }

    /**
     * No action is taken for this callback type; this holder reacts only through requestWithParam.
     */
    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request request) {

    }

    @Override
    public void requestWithParam(String url, String jsonParam) {
        // The URL is compared with the same built URLs used when posting, so only replies to those
        // two requests have an effect. A successful adopt shows the badge, orange text and the
        // selected icon, which stay until the next bindView resets the text and icon.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/adoptAnswer"), url)) {
            adoptImg.setVisibility(View.VISIBLE);
            useTv.setTextColor(rootView.getContext().getResources().getColor(R.color.colorOrange));
            useImg.setImageResource(R.drawable.content_icon_selected);
        } else if (TextUtils.equals(ServerConfig.buildUrl("qa/reportAnswer"), url)) {
            ToastUtils.showToast(rootView.getContext(), "举报成功");
        }
    }

    /**
     * No action is taken here; replies are handled in requestWithParam.
     */
    @Override
    public void requestSimple(String uri, SimpleResponse simpleResponse) {

    }

    @Override
    public void requestWithResult(String uri, com.lzy.okgo.model.Response result) {

    }

    /**
     * Failures are not shown to the user; the row keeps its current styling.
     */
    @Override
    public void onFailure(String errorMsg) {

    }
}
