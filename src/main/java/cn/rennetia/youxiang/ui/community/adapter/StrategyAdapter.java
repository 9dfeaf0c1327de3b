/*
 * Shows strategy posts in a RecyclerView, one inflated row per StrategyBean kept in the base
 * adapter's data list. setDataList appends beans and refreshes the list. onBindViewHolder fills
 * each row with the cover image, title, date, author and comment count, and picks a delete button
 * or a collect heart from the bean's flags. Clicks go to two listener interfaces that the owner
 * sets, and rank badges appear on the first three rows only in expert-page mode.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.widget.FontTextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class StrategyAdapter extends BaseRecyclerAdapter<StrategyBean, StrategyAdapter.StrategyVh> {
    private Context context;
    private boolean isSuperManActivity = false;//是否是攻略达人的页面
    private ICollectStrategy iCollectStrategy;
    private OnDeleteStrategyListener onDeleteStrategyListener;
    /**
     * Holds the Unbinder returned by the most recently constructed StrategyVh; each new holder
     * overwrites it.
     */
    private Unbinder unbinder;

    public StrategyAdapter(Context context, boolean isSuperManActivity) {
        this.context = context;
        this.isSuperManActivity=isSuperManActivity;
    }

    /**
     * Appends to the existing data rather than replacing it; a null list adds nothing but still
     * triggers a full refresh.
     */
    public void setDataList(List<StrategyBean> dataList) {
        if (dataList != null) {
            getData().addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public StrategyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_strategy_layout, null);
        StrategyVh strategyVh = new StrategyVh(view);
        return strategyVh;
    }


    /**
     * Non-static inner class, so its constructor can store the binding's Unbinder in the adapter's
     * unbinder field.
     */
    class StrategyVh extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_strategy_item_rank_imgview)
        ImageView imgVRank;
        @BindView(R.id.adapter_strategy_item_imgview)
        ImageView imgV;
        @BindView(R.id.adapter_strategy_item_collection_imgview)
        ImageView imgVCollection;
        @BindView(R.id.adapter_strategy_item_title_tv)
        FontTextView tvTitle;
        @BindView(R.id.adapter_strategy_item_time_tv)
        FontTextView tvTime;
        @BindView(R.id.adapter_strategy_item_author_tv)
        FontTextView tvTitlAuthor;
        @BindView(R.id.adapter_strategy_item_commentnumber_tv)
        FontTextView tvCommentNumber;
        @BindView(R.id.adapter_strategy_item_delete)
        ImageView ivDelete;

        public StrategyVh(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(StrategyVh holder, final int position) {
        final StrategyBean bean = getData().get(position);
        // The bean's image path is appended directly after the server upload prefix, with no
        // separator added.
        String imageurl = "http://www.image-server.example:8077/upload" + bean.getImage();
        // RGB_565 decodes at two bytes per pixel with no alpha channel, and the same placeholder
        // image is shown while loading and on failure.
        Picasso.with(context).load(imageurl).config(Bitmap.Config.RGB_565).placeholder(R.mipmap.place_holder_img_654x436).error(R.mipmap.place_holder_img_654x436).into(holder.imgV);
        int isOwn = bean.getIsOwn();
        // Only an isOwn of exactly 1 takes the delete branch; any other value shows the collect
        // heart instead.
        if (isOwn == 1) {//展示删除
            holder.imgVCollection.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // The listener captures this bean and position, and does nothing if no delete listener
            // has been set.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteStrategyListener != null) {
                        onDeleteStrategyListener.onDeleteStrategy(bean.getId(), position);
                    }
                }
            });
        } else {
            holder.imgVCollection.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            int collection = bean.getIsCollection();//0,未收藏；1，已收藏
            // Any value other than 0 gets the red heart.
            if (collection == 0) {//未收藏
                holder.imgVCollection.setImageResource(R.mipmap.ic_heart_white);
            } else {//收藏了
                holder.imgVCollection.setImageResource(R.mipmap.ic_heart_red_solid);
            }
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getDate());
        holder.tvTitlAuthor.setText("作者：" + bean.getAuthor());
        //评论条数
        int comentNum = bean.getCommentNum();
        int coment = bean.getComments();
        if (comentNum != 0) {
            holder.tvCommentNumber.setText(comentNum + "条评论");
        }
        if (coment != 0) {
            holder.tvCommentNumber.setText(coment + "条评论");
        }
        // The explicit zero case is needed because a recycled holder would otherwise keep the
        // previous row's text.
        if (comentNum ==0&&coment ==0	) {
        	holder.tvCommentNumber.setText("0条评论");
        }
        // Every branch sets the badge visibility, because a recycled holder may still show a badge
        // from an earlier position.
        if (isSuperManActivity) {
            if (position == 0) {
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_first);
            } else if (position == 1) {
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_second);
            } else if (position == 2) {
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_third);
            } else {
                holder.imgVRank.setVisibility(View.GONE);
            }
        } else {
            holder.imgVRank.setVisibility(View.GONE);
        }
        // Attached on every row, including own posts where the heart is hidden; only the position
        // is reported, and iCollectStrategy must be set before any heart is tapped.
        holder.imgVCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCollectStrategy.collectStrategy(position);
            }
        });
    }

    /**
     * Releases the bindings held in unbinder if any holder has been created.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public interface ICollectStrategy {
        void collectStrategy(int position);
    }

    public void setICollectStrategy(ICollectStrategy iCollectStrategy) {
        this.iCollectStrategy = iCollectStrategy;
    }

    public void setOnDeleteStrategyListener(OnDeleteStrategyListener deleteStrategyListener) {
        this.onDeleteStrategyListener = deleteStrategyListener;
    }

    /**
     * Receives the bean id and the adapter position of a tapped delete button.
     */
    public interface OnDeleteStrategyListener {
        void onDeleteStrategy(String storyId, int pos);
    }
}
