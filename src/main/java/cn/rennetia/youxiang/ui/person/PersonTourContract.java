package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.community.bean.TourBean;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonTourContract {
    interface V {

        void showTour(List<TourBean> tour, boolean refresh);

        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();

        /**
         * 删除游记成功
         * @param position
         */
        void deleteSuccess(int position);
        void likeTourSuccess(int position);
    }

    interface P {

        void getTour(String userID,String token, boolean isRefresh);

        /**
         * 删除一条游记
         * @param userID
         * @param token
         * @param travelnotesId 游记ID
         */
        void deleteTour(String userID, String token, String travelnotesId, int position);

        /**
         * 游记点赞
         * @param userID
         * @param token
         * @param travelnoteId
         */
        void likeTour(String userID, String token, String travelnoteId , int position);

        /**
         * 游记点举报
         * @param userID
         * @param token
         * @param travelnoteId
         */
        void reportTour(String userID, String token, String travelnoteId);

        void onDestroy();
    }

    interface M {
        void getTour(String userID,String token,int page, AbsCallback callback);

        /**
         * 删除一条游记
         * @param userID
         * @param token
         * @param travelnotesId 游记ID
         * @param callback
         */
        void deleteTour(String userID, String token, String travelnotesId, AbsCallback callback);


        /**
         * 游记点赞
         * @param userID
         * @param token
         * @param travelnoteId
         * @param callback
         */
        void likeTour(String userID, String token, String travelnoteId , AbsCallback callback);

        /**
         * 游记点举报
         * @param userID
         * @param token
         * @param travelnoteId
         * @param callback
         */
        void reportTour(String userID, String token, String travelnoteId , AbsCallback callback);
    }
}
