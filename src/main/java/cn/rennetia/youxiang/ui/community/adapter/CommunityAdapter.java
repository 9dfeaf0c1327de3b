/*
 * Renders a single row kind for the whole list, chosen by setType: tour posts from TourBean items,
 * strategies from StrategyBean items, or large images from Integer drawable ids. Items live in the
 * list returned by getListData. Binding records each holder in listHolder under its position,
 * fills the views and attaches click listeners that forward the row's position and id to
 * OnJourneyListener or OnStrategyListener. setLikeSuccess, setCollectSuccess and setCommentSuccess
 * take such a position and change that item's bean and, through listHolder, the row's views.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends ListRecyclerView.BaseAdapter {

    private List<Object> listData = new ArrayList<>();
    /**
     * Maps each position to the holder last bound there, so the set*Success methods can update a
     * row without a rebind. A holder is kept under the position it was last bound to only.
     */
    private SparseArray<RecyclerView.ViewHolder> listHolder = new SparseArray<>();
    /**
     * Row kinds for setType: 0 tour rows, 1 strategy rows, 2 image rows; they are static but not
     * final.
     */
    public static int COMMUNITY_TYPEVIEW_FIRST = 0, COMMUNITY_TYPEVIEW_SCEND = 1, COMMUNITY_TYPEVIEW_THIRD =2;
    private Context context;
    private boolean isSuperManActivity=false;
    /**
     * One kind for the whole list; it starts as the tour kind.
     */
    private int typeVh = COMMUNITY_TYPEVIEW_FIRST;
    private OnJourneyListener onJourneyListener;
    private OnStrategyListener onStrategyListener;
    /**
     * When true, tour rows show their delete text and own strategies show the delete icon.
     */
    private boolean isMyCenter;


    /**
     * isMyCenter enables delete controls; isSuperManActivity enables rank badges on the first
     * three strategy rows.
     */
    public CommunityAdapter(Context context,boolean isMyCenter,boolean isSuperManActivity) {
        this.context = context;
        this.isMyCenter = isMyCenter;
        this.isSuperManActivity=isSuperManActivity;
    }

    /**
     * Returns the live list, not a copy, so callers fill it directly and notify the adapter
     * themselves.
     */
    public List<Object> getListData() {
        return listData;
    }

    public void setType(int type) {
        this.typeVh = type;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same kind, so onCreateViewHolder and onBindViewHolder branch on
        // typeVh rather than on viewType.
        return typeVh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Example: after setType(1) every row inflates adapter_strategy_layout into a
        // StrategyViewHolder; any value other than 0 or 1 falls through to the image layout.
        if (typeVh == COMMUNITY_TYPEVIEW_FIRST) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_commutity_tour_list_layout, parent, false);
            holder = new TourCircleViewHolder(view);
        } else if(typeVh == COMMUNITY_TYPEVIEW_SCEND){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_strategy_layout, parent, false);
            holder = new StrategyViewHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_commutitytour_grid_img_layout, parent, false);
            holder = new SuperViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recorded so setLikeSuccess, setCollectSuccess and setCommentSuccess can reach this row's
        // views. A holder rebound to another position leaves its old one.
        int oldIndex=listHolder.indexOfValue(holder);
        // indexOfValue compares by reference, so only this exact holder's old entry is removed.
        if(oldIndex>=0) listHolder.removeAt(oldIndex);
        listHolder.put(position, holder);

        // The cast assumes the holder was created while typeVh had its current value.
        if (typeVh == COMMUNITY_TYPEVIEW_FIRST) {
            TourCircleViewHolder vh = (TourCircleViewHolder) holder;
            setTourCircleVhData(vh, position);
        }else if(typeVh == COMMUNITY_TYPEVIEW_SCEND){
            StrategyViewHolder vh = (StrategyViewHolder) holder;
            setStrategyVhData(vh,position);
        }else {
            SuperViewHolder vh = (SuperViewHolder) holder;
            setSuperVhData(vh,position);
        }
    }

    private void setTourCircleVhData(TourCircleViewHolder holder, final int position) {
        // Visibility is set before the item check, so even a non-TourBean row gets the right
        // delete state.
        if(isMyCenter){
            holder.tvDelete.setVisibility(View.VISIBLE);
        }else{
            holder.tvDelete.setVisibility(View.GONE);
        }

        Object object=listData.get(position);
        // Any other item leaves the remaining views as the holder's previous binding set them.
        if ( !( object instanceof TourBean) )           return;

        final TourBean bean = (TourBean) listData.get(position);


        holder.tvName.setText(bean.getName());
        holder.tvContent.setText(bean.getContent());
        holder.tvAddress.setText(bean.getAddress());
        holder.tvTime.setText(bean.getDate());
        holder.tvLike.setText(bean.getLikeNum() + "");
        int isLike=bean.getIsLike();
        // isLike 0 shows the normal icon and any other value the pressed one, the same rule
        // setLikeSuccess applies.
        if(isLike==0){
            holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_normal,0,0,0);
        }else{
            holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_press,0,0,0);
        }
        Log.e("11","===========position==============="+position);


        // Listeners below capture this bind's position and look the bean up again on click, so
        // they act on whatever sits at that index in listData when tapped.
        final int itemPosition=position;
        holder.listRecyclerView.setOnItemClickListener(new ListRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(ListRecyclerView.BaseAdapter baseAdapter, View view, int curPo, long id) {
                 // Full image URLs are built by prefixing the upload base path to each stored
                 // name, and the viewer opens at the tapped index curPo.
                 ArrayList<String> imageNames=((TourBean)listData.get(itemPosition)).getList();
                final List<ImageSetActivity.ImageItem> list=new ArrayList<>();
                for (String str: imageNames) {
                    list.add(new ImageSetExpandActivity.ImageItem("http://files.example:8077/uploads/" + str));
                }
                ImageSetActivity.show(context,list,curPo,false);
            }
        });
        holder.tourImgListAdapter.setDataImgList(bean.getList());
        holder.tvCommentNUm.setText(bean.getCommentNum() + "");



        String headUrl= CommonUtils.ensureImageUrl(bean.getPortrait());
        // RGB_565 uses 2 bytes per pixel instead of 4, halving the avatar's bitmap memory; the
        // placeholder also serves as the error image.
        Picasso.with(context).load(headUrl).config(Bitmap.Config.RGB_565)  //设置压缩方式
                .placeholder(R.mipmap.place_holder_img_180x180).error(R.mipmap.place_holder_img_180x180).into(holder.headImg);


        holder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the journey id and the row position go to the listener; setLikeSuccess
                // takes the same position.
                String journeyId=((TourBean)listData.get(itemPosition)).getId();
                if(onJourneyListener!=null){
                    onJourneyListener.onLikeJourney(journeyId,itemPosition);
                }
            }
        });

        holder.tvCommentNUm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onJourneyListener!=null){
                   onJourneyListener.onClickItemComment(itemPosition);
               }
            }
        });

        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String journeyId=((TourBean)listData.get(itemPosition)).getId();
                if(onJourneyListener!=null){
                    onJourneyListener.onReportJourney(journeyId);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJourneyListener != null) {
                    // The id is read only when a listener is set.
                    String tourId = ((TourBean) listData.get(itemPosition)).getId();
                    onJourneyListener.onDeleteJourney(itemPosition, tourId);
                }
            }
        });
    }

    private void setStrategyVhData(StrategyViewHolder holder, final int position){
        Object object=listData.get(position);
        if ( !( object instanceof StrategyBean) )           return;
        final StrategyBean bean=(StrategyBean) listData.get(position);

        // Cover image URL is the upload base path followed by getImage().
        String url= "http://files.example:8077/uploads"+bean.getImage();
        Picasso.with(context).load(url).config(Bitmap.Config.RGB_565)  //设置压缩方式
                .placeholder(R.mipmap.place_holder_img_654x436).error(R.mipmap.place_holder_img_654x436).into(holder.imgV);

        //判断作者是不是自己
        //是，则不显示收藏 ， 否则显示收藏肚饿按钮
        int isOwn=bean.getIsOwn();
        // Hidden first so a holder reused from an own strategy does not keep the icon; it comes
        // back only for own strategies on the personal center.
        holder.ivDelete.setVisibility(View.GONE);
        if(isOwn==1){
            holder.imgVCollection.setVisibility(View.GONE);
            if(isMyCenter){
                holder.ivDelete.setVisibility(View.VISIBLE);
//                点击删除攻略的按钮 这里要注意，是在 if里面
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStrategyListener != null) {
                            onStrategyListener.deleteStrategy(position,bean.getId());
                        }
                    }
                });
            }
        }else{
            holder.imgVCollection.setVisibility(View.VISIBLE);
            // Others show a white heart when isCollection is 0 and a red one otherwise, the same
            // rule setCollectSuccess applies.
            int collection=bean.getIsCollection();
            if(collection==0){
                holder.imgVCollection.setImageResource(R.mipmap.ic_heart_white);
            }else{
                holder.imgVCollection.setImageResource(R.mipmap.ic_heart_red_solid);
            }
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getDate());
        holder.tvTitlAuthor.setText("作者："+bean.getAuthor());


        // Both counts are checked and getComments wins when nonzero: commentNum 3 with comments 5
        // shows 5, 3 with 0 shows 3, and both 0 shows 0.
        int comentNum=bean.getCommentNum();
        int coment=bean.getComments();
        if(comentNum!=0){
            holder.tvCommentNumber.setText(comentNum+"条评论");
        }
        if(coment!=0){
            holder.tvCommentNumber.setText(coment + "条评论");
        }
        if(comentNum==0&&coment==0){
            holder.tvCommentNumber.setText(0+"条评论");
        }

        // In the expert ranking screen, positions 0, 1 and 2 get first, second and third badges;
        // every other row, and every row elsewhere, hides the badge.
        if(isSuperManActivity){
            if(position==0){
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_first);
            }else if(position==1){
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_second);
            }else if(position==2){
                holder.imgVRank.setVisibility(View.VISIBLE);
                holder.imgVRank.setImageResource(R.mipmap.ic_expert_third);
            }else {
                holder.imgVRank.setVisibility(View.GONE);
            }
        }else {
            holder.imgVRank.setVisibility(View.GONE);
        }

        // The heart listener is attached even when the heart is hidden; the collect request itself
        // is left to the listener.
        holder.imgVCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onStrategyListener!=null){
                    onStrategyListener.collectStrategy(position);
                }
            }
        });
    }

    /**
     * Flips the like state of the TourBean at position and adjusts the count: isLike 0 with 4
     * likes becomes 1 with 5 and the pressed icon, and isLike 1 with 5 becomes 0 with 4. Views
     * change only when a holder is recorded for position, but the bean always changes, so a later
     * bind shows the new state.
     */
    public void setLikeSuccess(int position){
        TourCircleViewHolder holder=(TourCircleViewHolder)listHolder.get(position);
        boolean bound=holder!=null;
        TourBean bean= (TourBean) getListData().get(position);
        int islIke=bean.getIsLike();
        int likeNum=bean.getLikeNum();
        if(islIke==0){
            islIke=1;
            likeNum++;
            if(bound) holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_press,0,0,0);
        }else{
            islIke=0;
            likeNum--;
            if(bound) holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_journeycircle_like_normal,0,0,0);
        }
        if(bound) holder.tvLike.setText(likeNum +"");
        bean.setLikeNum(likeNum);
        bean.setIsLike(islIke);
    }


    /**
     * Flips the StrategyBean's isCollection between 0 and 1 and shows the matching toast even when
     * the row is off screen; the heart icon is updated only if a holder is recorded for position.
     */
    public void setCollectSuccess(int position){
        StrategyViewHolder holder=(StrategyViewHolder)listHolder.get(position);
        boolean bound=holder!=null;
        StrategyBean bean= (StrategyBean) getListData().get(position);
        int isCollect=bean.getIsCollection();
        if(isCollect==1){
            isCollect=0;
            T.showShort(R.string.community_collect_cancelsuccess);
        }else{
            isCollect=1;
            T.showShort(R.string.community_collect_success);
        }
        bean.setIsCollection(isCollect);
        if(!bound){
            return;
        }
        if(isCollect==0){
            holder.imgVCollection.setImageResource(R.mipmap.ic_heart_white);
        }else{
            holder.imgVCollection.setImageResource(R.mipmap.ic_heart_red_solid);
        }
    }

    /**
     * Adds one to the TourBean's comment count and writes it into the row; unlike the two methods
     * above, it requires a holder to be recorded for position.
     */
    public void setCommentSuccess(int position){
        TourCircleViewHolder holder=(TourCircleViewHolder)listHolder.get(position);
        TourBean bean= (TourBean) getListData().get(position);
        int num=bean.getCommentNum();
        num++;
        bean.setCommentNum(num);
        holder.tvCommentNUm.setText(num+"");
    }


    /**
     * Image rows expect an Integer drawable resource id as the item; any other item leaves the
     * holder as it was.
     */
    private void setSuperVhData(SuperViewHolder holder, final int position){
        Object object=listData.get(position);
        if ( !( object instanceof Integer) )           return;
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) holder.imgV.getLayoutParams();
        // The 8dp margins and 200dp height are converted to pixels by screen density: at density
        // 2.0 that gives 16px margins and a 400px tall image.
        lp.leftMargin= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        lp.rightMargin=lp.leftMargin;
        lp.topMargin=lp.leftMargin;
        lp.height= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());

        int resID= (int) listData.get(position);
        holder.imgV.setLayoutParams(lp);
        holder.imgV.setImageResource(resID);

    }
    /**
     * Listeners may be set at any time; taps with no listener do nothing.
     */
    public void  setOnJourneyListener(OnJourneyListener onJourneyListener){
          this.onJourneyListener=onJourneyListener;
    }
    public void setOnStrategyListener(OnStrategyListener onStrategyListener){
        this.onStrategyListener=onStrategyListener;
    }


  //旅途的点赞   评论    举报点击事件
      public interface  OnJourneyListener{
         /**
          * Receives the journey id and row position from a like tap; the same position goes back
          * to setLikeSuccess.
          */
         void onLikeJourney(String journeyId, int position);
         /**
          * Receives the row position; setCommentSuccess takes the same position.
          */
         void onClickItemComment(int position);
         void onReportJourney(String journeyId);
         /**
          * Receives the position and tour id of the row to delete; the adapter removes nothing
          * itself.
          */
         void onDeleteJourney(int position,String tourId);
      }

    /**
     * collectStrategy receives only the position, which setCollectSuccess takes back.
     */
    public interface OnStrategyListener{
        void collectStrategy(int position);
        /**
         * Reachable only from own strategies shown on the personal center, where the delete icon
         * is visible.
         */
        void deleteStrategy(int position,String strategyId);
    }

}
