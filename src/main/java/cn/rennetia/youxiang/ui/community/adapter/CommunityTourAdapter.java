/*
 * Feeds a RecyclerView with community tour posts, turning each TourBean into a card with author
 * avatar, text, address, date, like and comment counts and a three-column grid of images. Data
 * arrives through setDataList, which replaces the list, or addDataList, which appends to it; both
 * refresh the whole list. onCreateViewHolder inflates a card and TourVH binds its views and sets
 * up the image grid. onBindViewHolder fills the card and routes taps on like, delete, comment,
 * report and images to listener fields set through the setters, any of which may be left null.
 * isMyCenter is fixed at construction and decides whether the delete action shows.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommunityTourAdapter extends BaseRecyclerAdapter<TourBean, CommunityTourAdapter.TourVH> {
    private TourImgListAdapter tourImgListAdapter;
    private Context context;
    private OnItemDeleteListener onDeleteListener;
    private OnItemReportJourney onItemReportJourney;
    private OnItemLikeJourney onItemLikeJourney;
    /**
     * When true, every card shows the delete action; otherwise the action is hidden.
     */
    private boolean isMyCenter;

    /**
     * Holds the Unbinder returned for the most recently constructed TourVH, since each new holder
     * overwrites it. onDetachedFromRecyclerView unbinds it and clears the field.
     */
    private Unbinder unbinder;
    private OnClickComment onClickComment;

    public CommunityTourAdapter(Context context, boolean isMyCenter) {
        this.context = context;
        this.isMyCenter = isMyCenter;
    }


    /**
     * Replaces the contents. A null list leaves the adapter empty, and notifyDataSetChanged
     * rebinds every visible card.
     */
    public void setDataList(List<TourBean> dataList) {
        getData().clear();
        if (dataList != null) {
            getData().addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items for paging. A null list adds nothing but still triggers a full refresh.
     */
    public void addDataList(List<TourBean> dataList) {
        if (dataList != null) {
            getData().addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public TourVH onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_commutity_tour_list_layout, parent, false);
        return new TourVH(view);
    }

    @Override
    public void onBindViewHolder(final TourVH holder, final int position) {
        // Visibility is set in both branches on every bind, because a recycled holder keeps
        // whatever state the previous item left on it.
        if (isMyCenter) {
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }
        final TourBean bean = getData().get(position);
        holder.tvName.setText(bean.getName());
        holder.tvContent.setText(bean.getContent());
        holder.tvAddress.setText(bean.getAddress());
        holder.tvTime.setText(bean.getDate());
        holder.tvLike.setText(bean.getLikeNum() + "");
        int isLike = bean.getIsLike();
        // An isLike of 0 shows the normal icon, and any other value shows the pressed icon. The
        // drawable goes on the left, with no top, right or bottom drawable.
        if (isLike == 0) {
            holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_normal, 0, 0, 0);
        } else {
            holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_press, 0, 0, 0);
        }
        Log.e("11", "===========position===============" + position);
        // A new image adapter is created on each bind, so each card's grid holds only this bean's
        // images. The field keeps only the latest of these adapters.
        tourImgListAdapter = new TourImgListAdapter(context);
        holder.listRecyclerView.setAdapter(tourImgListAdapter);
        final int itemPosition = position;
        // On a tap, the handler builds full image URLs by prefixing each stored file name with the
        // upload base, then opens the viewer at the tapped index curPo. For example, three names
        // with the second tapped open the viewer at index 1.
        holder.listRecyclerView.setOnItemClickListener(new ListRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int curPo, long id) {
                ArrayList<String> listStr = getData().get(itemPosition).getList();
                List<ImageSetActivity.ImageItem> list = new ArrayList<>();
                for (String s : listStr) {
                    list.add(new ImageSetExpandActivity.ImageItem("http://media.example:8077/upload/" + s));
                }
                ImageSetActivity.show(context, list, curPo, true);
            }
        });
        // The images are handed to the grid after the listener is set. This is the same list the
        // click handler reads back through itemPosition.
        tourImgListAdapter.setDataImgList(bean.getList());
        holder.tvCommentNUm.setText(bean.getCommentNum() + "");
        // The portrait is always prefixed with the upload base here. RankAdapter, by contrast,
        // keeps values that already start with http unchanged.
        String headUrl = "http://media.example:8077/upload/" + bean.getPortrait();
        // RGB_565 uses two bytes per pixel instead of four and drops alpha. The placeholder shows
        // while the image loads and again if loading fails.
        Picasso.with(context).load(headUrl)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.place_holder_img_180x180)
                .error(R.mipmap.place_holder_img_180x180)
                .into(holder.headImg);
        //点赞
        holder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the data at click time, using the position captured when
                // this card was bound. That position is also passed to the listener.
                String journeyId = getData().get(position).getId();
                if (onItemLikeJourney != null) {
                    onItemLikeJourney.onLikeJourney(journeyId, position);
                }
            }
        });
        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null) {
                    // Delete uses the bean captured at bind time, so the id passed on is the one
                    // this card displayed.
                    onDeleteListener.onDelete(position, bean.getId());
                }
            }
        });
        //评论
        holder.tvCommentNUm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickComment != null) {
                    onClickComment.onClickItemComment(position);
                }
            }
        });
        //举报
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String journeyId = getData().get(position).getId();
                if (onItemReportJourney != null) {
                    onItemReportJourney.onReportJourney(journeyId);
                }
            }
        });
    }

    class TourVH extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        @BindView(R.id.adapter_commutity_item_head_imgv)
        CircleImageView headImg;
        /**
         * 图片集合
         */
        @BindView(R.id.adapter_commutity_listrecyclerview)
        ListRecyclerView listRecyclerView;
        /**
         * 名字
         */
        @BindView(R.id.adapter_commutity_item_name_tv)
        FontTextView tvName;
        /**
         * 内容
         */
        @BindView(R.id.adapter_commutity_item_content_tv)
        FontTextView tvContent;
        /**
         * 地址
         */
        @BindView(R.id.adapter_commutity_item_address_tv)
        FontTextView tvAddress;
        /**
         * 时间
         */
        @BindView(R.id.adapter_commutity_item_time_tv)
        FontTextView tvTime;
        /**
         * 删除
         */
        @BindView(R.id.adapter_commutity_item_delete_tv)
        FontTextView tvDelete;
        /**
         * 评论
         */
        @BindView(R.id.adapter_commutity_item_commentnum_tv)
        FontTextView tvCommentNUm;
        /**
         * 举报
         */
        @BindView(R.id.adapter_commutity_item_report_tv)
        FontTextView tvReport;
        /**
         * 点赞
         */
        @BindView(R.id.adapter_commutity_item_like_tv)
        FontTextView tvLike;

        /**
         * Binding must come before the grid setup, because listRecyclerView stays null until
         * ButterKnife fills it. The grid layout manager is set once per holder, not on every bind.
         */
        public TourVH(View itemView) {
            super(itemView);
            //绑定control
            unbinder = ButterKnife.bind(this, itemView);
            GridLayoutManager gm = new GridLayoutManager(context, 3);
            listRecyclerView.setLayoutManager(gm);
            listRecyclerView.drawFixedViewDivider(false);

        }
    }

    /**
     * Releases the stored binding when the list lets go of this adapter. The field is nulled so
     * that a later detach does not call unbind again, which would throw.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface OnItemDeleteListener {
        /**
         * pos is the card's adapter position and deleteId is its bean id.
         */
        void onDelete(int pos, String deleteId);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onDeleteListener = listener;
    }

    public interface OnItemReportJourney {
        void onReportJourney(String reportID);
    }

    public void setOnItemReportJourney(OnItemReportJourney listener) {
        onItemReportJourney = listener;
    }

    public interface OnItemLikeJourney {
        /**
         * Receives the bean id and the adapter position of the tapped card.
         */
        void onLikeJourney(String LikeID, int position);
    }

    public void setOnItemLikeJourney(OnItemLikeJourney listener) {
        onItemLikeJourney = listener;
    }

    public interface OnClickComment {
        void onClickItemComment(int position);
    }

    public void setOnClickComment(OnClickComment listener) {
        onClickComment = listener;
    }
}
