/*
 * Binds the circle feed, where each post uses one of two layouts chosen by its item type. Photo
 * posts get a horizontal photo strip; video posts get no extra binding. Every bind fills the
 * author, text, date, place and like count, a horizontal strip of liker avatars when the count is
 * positive, and a nested comment list. Like and comment buttons report through the base adapter's
 * child click mechanism. Photo and comment taps go to the listeners set with setPhotoClickListener
 * and setCommentClickListener. The two divider decorations are created once and shared by all
 * rows.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.model.bean.CircleListBean;
import cn.rennetia.youxiang.view.CommentListView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleListAdapter extends BaseMultiItemQuickAdapter<CircleListBean.Result, BaseViewHolder> {
    /**
     * Item-type keys: each CircleListBean.Result must report one of these so the base class picks
     * the matching layout registered in the constructor.
     */
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * Each is created lazily on the first bind that needs it and then reused, so every strip holds
     * the same decoration instance.
     */
    private DividerItemDecoration praiseDivider;
    private DividerItemDecoration photoDivider;

    private CirclePhotoAdapter photoAdapter;

    private Context context;

    public CircleListAdapter(Context context, List<CircleListBean.Result> data) {
        super(data);
        this.context = context;

        addItemType(TYPE_PHOTO, R.layout.item_rcv_circle_fragment_photo);
        addItemType(TYPE_VIDEO, R.layout.item_rcv_circle_fragment_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CircleListBean.Result item) {
        bindItem(helper, item);
    }

    private LinearLayoutManager photoLayoutManager;

    protected void bindItem(final BaseViewHolder helper, final CircleListBean.Result item) {
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_nick_name, item.nickName);
        ImageLoader.loadImage(context, item.headPortrait, (ImageView) helper.getView(R.id.img_user_header), R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);
        helper.setText(R.id.tv_date, item.createDate);
        helper.setText(R.id.tv_location, item.address);
        // The raw thumbNum string is the format argument, so it appears exactly as received.
        helper.setText(R.id.tv_zan_number, context.getString(R.string.txt_circle_zan_number, item.thumbNum));
        helper.addOnClickListener(R.id.rbtn_zan);
        helper.addOnClickListener(R.id.tv_comment);

        TextView tv_zan = helper.getView(R.id.rbtn_zan);
        // Only the exact string "0" leaves the like button unselected; null, blank or any other
        // value marks it selected.
        if (TextUtils.equals("0", item.thumbStatus)) {
            tv_zan.setSelected(false);
        } else {
            tv_zan.setSelected(true);
        }

        RecyclerView rcv_zan_header = helper.getView(R.id.rcv_zan_header);
        String thumbNum = item.thumbNum;

        if (StringUtils.isNotBlank(thumbNum)) {
            // A blank or null count skips parsing and hides the strip. A non-numeric count makes
            // parseInt throw NumberFormatException.
            int thumbNumInt = Integer.parseInt(thumbNum);
            if (thumbNumInt > 0) {
                rcv_zan_header.setVisibility(View.VISIBLE);
                // A fresh layout manager is set on each bind because the view may come from a
                // recycled row.
                rcv_zan_header.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
                if (praiseDivider == null) {
                    praiseDivider = new DividerItemDecoration(context, OrientationHelper.HORIZONTAL, R.drawable.circle_horizontal_divider);
                }
                // The shared divider is removed and then added again on every bind, in that order.
                rcv_zan_header.removeItemDecoration(praiseDivider);
                // Removing first keeps a recycled view from holding the decoration twice.
                // RecyclerView does not check for duplicates and would apply the spacing twice.
                rcv_zan_header.addItemDecoration(praiseDivider);
                rcv_zan_header.setHasFixedSize(true);
                // A new avatar adapter is built on each bind around this post's liker list.
                rcv_zan_header.setAdapter(new CirclePraiseAdapter(R.layout.item_circle_praise_head, item.thumbHeadPortraitList));
            } else {
                rcv_zan_header.setVisibility(View.GONE);
            }
        } else {
            rcv_zan_header.setVisibility(View.GONE);
        }

        CommentListView commentListView = helper.getView(R.id.commentList);
        // The handler reads item and commentClickListener only when tapped. pos is the post's
        // adapter position at that moment; position is the tapped comment's index.
        commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<CircleListBean.Result.CommentOrReplyLt> commentOrReplyLts = item.commentOrReplyLt;    //回复评论
                int pos = helper.getAdapterPosition();
                if (commentClickListener != null) {
                    commentClickListener.onCommentClick(commentOrReplyLts, position, pos);
                }
            }
        });
        // Null and empty lists both hide the view, so a recycled row never shows another post's
        // comments.
        if (item.commentOrReplyLt != null) {
            if (item.commentOrReplyLt.size() > 0) {
                commentListView.setVisibility(View.VISIBLE);
                commentListView.setDatas(item.commentOrReplyLt);
            } else {
                commentListView.setVisibility(View.GONE);
            }
        } else {
            commentListView.setVisibility(View.GONE);
        }

        switch (helper.getItemViewType()) {
            case TYPE_PHOTO:
                final RecyclerView rcv_photo_list = helper.getView(R.id.rcv_photo_list);
                // Kept in a field so the scroll below can use it; the field is overwritten on
                // every photo bind.
                photoLayoutManager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false);
                rcv_photo_list.setLayoutManager(photoLayoutManager);
                if (photoDivider == null) {
                    photoDivider = new DividerItemDecoration(context, OrientationHelper.HORIZONTAL, R.drawable.circle_horizontal_divider);
                }
                rcv_photo_list.removeItemDecoration(photoDivider);
                rcv_photo_list.addItemDecoration(photoDivider);
                rcv_photo_list.setHasFixedSize(true);
                // photoAdapter is also overwritten on each bind. Only the adapter set on this
                // row's list gets the click listener below.
                photoAdapter = new CirclePhotoAdapter(context, R.layout.item_circle_photo, item.images);
                rcv_photo_list.setAdapter(photoAdapter);
                photoAdapter.setOnPhotoClickListener(new CirclePhotoAdapter.OnPhotoItemClickListener() {
                    @Override
                    public void onPhotoItemClick(ArrayList<String> photos, int position) {
                        if (photoClickListener != null) {
                            photoClickListener.onPhotoClick(photos, position);
                        }
                    }
                });

                // With three or more photos, the strip starts scrolled so the first photo begins a
                // quarter screen width left of the list's start. On a 1080-pixel-wide screen the
                // offset is -270 pixels. With fewer photos, the fresh layout manager stays at the
                // start.
                if (photoAdapter.getItemCount() >= 3) {
                    photoLayoutManager.scrollToPositionWithOffset(0, -ScreenUtils2.getScreenWidth(context) / 4);
                }
                break;

            // Video posts need nothing beyond the shared fields bound above.
            case TYPE_VIDEO:
                break;

            default:
                break;
        }
    }

    private OnPhotoClickListener photoClickListener;

    public void setPhotoClickListener(OnPhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    public interface OnPhotoClickListener {
        /**
         * photos is the post's full image list; position is the tapped image's index in it.
         */
        void onPhotoClick(ArrayList<String> photos, int position);
    }

    private OnCommentClickListener commentClickListener;

    public void setCommentClickListener(OnCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public interface OnCommentClickListener {
        /**
         * position is the tapped entry's index in commentOrReplyLts; pos is the post's adapter
         * position.
         */
        void onCommentClick(List<CircleListBean.Result.CommentOrReplyLt> commentOrReplyLts, int position, int pos);
    }
}
