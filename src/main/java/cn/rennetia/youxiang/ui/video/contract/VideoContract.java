/*
 * Groups the two interfaces of the video-detail screen. Presenter is the display side: it receives
 * the parsed detail, title with comment count, the wonderful list and a saved-comment signal.
 * Through BaseView it also supplies the getContext that VideoPresenter uses. View2 is the request
 * side, with one method per server call.
 */
package cn.rennetia.youxiang.ui.video.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.VideoDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;

public class VideoContract {

    public interface Presenter extends BaseView<View2> {
        void showVideoDetail(VideoDetailInfo videoInfo);

        void showTitleAndCommentNum(String title, String commentNum);

        void showWonderfulList(WonderfulList wonderfulList);

        void onCommentSaved();

    }

    /**
     * Each method starts one request, and its result comes back through Presenter's show methods
     * or onCommentSaved.
     */
    public interface View2 extends Validatable {
        void loadWonderfulComments(WonderfulCommentInfo commentReplyInfo);

        void loadVideoDetail(VideoDetailInfo videoDetailInfo);

        void addComment(CommentInfo commentInfo);

        void addCommentReply(CommentInfo commentInfo);
    }
}
