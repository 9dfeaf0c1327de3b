/*
 * Renders one comment in a comment list and handles three actions on it: replying, praising, and
 * tapping one of its replies. The holder inflates comment_webview_item itself, and its views are
 * looked up in field initializers from rootView. The reply actions send nothing themselves. They
 * store the target in ApiPaths static fields and call listener.showAtBottom(), and the listener
 * then does the actual replying. Praise posts a signed request to thumb/addThumb with this holder
 * as the callback. requestWithParam switches the icon to selected only if the response is for the
 * comment still bound here, which it checks by comparing pendingPraiseId with boundObjectId.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.net.CommentActionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 精彩评论
 */

public class WonderfulCommentHolder2 extends ItemViewHolder<WonderfulCommentInfo> implements SimpleRequestApi {
    /**
     * Field initializers run after super(context) returns and before the constructor body, so
     * rootView must already be set by the superclass.
     */
    private CircularImage headImage = rootView.findViewById(R.id.head_img);
    private TextView nameText = rootView.findViewById(R.id.name_tv);
    private TextView contactText = rootView.findViewById(R.id.contact_tv);
    private LinearLayout replyLayout = rootView.findViewById(R.id.reply_layout);
    RecyclerView replyRecycler = rootView.findViewById(R.id.reply_recl);
    private LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" creation time. shortDateFormat then prints it as "MM.dd
     * HH:mm", which drops the year and the seconds.
     */
    private DateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat shortDateFormat = new SimpleDateFormat("MM.dd HH:mm");
    private TextView timeText = rootView.findViewById(R.id.time_tv);
    private ImageView commentImage = rootView.findViewById(R.id.comment_img), zanImage = rootView.findViewById(R.id.zan_img);
    private RelativeLayout commentLayout = rootView.findViewById(R.id.comment_layout);
    private CommentActionListener listener;
    /**
     * The value "news" shows commentLayout, and any other value hides it. It must be non-null,
     * because bindData calls equals on it.
     */
    private String source;
    /**
     * The objectId of the comment currently bound. It is updated on every bind with a non-null
     * info.
     */
    private String boundObjectId;
    /**
     * The objectId sent with the most recent praise request. It is compared with boundObjectId
     * when the response arrives.
     */
    private String pendingPraiseId;

    public WonderfulCommentHolder2(Activity context, CommentActionListener listener, String source) {
        super(context);
        this.listener = listener;
        this.source = source;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_webview_item;
    }

    @Override
    public void bindData(final Activity context, final WonderfulCommentInfo info, final int position) {
        //判断资讯页面展示评论内容  其他页面隐藏评论内容
        if (source.equals("news")) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        // A null info leaves every other view as it was. An empty name or content clears
        // that view's text.
        if (info != null) {
            boundObjectId = info.getObjectId();
            zanImage.setImageResource(R.drawable.icon_praise_default);
            if (!TextUtils.isEmpty(info.getFromCommentUserHeadportrait())) {
                ImageLoader.loadImage(context, info.getFromCommentUserHeadportrait(), headImage);
            } else {
                ImageLoader.loadDrawable(context, R.drawable.content_icon_head_default, headImage);
            }
            if (!TextUtils.isEmpty(info.getCommentUserName())) {
                nameText.setText(info.getCommentUserName());
            } else {
                nameText.setText("");
            }
            if (!TextUtils.isEmpty(info.getContent())) {
                contactText.setText(info.getContent());
            } else {
                contactText.setText("");
            }
            // All click listeners are set again on each bind, so they refer to this bind's info
            // and position.
            contactText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showAtBottom() takes no arguments, so the target comment's position and id are
                    // written to the ApiPaths statics before it is called.
                    ApiPaths.requestCounter = position;
                    ApiPaths.replyCommentId = info.getId();
                    String uid = UserSession.getUid(context);
                    // For type "1" the author is taken from fromCommentUserId, and for any other
                    // type from commentUserId. getType() must be non-null.
                    String commentUid = info.getType().equals("1") ? info.getFromCommentUserId() : info.getCommentUserId();
                    // TextUtils.equals also returns true when both values are null.
                    if (TextUtils.equals(uid, commentUid)) {
                        ToastUtils.showToast(context, R.string.toast_comment_not_self);
                    } else {
                        if (listener != null) {
                            listener.showAtBottom();
                        }
                    }
                }
            });
            // This icon writes only replyCommentId, not requestCounter, and it skips the
            // self-reply check.
            commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiPaths.replyCommentId = info.getId();
                    if (listener != null) {
                        listener.showAtBottom();
                    }
                }
            });
            // The text is cleared first, so an empty or unparsable date shows as blank and not as
            // the previous row's time.
            timeText.setText("");
            if (!TextUtils.isEmpty(info.getCreateDate())) {
                try {
                    Date date = fullDateFormat.parse(info.getCreateDate());
                    timeText.setText(shortDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            zanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is only built when UserSession.checkLogin(context, 102) returns
                    // true.
                    if (UserSession.checkLogin(context, 102)) {
                        PraiseInfo item = new PraiseInfo();
                        item.request.objectType = "1";
                        item.request.userId = UserSession.getUid(context);
                        item.request.objectId = info.getObjectId();
                        // The id is recorded before posting, so the response can be matched to
                        // this comment.
                        pendingPraiseId = info.getObjectId();
                        // requestWithParam compares its tag with this same built URL to recognise
                        // the response.
                        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"),
                                item.request.toMap(), WonderfulCommentHolder2.this, context);
                    }
                }
            });
            // A new layout manager is set on every bind, before the reply list is checked.
            replyRecycler.setLayoutManager(new LinearLayoutManager(context));
            if (info.getReplyList() != null && info.getReplyList().size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                // The adapter is rebuilt on every bind. ReplyHolder views are inflated with the
                // parent and attachToRoot false, so their layout params come from the nested
                // recycler.
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(info.getReplyList(), context) {
                    @Override
                    protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new ReplyHolder(inflater.inflate(R.layout.reply_recl_item, parent, false));
                    }
                };
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position here is the reply's index in the inner list. The self check
                        // uses the reply's author.
                        ApiPaths.replyCommentId = info.getReplyList().get(position).getId();
                        String uid = UserSession.getUid(context);
                        // The self-check uses the reply's own author, not the parent comment's
                        // author.
                        String commentUid = info.getReplyList().get(position).getFromCommentUserId();
                        if (TextUtils.equals(uid, commentUid)) {
                            ToastUtils.showToast(context, R.string.toast_comment_not_self);
                        } else {
                            if (listener != null) {
                                listener.showAtBottom();
                            }
                        }
                    }
                });
                replyRecycler.setAdapter(adapter);
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request request) {

    }

    @Override
    public void requestWithParam(String tag, String data) {
        // Only the thumb response selects the icon. bindData sets it back to the unselected state.
        if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), tag)
                && TextUtils.equals(pendingPraiseId, boundObjectId)) {
            zanImage.setImageResource(R.drawable.icon_praise_selected);
        }
    }

    @Override
    public void requestSimple(String tag, SimpleResponse response) {

    }

    @Override
    public void onFailure(String tag) {

    }

    @Override
    public void requestWithResult(String url, com.lzy.okgo.model.Response response) {

    }
}
