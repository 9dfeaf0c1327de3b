/*
 * Groups the comment type codes with the view and presenter interfaces for two screens: one that
 * pages through a target's comments, and one that publishes a comment or a reply.
 */
package cn.rennetia.youxiang.ui.comment;

import java.util.List;

public class CommentContract {

    /**
     * Type codes passed as commentType together with a target id, to say what kind of item the
     * comments belong to.
     */
    public static final int TYPE_STRAREGY = 1;//攻略
    public static final int TYPE_SCENIC_SPOT = 2;//景点
    public static final int TYPE_NEWS = 3;//资讯
    public static final int TYPE_WORKS = 4;//微源作品
    public static final int TYPE_ROOM = 5;//房间
    public static final int TYPE_FOOD = 6;//美食
    public static final int TYPE_SPECIALTY_PRODUCT = 7;//特色商品
    public static final int TYPE_GAME = 8;//游戏
    public static final int TYPE_TOUR_CIRCLE = 9;//趣游圈
    public static final int TYPE_HOTEL = 10;//周边-酒店

    public interface ListView {
        /**
         * @param listData  评论列表
         * @param total     评论数
         * @param isRefresh 下拉刷新还是加载更多
         */
        void onCommentListFetched(List<CommentBean> listData, int total, boolean isRefresh);
    }

    public interface ListPresenter {

        /**
         * <h3>设置评论类型及目标Id</h3>
         * 此方法必须先被调用
         *
         * @param targetId    目标Id
         * @param commentType 评论类型
         */
        void setCommentType(String targetId, int commentType);

        void refreshComments();

        void loadMoreComments();

        void onDestroy();

        String getTargetId();

        int getCommentType();
    }

    public interface View {
        String getTargetId();

        int getCommentType();

        String getOrderId();

        void onCommentSuccess();

        void onCommentFailure();
    }

    /**
     * publishToPlayer sends the content as a reply aimed at replyPlayerId; both publish methods
     * take the plain text.
     */
    public interface Presenter {

        void publish(String content);

        void publishToPlayer(String content, String replyPlayerId);

        void onDestroy();
    }
}
