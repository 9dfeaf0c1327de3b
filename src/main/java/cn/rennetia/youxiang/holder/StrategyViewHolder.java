/*
 * Fills one guide card in a recycler list from a StrategyBean. The constructor looks up the card's
 * views once. bindView is called for each row after the base binding and writes the title,
 * summary, cover image, three counters and creation date. It skips the summary, image and date
 * when their values are empty or null.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.StrategyBean;

public class StrategyViewHolder extends RecyclerItemHolder<StrategyBean> {

    private ImageView topImage;
    private TextView titleTv;
    private TextView desTv;
    private TextView zanTv;
    private TextView collectTv;
    private TextView commentTv;
    private TextView dateTv;
    private LinearLayout layoutOne;
    private LinearLayout layoutTwo;
    private LinearLayout layoutThree;
    private Context context;

    public StrategyViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;
        topImage = (ImageView) itemView.findViewById(R.id.top_image);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        desTv = (TextView) itemView.findViewById(R.id.des_tv);

        zanTv = (TextView) itemView.findViewById(R.id.zan_tv);
        collectTv = (TextView) itemView.findViewById(R.id.collet_tv);
        commentTv = (TextView) itemView.findViewById(R.id.comment_tv);
        dateTv = (TextView) itemView.findViewById(R.id.date_tv);
    }

    @Override
    public void bindView(Activity activity, StrategyBean strategyBean, int position) {
        super.bindView(activity, strategyBean, position);

        // The title and the three counters are passed to setText as returned, without the
        // emptiness checks that guard the summary and date.
        titleTv.setText(strategyBean.getTitle());

        if (!TextUtils.isEmpty(strategyBean.getPROFILE()))
            desTv.setText(strategyBean.getPROFILE());

        // The cover is loaded with the item view's context rather than the activity parameter; a
        // null cover leaves topImage as it was.
        if (strategyBean.getCoverImage() != null)
            ImageLoader.load(itemView.getContext(), strategyBean.getCoverImage(), topImage);

        zanTv.setText(strategyBean.getThumbNum());
        collectTv.setText(strategyBean.getCollectionNum());
        commentTv.setText(strategyBean.getCommentNum());

        if (!TextUtils.isEmpty(strategyBean.getCreateDate()))
            dateTv.setText(strategyBean.getCreateDate());
    }


}
