package cn.rennetia.youxiang.ui.circle.contract;

import android.support.v4.view.ViewPager;

import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.bean.CircleDetailBean;
import cn.rennetia.youxiang.model.bean.CircleDetailCommentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记圈详情页面
 */

public interface CircleDetailContract {

	/**
	 * Actions implemented by CircleDetailPresenter and called by the screen. In loadComments, page
	 * is a numeric string and isRefresh true replaces the list while false appends. In addComment,
	 * the second argument is a type: "1" comments, "2" replies.
	 */
	interface View2 extends Validatable {

		/**
		 * 加载评论列表
		 *
		 * @param page
		 * @param objectId
		 * @param isRefresh
		 */
		void loadComments(String page, String objectId, boolean isRefresh);

		/**
		 * 添加评论
		 *
		 * @param content
		 * @param type
		 * @param ObjectId
		 */
		void addComment(String content, String type, String ObjectId);

		/**
		 * 设置游记圈详情
		 *
		 * @param id
		 */
		void loadMoodDetail(String id);

		/**
		 * 游记图片
		 *
		 * @param viewPager
		 * @param photoUrls
		 * @param position
		 * @param picCount
		 */
		void setupPhotoPager(ViewPager viewPager, ArrayList<String> photoUrls, int position, int picCount);

		/**
		 * 修改 发表照片
		 *
		 * @param selectPos
		 * @param picCount
		 */
		void setPhotoPosition(int selectPos, int picCount);


	}

	/**
	 * Callbacks the screen implements. The presenter calls them only while isActive() is true.
	 * setPageIndex receives the next page to request, not the page just shown.
	 */
	interface Presenter extends BaseView<View2> {

		/**
		 * 设置游记圈详情
		 *
		 * @param bean
		 */
		void showMoodDetail(CircleDetailBean bean);

		/**
		 * 设置游记圈评论
		 *
		 * @param commentList
		 */
		void showComments(List<CircleDetailCommentListBean.Result> commentList);

		/**
		 * 设置加载评论 分页总条目数
		 *
		 * @param totalcount
		 */
		void setTotalCount(int totalcount);

		/**
		 * 评论
		 */
		void setEmptyState(boolean state);

		/**
		 * 设置游记图片
		 *
		 * @param selectPosition
		 * @param picCount
		 */
		void showPhotoPage(int selectPosition, int picCount);

		/**
		 * @param pageIndex
		 */
		void setPageIndex(int pageIndex);

		/**
		 * 增加评论
		 *
		 * @param newComment
		 */
		void addComment(CircleDetailCommentListBean.Result newComment);

		/**
		 * 评论完成
		 */
		void onCommentAdded();

		/**
		 * @param commentList
		 */
		void appendComments(List<CircleDetailCommentListBean.Result> commentList);

		/**
		 * 回复讨论
		 *
		 * @param reply
		 */
		void addReply(CircleDetailCommentListBean.Result.ReplyList reply);

		/**
		 * 网络加载失败
		 */
		void onLoadFailed();
	}

}
