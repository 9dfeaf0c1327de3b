/*
 * Pairs a paged discussion list for one scenic spot with its presenter: start, refresh and
 * loadMore fetch pages, and save posts content.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.scenicspot.bean.Discuss;

import java.util.List;

public class DiscussContract {
    public interface Presenter {
        void start(String scenicSpotId);

        void refresh();

        void loadMore();

        void save(String content);
    }

    public interface View {
        void onDiscussSaved(boolean success);

        void onDiscussListFetched(List<Discuss> discussObjects, boolean isRefresh);
    }
}
