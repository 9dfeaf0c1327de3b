/*
 * Shows a paged leaderboard of the kind given by the type argument: a three-place podium header, a
 * list for the remaining entries and, for a logged-in user, a bottom bar with the user's own rank.
 * initialView wires pull-to-refresh at both edges, builds the header and adapter, and asks
 * BestRankPresenter for page 1. The presenter answers through setBestRankDatalist and
 * getDataComplete. startNum and totalPageNum are shared by onRefresh, onLoadingMore and that
 * callback. The callback treats page 1 specially: it takes the user's own entry (when logged in)
 * and the top three from the head of the list, then hands the rest to the adapter.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.community.adapter.RankAdapter;
import cn.rennetia.youxiang.ui.community.bean.RankBean;
import cn.rennetia.youxiang.ui.community.control.BestRankControl;
import cn.rennetia.youxiang.ui.community.presenter.BestRankPresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RankFragment extends BaseFragment implements RefreshSlideLayout.OnPullLoadingListener,BestRankControl.V {
    /**
     * Argument key read in initialView. Its int selects the ranking kind: 1 and 2 pick the money
     * and tag icons, and any other value picks the agree icon.
     */
    public static String ACTION_CURRANK_TYPE = "ACTION_CURRANK_TYPE";

    @BindView(R.id.fragment_rankofget_refreshlayout)
    RefreshSlideLayout rankOfGetSlideLy;

    @BindView(R.id.fragment_rankofget_recycler)
    ListRecyclerView recyclerView;


    @BindView(R.id.fragment_rankofactivity_bottom_mine_ly)
    RelativeLayout myRelaLy;

    /**
     * The podium views live in the list header, not the fragment layout. They are looked up in
     * initHeadView instead of bound by ButterKnife, and are null until that runs.
     */
    private CircleImageView imgHeadFirst;
    private CircleImageView imgHeadSecond;
    private CircleImageView imgHeadThird;

    ImageView imgFirstIc,imgSecondIc,imgThirdIc;

    @BindView(R.id.fragment_bottom_mine_head_imgv)
    CircleImageView ImgMyHead;
    @BindView(R.id.fragment_bottom_mine_name_tv)
    FontTextView tvMyName;
    @BindView(R.id.fragment_bottom_mine_rank_tv)
    FontTextView tvMyGrade;
    @BindView(R.id.fragment_bottom_mine_money_number_tv)
    FontTextView tvMyMoney;
    @BindView(R.id.fragment_bottom_mine_ranking_tv)
    FontTextView tvMyRanking;
    @BindView(R.id.fragment_bottom_mine_ic_imgview)
    ImageView imgVMyIc;

    private FontTextView tvNameFirst, tvNameSecond, tvNameThird;
    private FontTextView tvGradeFirst, tvGradeSecond, tvGradeThird;
    private FontTextView tvMoneyFirst, tvMoneySecond, tvMoneyThird;

    //更新的类型
    private int type = 0;
    //item适配器
    private RankAdapter rankAdapter;
    /**
     * Page number most recently asked for, starting at 1. onLoadingMore increments it before
     * checking totalPageNum, and setBestRankDatalist reads it to tell whether a response is page
     * 1.
     */
    private int startNum = 1;   //默认从起始页开始请求数据
    /**
     * Updated only from a non-empty response, so a load-more before the first one arrives goes
     * straight to the no-data message.
     */
    private int totalPageNum = 0;   //总页数默认为0


    private BestRankControl.P  presenter;


    public static RankFragment newInstance(int type) {
        RankFragment fragment = new RankFragment();

        Bundle args = new Bundle();
        args.putInt(ACTION_CURRANK_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_rank_ofactivity_layout;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // Enabling both edges lets onLoading receive Gravity.TOP for a refresh and Gravity.BOTTOM
        // for loading more.
        rankOfGetSlideLy.setOnPullLoadingListener(this);
        rankOfGetSlideLy.setSlideEnable(Gravity.TOP, true);
        rankOfGetSlideLy.setSlideEnable(Gravity.BOTTOM, true);

        // Without arguments type stays 0, which falls into the else branches and uses the agree
        // icons.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(ACTION_CURRANK_TYPE);
        }
        initHeadView();

        initNotLoginLy();

        rankAdapter = new RankAdapter(getContext(), type);
        recyclerView.setAdapter(rankAdapter);
        recyclerView.setDivider(null, 0);

        // The presenter reports back through this fragment's BestRankControl.V methods, so the
        // adapter and header views must exist before this first request.
        presenter = new BestRankPresenter(getContext(),this);
        presenter.getBestRankDatalist(type,startNum);
    }

    private void initHeadView() {
        // The header is inflated with no parent and added to the list before its children are
        // looked up. Every podium view field is assigned from it here.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_list_head_layout,null);
        recyclerView.addHeaderView(headView);

        imgHeadFirst = (CircleImageView)headView.findViewById(R.id.fragment_rank_first_people_head_img);
        imgHeadSecond = (CircleImageView)headView.findViewById(R.id.fragment_rank_second_people_head_img);
        imgHeadThird = (CircleImageView)headView.findViewById(R.id.fragment_rank_third_people_head_img);

        tvNameFirst = (FontTextView)headView.findViewById(R.id.fragment_rank_first_bottom_name_tv);
        tvNameSecond = (FontTextView)headView.findViewById(R.id.fragment_rank_second_people_name_tv);
        tvNameThird = (FontTextView)headView.findViewById(R.id.fragment_rank_third_bottom_name_tv);

        tvGradeFirst = (FontTextView)headView.findViewById(R.id.fragment_first_bottom_rank_tv);
        tvGradeSecond = (FontTextView)headView.findViewById(R.id.fragment_second_bottom_rank_tv);
        tvGradeThird = (FontTextView)headView.findViewById(R.id.fragment_third_bottom_rank_tv);

        tvMoneyFirst = (FontTextView)headView.findViewById(R.id.fragment_first_bottom_tv);
        tvMoneySecond = (FontTextView)headView.findViewById(R.id.fragment_second_bottom_tv);
        tvMoneyThird = (FontTextView)headView.findViewById(R.id.fragment_third_bottom_tv);

        imgSecondIc = (ImageView)headView.findViewById(R.id.fragment_rank_second_ic_img);
        imgFirstIc = (ImageView)headView.findViewById(R.id.fragment_rank_first_ic_img);
        imgThirdIc = (ImageView)headView.findViewById(R.id.fragment_rank_third_ic_img);
    }

    private void initNotLoginLy() {
        //没有登录的话
        if (!AccountManager.isLogin()) {
            //隐藏我的排名
            myRelaLy.setVisibility(View.GONE);

            // The new MATCH_PARENT params replace the ones from the layout, so any RelativeLayout
            // rules set on the refresh layout there no longer apply. The margins of 5 are in
            // pixels.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.rightMargin = 5;
            lp.leftMargin = 5;
            rankOfGetSlideLy.setLayoutParams(lp);
        }
    }

    /**
     * Directions other than TOP and BOTTOM are ignored.
     */
    @Override
    public void onLoading(int direction) {
        if (direction == Gravity.TOP) {
            //下拉刷新
            onRefresh();
        } else if (direction == Gravity.BOTTOM) {
            //上拉加载
            onLoadingMore();
        }
    }

    /**
     * The list is emptied at once, before the new page 1 arrives. The podium and own-rank views
     * keep their old content until setBestRankDatalist refills them.
     */
    public void onRefresh() {
        //重置页码
        startNum = 1;
        //清空原始数据
        rankAdapter.getData().clear();
        rankAdapter.notifyDataSetChanged();
        //重新加载当前页面
        presenter.getBestRankDatalist(type,startNum);
    }

    /**
     * startNum is advanced before the check and stays advanced when that page doesn't exist. With
     * totalPageNum 3 and startNum 3, the call makes startNum 4, shows the no-data toast and ends
     * the loading indicator; onRefresh later resets it to 1.
     */
    public void onLoadingMore() {
        startNum++;
        if(startNum <= totalPageNum){
            presenter.getBestRankDatalist(type,startNum);
        }else{
            T.showShort(R.string.commutity_nodata_load);
            rankOfGetSlideLy.setLoadingComplete();
        }
    }

    /**
     * Called by the presenter with one page. A null or empty list changes no data and leaves
     * totalPageNum as it was, but the loading indicator is still ended. datalist is edited in
     * place: entries shown in the bottom bar or podium are removed from its head before the
     * remainder goes to the adapter.
     */
    @Override
    public void setBestRankDatalist(ArrayList<RankBean> datalist, int totalPage) {
        //重新获取数据
        if (rankAdapter != null) {
            if (datalist != null && datalist.size() > 0) {
                int sizeNumber = datalist.size();

                // Only page 1 fills the bottom bar and podium. sizeNumber keeps the original size,
                // so the thresholds below don't shrink as entries are removed.
                if(startNum == 1){
                    if(AccountManager.isLogin()){
                        //登录的情况下先显示自己的排名
                        myRelaLy.setVisibility(View.VISIBLE);

                        // When logged in, entry 0 is the user's own rank. It fills the bottom bar
                        // and is then removed, so the podium starts from the next entry.
                        if(sizeNumber >=1){
                            //更新自己的排名数据
                            RankBean myBean = datalist.get(0);
                            //更新 數據
                            String url = myBean.getPortrait();
                            // A portrait not starting with "http" (a test that https also passes)
                            // is taken as a relative path under the uploads host. The same rule
                            // applies to each podium portrait.
                            if (!myBean.getPortrait().startsWith("http")) {
                                url = "http://www.photos.example:8077/uploads/" + url;
                            }
                            Picasso.with(getContext())
                                    .load(url)
                                    .config(Bitmap.Config.RGB_565)
                                    .placeholder(R.mipmap.place_holder_img_180x180)
                                    .error(R.mipmap.place_holder_img_180x180)
                                    .into(ImgMyHead);
                            String nickName = myBean.getNickName();
                            // Names longer than six characters are cut to six plus an ellipsis,
                            // e.g. "abcdefgh" becomes "abcdef...". Each podium name follows the
                            // same rule.
                            if (nickName.length() > 6)
                                nickName = nickName.substring(0, 6) + "...";
                            tvMyName.setText(nickName);
                            tvMyGrade.setText("LV." + myBean.getGrade());
                            tvMyRanking.setText("" + myBean.getRank());
                            tvMyMoney.setText("" + myBean.getData());
                            if (type == 1) {
                                imgVMyIc.setImageResource(R.mipmap.ic_rank_tag_money);
                            } else if (type == 2) {
                                imgVMyIc.setImageResource(R.mipmap.ic_rank_tag);
                            } else {
                                imgVMyIc.setImageResource(R.mipmap.ic_agree);
                            }
                            //只要显示了自己的排名后就移除自己的数据
                            datalist.remove(0);
                        }
                    }else{
                        // Counting a missing own-rank slot keeps the thresholds the same in both
                        // cases: 2, 3 and 4 mean at least one, two and three ranked entries. E.g.
                        // logged out with 2 entries gives sizeNumber 3, which fills first and
                        // second place. Logged in with 5 entries gives 5, which fills all three
                        // places and leaves 1 for the list.
                        sizeNumber++;
                    }

                    // Each podium block reads index 0 and then removes it, so first, second and
                    // third place take consecutive entries. Only first place uses the red icon
                    // variants.
                    if(sizeNumber >=2){
                        //显示第一名
                        tvMoneyFirst.setVisibility(View.VISIBLE);
                        imgFirstIc.setVisibility(View.VISIBLE);
                        //更新 數據
                        RankBean firstBean = datalist.get(0);
                        String url = firstBean.getPortrait();
                        if (!firstBean.getPortrait().startsWith("http")) {
                            url = "http://www.photos.example:8077/uploads/" + url;
                        }
                        Picasso.with(getContext())
                                .load(url)
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.mipmap.place_holder_img_180x180)
                                .error(R.mipmap.place_holder_img_180x180)
                                .into(imgHeadFirst);
                        String nickName = firstBean.getNickName();
                        if (nickName.length() > 6)
                            nickName = nickName.substring(0, 6) + "...";
                        tvNameFirst.setText(nickName);
                        tvGradeFirst.setText("LV." + firstBean.getGrade());
                        tvMoneyFirst.setText("" + firstBean.getData());
                        datalist.remove(0);

                        if (type == 1) {
                            tvMoneyFirst.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag_money_red, 0, 0, 0);
                        } else if (type == 2) {
                            tvMoneyFirst.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag_red, 0, 0, 0);
                        } else {
                            tvMoneyFirst.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_agree_red, 0, 0, 0);
                        }
                    }

                    if(sizeNumber >=3){
                        //显示第二名
                        tvMoneySecond.setVisibility(View.VISIBLE);
                        imgSecondIc.setVisibility(View.VISIBLE);
                        //更新 數據
                        RankBean secondBean = datalist.get(0);
                        String url = secondBean.getPortrait();
                        if (!secondBean.getPortrait().startsWith("http")) {
                            url = "http://www.photos.example:8077/uploads/" + url;
                        }
                        Picasso.with(getContext())
                                .load(url)
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.mipmap.place_holder_img_180x180)
                                .error(R.mipmap.place_holder_img_180x180)
                                .into(imgHeadSecond);
                        String nickName = secondBean.getNickName();
                        if (nickName.length() > 6)
                            nickName = nickName.substring(0, 6) + "...";
                        tvNameSecond.setText(nickName);
                        tvGradeSecond.setText("LV." + secondBean.getGrade());
                        tvMoneySecond.setText("" + secondBean.getData());

                        datalist.remove(0);

                        if (type == 1) {
                            tvMoneySecond.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag_money, 0, 0, 0);
                        } else if (type == 2) {
                            tvMoneySecond.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag, 0, 0, 0);
                        } else {
                            tvMoneySecond.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_agree, 0, 0, 0);
                        }
                    }

                    if(sizeNumber >=4){
                        //显示第三名
                        tvMoneyThird.setVisibility(View.VISIBLE);
                        imgThirdIc.setVisibility(View.VISIBLE);
                        //更新 數據
                        RankBean thirdBean = datalist.get(0);
                        String url = thirdBean.getPortrait();
                        if (!thirdBean.getPortrait().startsWith("http")) {
                            url = "http://www.photos.example:8077/uploads/" + url;
                        }
                        Picasso.with(getContext())
                                .load(url)
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.mipmap.place_holder_img_180x180)
                                .error(R.mipmap.place_holder_img_180x180)
                                .into(imgHeadThird);
                        String nickName = thirdBean.getNickName();
                        if (nickName.length() > 6)
                            nickName = nickName.substring(0, 6) + "...";
                        tvNameThird.setText(nickName);
                        tvGradeThird.setText("LV." + thirdBean.getGrade());
                        tvMoneyThird.setText("" + thirdBean.getData());
                        datalist.remove(0);
                        if (type == 1) {
                            tvMoneyThird.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag_money, 0, 0, 0);
                        } else if (type == 2) {
                            tvMoneyThird.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_rank_tag, 0, 0, 0);
                        } else {
                            tvMoneyThird.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_agree, 0, 0, 0);
                        }
                    }
                }else{
                    // Pages after the first lose their first entry, the user's own rank, only when
                    // the user is logged in.
                    if(AccountManager.isLogin()){
                        datalist.remove(0);
                    }
                }

                //添加新数据
                rankAdapter.addDataList(datalist);
                //更新页数
                totalPageNum = totalPage;
            }

            rankOfGetSlideLy.setLoadingComplete();
        }
    }


    /**
     * RankFragment_ViewBinding.unbind sets rankOfGetSlideLy to null, so this check lets the
     * callback arrive after the views are released.
     */
    @Override
    public void getDataComplete() {
        if(rankOfGetSlideLy != null){
            rankOfGetSlideLy.setLoadingComplete();
        }
    }

    /**
     * Releases the presenter before the fragment itself is destroyed. presenter is assigned in
     * initialView, so this assumes initialView ran.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
