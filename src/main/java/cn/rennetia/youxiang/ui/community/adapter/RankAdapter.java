/*
 * Displays leaderboard rows from RankBean data: rank number, shortened nickname, an avatar loaded
 * over the network, a grade label and the ranked value. type is set at construction and picks the
 * tag icon shown on every row. Data only grows through addDataList, which appends items and
 * refreshes the whole list.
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
import cn.rennetia.youxiang.ui.community.bean.RankBean;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RankAdapter extends BaseRecyclerAdapter<RankBean, RankAdapter.RankVh> {
    private Context context;
    private Unbinder unbinder;
    /**
     * A type of 1 selects the money tag icon, 2 selects the rank tag, and any other value selects
     * the agree icon.
     */
    private int type;

    public RankAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    public void addDataList(ArrayList<RankBean> list) {
        if (list != null) {
            getData().addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RankVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ranklist_layout, null);
        return new RankVh(view);
    }

    @Override
    public void onBindViewHolder(RankVh holder, int position) {
        // The icon depends only on type, so every row in one adapter shows the same icon.
        if (type == 1) {
            holder.icImgV.setImageResource(R.mipmap.ic_rank_tag_money);
        }else if (type == 2) {
            holder.icImgV.setImageResource(R.mipmap.ic_rank_tag);
        }else {
            holder.icImgV.setImageResource(R.mipmap.ic_agree);
        }
        RankBean bean = getData().get(position);
        holder.tvRank.setText(bean.getRank() + "");
        String nickName = bean.getNickName();
        // Names longer than six characters are cut to the first six plus an ellipsis, so
        // "abcdefgh" becomes "abcdef...", while names of six or fewer stay as they are. A non-null
        // nickname is expected.
        if (nickName.length() > 6) {
            nickName = nickName.substring(0,6) + "...";
        }
        holder.tvName.setText(nickName);
        String url = bean.getPortrait();
        // Values that already start with http are used as full URLs, and all others are treated as
        // file names under the upload base. A non-null portrait is expected.
        if (!url.startsWith("http")) {
            url = "http://media.example:8077/upload/" + url;
        }
        Picasso.with(context).load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.place_holder_img_180x180)
                .error(R.mipmap.place_holder_img_180x180)
                .into(holder.imgvHead);
        // A grade of 3, for example, shows as "LV.3".
        holder.tvGrade.setText("LV." + bean.getGrade());
        holder.tvRankNumber.setText(bean.getData());


    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    class RankVh extends RecyclerView.ViewHolder {
        /**
         * 排名
         */
        @BindView(R.id.adapter_franklist_ranking_tv)
        FontTextView tvRank;
        /**
         * 头像
         */
        @BindView(R.id.adapter_ranklist_head_imgv)
        CircleImageView imgvHead;
        /**
         * 名字
         */
        @BindView(R.id.adapter_ranklist_name_tv)
        FontTextView tvName;
        /**
         * 等级
         */
        @BindView(R.id.adapter_ranklist_grade_tv)
        FontTextView tvGrade;
        @BindView(R.id.adapter_ranklist_rank_number_tv)
        FontTextView tvRankNumber;
        @BindView(R.id.adapter_ranklist_rank_ic_imgview)
        ImageView icImgV;

        /**
         * ButterKnife.bind fills the annotated fields, and the returned Unbinder is stored on the
         * adapter, replacing any earlier one.
         */
        public RankVh(View itemView) {
            super(itemView);
            //绑定control
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
