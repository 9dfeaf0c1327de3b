/*
 * Shows one list of the signed-in user's collections, either scenic spots or strategies, chosen by
 * the ARG_TYPE argument given to newInstance. onCreateAdapter reads that type and builds only the
 * matching adapter, so the other adapter field stays null for the fragment's life. initialView
 * creates the list presenter and the collect presenter and starts a refresh. Refresh and load-more
 * ask PersonCollectPresenter for the current account's data, which comes back through
 * showScenicSpot or showStrategy. Collect toggles from either list go through CollectPresenter:
 * its results appear as short toasts, and its status broadcasts update the adapter that holds that
 * kind of object.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListFragment;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityAdapter;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.person.PersonCollectContract;
import cn.rennetia.youxiang.ui.person.p.PersonCollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.ScenicSpotAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class PersonCollectFragment extends BaseListFragment implements PersonCollectContract.V,
        CollectContract.View, ImageW32StyleViewHolder.OnCollectChangedListener {
    /**
     * Key for the list type in the fragment arguments; a value other than the two TYPE_ constants
     * leaves the fragment with no adapter and no data requests.
     */
    public static final String ARG_TYPE = "arg_type";
    public static final int TYPE_SCENIC_SPOT = 0;
    public static final int TYPE_STRATEGY = 1;

    private PersonCollectContract.P mPresenter;
    private CommunityAdapter strategyAdapter;
    private ScenicSpotAdapter scenicSpotAdapter;
    private int type;
    private CollectContract.Presenter mCollectPresenter;
    /**
     * Set to the tapped strategy's position each time collectStrategy runs; -1 until the first
     * tap.
     */
    private int mCollectPosition = -1;

    /**
     * Passes the type through the arguments Bundle rather than a field, so it is read back from
     * getArguments in onCreateAdapter.
     */
    public static PersonCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        PersonCollectFragment fragment = new PersonCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        // initialView, getDataByType and onItemClick all branch on this field, so every later step
        // follows the type chosen here.
        type = getArguments().getInt(ARG_TYPE);
        if (type == TYPE_SCENIC_SPOT) {
            scenicSpotAdapter = new ScenicSpotAdapter();
            scenicSpotAdapter.setOnCollectCheckChangedListener(this);
            return scenicSpotAdapter;
        } else if (type == TYPE_STRATEGY) {
            strategyAdapter = new CommunityAdapter(getContext(), true, false);
            strategyAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_SCEND);
            strategyAdapter.setOnStrategyListener(new OnStrategyClickItemImpl());
            return strategyAdapter;
        } else {
            return null;
        }
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        super.initialView(view, instanceBundle);
        mPresenter = new PersonCollectPresenter(this);
        mCollectPresenter = new CollectPresenter(this);

        // Strategy cards are shown without dividers; scenic spot rows get a thin divider in the
        // common divider color.
        if (type == TYPE_STRATEGY) {
            listRecyclerView.setDivider(null, 0);
        } else if (type == TYPE_SCENIC_SPOT) {
            int margin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
            ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.common_divider));
            // The inset shortens the divider by the 15dp margin on both the left and the right, so
            // it stops short of the list edges.
            InsetDrawable inset = new InsetDrawable(drawable, margin, 0, margin, 0);
            listRecyclerView.setDivider(inset, getResources().getDimensionPixelOffset(R.dimen.common_divider_height));
        }
        refreshLayout.performRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // true makes the presenter's result replace the list; onLoadingMore passes false so the
        // next page is appended.
        getDataByType(true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        getDataByType(false);
    }

    private void getDataByType(boolean isRefresh) {
        // Both list types use the same account uid and token; a type that matches neither constant
        // sends no request.
        Account account = AccountManager.getAccount();
        if (type == TYPE_SCENIC_SPOT) {
            mPresenter.getScenicSpot(account.getUid(), account.getToken(), isRefresh);
        } else if (type == TYPE_STRATEGY) {
            mPresenter.getStrategy(account.getUid(), account.getToken(), isRefresh);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover a fragment that is destroyed before initialView has created the
        // presenters.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

        if (mCollectPresenter != null) {
            mCollectPresenter.onDestroy();
        }
    }

    @Override
    public void showScenicSpot(List<ScenicSpot> data, boolean isRefresh) {
        // Results that arrive after the view is destroyed are dropped, so the adapter of a
        // torn-down view is left alone.
        if (!isDestroyView()) {
            if (isRefresh) {
                // A refresh replaces the whole list through setData; load-more appends the page
                // through addData.
                scenicSpotAdapter.setData(data);
            } else {
                scenicSpotAdapter.addData(data);
            }
            scenicSpotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStrategy(List<StrategyBean> data, boolean isRefresh) {
        if (!isDestroyView()) {
            if (isRefresh) {
                // Strategies are edited through the adapter's own backing list: a refresh clears
                // it first, and a non-null page is then appended.
                strategyAdapter.getListData().clear();
            }
            if (data != null) {
                strategyAdapter.getListData().addAll(data);
                strategyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新收藏状态
     */
    @Override
    public void onObjectCollectStatusChanged(int objectType, String objectId, boolean collectState) {
        // Hands the id and the new state to CollectContract's shared helper, together with the
        // adapter that holds that object type.
        if (objectType == CollectContract.TYPE_STRAREGY) {
            CollectContract.onObjectCollectStatusChanged(objectType, objectId, collectState, strategyAdapter);
        } else if (objectType == CollectContract.TYPE_SCENIC_SPOT) {
            CollectContract.onObjectCollectStatusChanged(objectType, objectId, collectState, scenicSpotAdapter);
        }
    }


    //攻略收藏事件回调
    public class OnStrategyClickItemImpl implements CommunityAdapter.OnStrategyListener {

        @Override
        public void collectStrategy(int position) {
            // The item's stored collect flag decides the direction: not yet collected sends a
            // collect request, already collected sends a cancel. Strategy requests use request
            // code 0 and scenic spot requests use 1, but the result callbacks do not branch on
            // that code.
            StrategyBean strategyBean = (StrategyBean) strategyAdapter.getItem(position);
            mCollectPosition = position;

            if (!strategyBean.getCollectBool()) {
                mCollectPresenter.collect(0, CollectContract.TYPE_STRAREGY, strategyBean.getId());
            } else {
                mCollectPresenter.cancelCollection(0, CollectContract.TYPE_STRAREGY, strategyBean.getId());
            }
        }

        @Override
        public void deleteStrategy(int position, String strategyId) {

        }
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
        // isCancel alone picks the message, so both lists and both request codes share the same
        // success and failure toasts.
        T.showShort(isCancel ? R.string.community_collect_cancelsuccess : R.string.community_collect_success);
    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
        T.showShort(isCancel ? R.string.community_collect_cancelfail : R.string.community_collect_fail);
    }

    /**
     * 列表收藏按钮回调
     *
     * @param checked
     * @param position
     * @return
     */
    @Override
    public boolean onCollectChanged(boolean checked, int position) {
        // Unlike the strategy path, the direction here follows the button's new checked value
        // rather than a flag stored on the item.
        ScenicSpot spot = scenicSpotAdapter.getItem(position);
        if (checked) {
            mCollectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, spot.getId());
        } else {
            mCollectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, spot.getId());
        }
        return false;
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        Intent intent;
        // Scenic spot details receive only the id under "scenic_spot_id"; strategy details receive
        // the id under "ACTION_STRATEGY_ID" and the cover image under "coverImage".
        switch (type) {
            case TYPE_SCENIC_SPOT:
                intent = new Intent(getActivity(), ScenicSpotDetailActivity.class);
                intent.putExtra("scenic_spot_id", scenicSpotAdapter.getItem(position).getId());
                startActivity(intent);
                break;
            case TYPE_STRATEGY:
                intent = new Intent(getActivity(), StrategyDetailActivity.class);
                String strategyId = ((StrategyBean) strategyAdapter.getItem(position)).getId();
                intent.putExtra("ACTION_STRATEGY_ID", strategyId);
                intent.putExtra("coverImage", ((StrategyBean) strategyAdapter.getItem(position)).getImage());
                startActivity(intent);
                break;
        }
    }

}
