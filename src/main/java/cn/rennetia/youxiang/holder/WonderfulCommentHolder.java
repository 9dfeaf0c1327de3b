/*
 * Binds one comment row with its nested replies, and lets the user reply to the comment or to one
 * of its replies, or praise the comment. Reply taps store the target id in the shared
 * ApiPaths.replyCommentId and ask the CommentActionListener to open its input, unless the target's
 * author is the signed-in user. Praise posts a signed request with this holder as the callback.
 * requestWithParam turns the icon to selected only if the praised object is still the one bound to
 * this row.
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
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 精彩评论
 */
public class WonderfulCommentHolder extends RecyclerItemHolder<WonderfulCommentInfo> implements SimpleRequestApi {
    private CircularImage headImg;
    private TextView nameView;
    private TextView contentView;
    private LinearLayout replyLayout;
    RecyclerView replyRecycler;
    private LayoutInflater inflater;
    private TextView timeView;
    private ImageView commentImg;
    private ImageView zanImg;
    private String source;
    /**
     * Set on every bind and compared with pendingPraiseId when the praise reply arrives. Suppose
     * the user praises comment A, and the row is then rebound to comment B before the reply comes
     * back. The ids differ, so B's icon stays unselected.
     */
    private String boundObjectId;
    private String pendingPraiseId;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display format that keeps month, day, hour and minute, dropping the year and seconds.
     */
    private DateFormat shortDateFormat = new SimpleDateFormat("MM.dd HH:mm");
    private CommentActionListener actionListener;
    private RelativeLayout commentLayout;

    public WonderfulCommentHolder(View itemView, CommentActionListener actionListener, String source) {
        super(itemView);
        headImg = (CircularImage) itemView.findViewById(R.id.head_img);
        nameView = (TextView) itemView.findViewById(R.id.name_tv);
        contentView = (TextView) itemView.findViewById(R.id.contact_tv);
        replyLayout = (LinearLayout) itemView.findViewById(R.id.reply_layout);
        replyRecycler = (RecyclerView) itemView.findViewById(R.id.reply_recl);
        inflater = LayoutInflater.from(itemView.getContext());
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.comment_layout);
        timeView = (TextView) itemView.findViewById(R.id.time_tv);
        commentImg = (ImageView) itemView.findViewById(R.id.comment_img);
        zanImg = (ImageView) itemView.findViewById(R.id.zan_img);
        this.actionListener = actionListener;
        this.source = source;
    }

    @Override
    public void bindView(final Activity activity, final WonderfulCommentInfo itemModel, int itemPosition) {
        super.bindView(activity, itemModel, itemPosition);
        // The comment action area is shown only for the "news" and "video" sources. Source is
        // compared with equals, so it must not be null.
        if (source.equals("news") || source.equals("video")) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        if (itemModel != null) {
            boundObjectId = itemModel.getObjectId();
            // Each bind starts from the default praise icon. Only a matching praise reply switches
            // it to selected.
            zanImg.setImageResource(R.drawable.icon_praise_default);
            // A missing avatar URL falls back to the bundled default head drawable, so a reused
            // row never shows the previous author's face.
            if (!TextUtils.isEmpty(itemModel.getFromCommentUserHeadportrait())) {
                ImageLoader.loadImage(activity, itemModel.getFromCommentUserHeadportrait(), headImg);
            } else {
                ImageLoader.loadDrawable(activity, R.drawable.content_icon_head_default, headImg);
            }
            if (!TextUtils.isEmpty(itemModel.getCommentUserName())) {
                nameView.setText(itemModel.getCommentUserName());
            } else {
                nameView.setText("");
            }
            if (!TextUtils.isEmpty(itemModel.getContent())) {
                contentView.setText(itemModel.getContent());
            } else {
                contentView.setText("");
            }

            commentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ApiPaths.replyCommentId is static and shared across the app. It is overwritten with
                    // this comment's id on every click, even when the reply is then refused.
                    ApiPaths.replyCommentId = itemModel.getId();
                    String userId = "";
                    // Type "1" takes the author id from the from-user field, and any other type
                    // takes the comment user field. The self-reply check compares the signed-in
                    // uid with that id.
                    if (itemModel.getType().equals("1")) {
                        userId = itemModel.getFromCommentUserId();
                    } else {
                        userId = itemModel.getCommentUserId();
                    }
                    if (TextUtils.equals(UserSession.getUid(activity), userId)) {
                        ToastUtils.showToast(activity, R.string.toast_comment_not_self);
                    } else if (actionListener != null) {
                        actionListener.showAtBottom();
                    }
                }
            });

            // Reformats the full date-time into month.day hour:minute. Text that is empty or fails
            // to parse leaves the view empty.
            timeView.setText("");
            if (!TextUtils.isEmpty(itemModel.getCreateDate())) {
                try {
                    Date date = dateFormat.parse(itemModel.getCreateDate());
                    timeView.setText(shortDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            zanImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Praise requires UserSession.checkLogin with request code 102 to return true.
                    // The request sends object type "1", the user's id and the comment's object
                    // id.
                    if (UserSession.checkLogin((Activity) itemView.getContext(), 102)) {
                        final PraiseInfo info = new PraiseInfo();
                        info.request.objectType = "1";
                        info.request.userId = UserSession.getUid(itemView.getContext());
                        info.request.objectId = itemModel.getObjectId();
                        // Records which object this praise was sent for, so requestWithParam can
                        // tell whether the row still shows it.
                        pendingPraiseId = itemModel.getObjectId();
                        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"), info.request.toMap(), WonderfulCommentHolder.this, itemView.getContext());
                    }
                }
            });

            // The layout manager is set on every bind, before the reply list is checked.
            replyRecycler.setLayoutManager(new LinearLayoutManager(activity));
            if (itemModel.getReplyList() != null && itemModel.getReplyList().size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(itemModel.getReplyList(), activity) {
                    @Override
                    protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        // Inflating against the parent without attaching gives each reply row the
                        // parent's layout params.
                        final View replyItemView = inflater.inflate(R.layout.reply_recl_item, parent, false);
                        return new ReplyHolder(replyItemView);
                    }
                };
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Stores the clicked reply's id. The self-reply check below uses the reply's
                        // author.
                        ApiPaths.replyCommentId = itemModel.getReplyList().get(position).getId();
                        String userId = itemModel.getReplyList().get(position).getFromCommentUserId();
                        if (TextUtils.equals(UserSession.getUid(activity), userId)) {
                            ToastUtils.showToast(activity, R.string.toast_comment_not_self);
                        } else if (actionListener != null) {
                            actionListener.showAtBottom();
                        }
                    }
                });
                replyRecycler.setAdapter(adapter);
            } else {
                // Comments with a null or empty reply list hide the whole reply area.
                replyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestWithParam(String url, String jsonParam) {
        // Both conditions must hold. The reply must be for the praise endpoint, and the praised id
        // must still equal the row's bound object id.
        if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), url)
                && TextUtils.equals(pendingPraiseId, boundObjectId)) {
            zanImg.setImageResource(R.drawable.icon_praise_selected);
        }
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request request) {

    }

    @Override
    public void requestSimple(String uri, SimpleResponse simpleResponse) {

    }

    @Override
    public void requestWithResult(String uri, com.lzy.okgo.model.Response result) {

    }

    /**
     * Failures are ignored, so the praise icon simply stays at its default.
     */
    @Override
    public void onFailure(String errorMsg) {

    }
}
