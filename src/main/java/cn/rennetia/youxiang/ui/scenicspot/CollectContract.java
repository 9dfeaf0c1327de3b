/*
 * Keeps a static list of views that want to hear when an item's collect state changes, and offers
 * a helper that applies such a change to a list adapter. A view registers and unregisters itself.
 * notify calls onObjectCollectStatusChanged on each registered view in registration order. A view
 * can pass that call on, with its adapter, to the static helper of the same name.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectContract {
    public static final int TYPE_STRAREGY = 1;
    public static final int TYPE_SCENIC_SPOT = 2;

    /**
     * Created on the first register; it holds each registered view until unregister removes it.
     */
    private static List<CollectContract.View> viewList;

    public static void register(CollectContract.View listener) {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }

        // Registering the same view twice adds it only once, so notify calls it once.
        if (!viewList.contains(listener)) {
            viewList.add(listener);
        }
    }

    public static void unregister(CollectContract.View listener) {
        if (viewList != null) {
            viewList.remove(listener);
        }
    }

    public static void notify(int type, String objectId, boolean checked) {
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).onObjectCollectStatusChanged(type, objectId, checked);
            }
        }
    }

    public static void onObjectCollectStatusChanged(int type, String objectId, boolean checked,
            ListRecyclerView.BaseAdapter adapter) {
        // Only the first item's class is checked before every item is cast, and the search stops
        // at the first item whose id equals objectId; for example, type 2 with an adapter of
        // StrategyBean items changes nothing.
        if (adapter == null || adapter.getItemCount() == 0) return;

        if (type == TYPE_STRAREGY) {
            if (adapter.getItem(0) instanceof StrategyBean) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    StrategyBean strategyBean = (StrategyBean) adapter.getItem(i);
                    if (strategyBean.getId().equals(objectId)) {
                        strategyBean.setHeartChecked(checked);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

        } else if (type == TYPE_SCENIC_SPOT) {
            if (adapter.getItem(0) instanceof ScenicSpot) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ScenicSpot scenicSpot = (ScenicSpot) adapter.getItem(i);
                    if (scenicSpot.getId().equals(objectId)) {
                        scenicSpot.setHeartChecked(checked);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    public interface Presenter {
        void onDestroy();

        void collect(int requestCode, int type, String objectId);

        void cancelCollection(int requestCode, int type, String objectId);
    }

    public interface View {
        void onCollectedSuccess(int requestCode, int type, boolean isCancel);

        void onCollectedFailure(int requestCode, int code, int type, boolean isCancel);

        void onObjectCollectStatusChanged(int type, String objectId, boolean checked);
    }
}
