/*
 * Drives the circle detail screen. It posts signed requests for the mood's details, a page of its
 * comments, a new comment or a reply, and routes each server callback back to the screen held in
 * view. Responses arrive through the SimpleRequestApi methods, which tell endpoints apart by
 * comparing the callback URL with the same ServerConfig.buildUrl strings used when sending.
 * Comment paging lives in pageIndex and isRefresh: loadComments sets them before the request and
 * the list callback reads them afterwards. Calls into the screen are guarded by canProceed, so a
 * detached screen is skipped.
 */
package cn.rennetia.youxiang.ui.circle.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.AddComment;
import cn.rennetia.youxiang.model.AddCommentReplay;
import cn.rennetia.youxiang.model.CircleDetailCommontList;
import cn.rennetia.youxiang.model.GetCircleDetail;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CircleDetailBean;
import cn.rennetia.youxiang.model.bean.CircleDetailCommentListBean;
import cn.rennetia.youxiang.ui.circle.contract.CircleDetailContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * 游记圈详情
 */

public class CircleDetailPresenter implements SimpleRequestApi, CircleDetailContract.View2 {

	/**
	 * Sent as the pagesize parameter, so each comment page request asks for ten entries.
	 */
	private static final String PAGE_SIZE = "10";

	/**
	 * The screen this presenter feeds; it may be null, which canProceed checks before any use.
	 */
	private CircleDetailContract.Presenter view;
	/**
	 * Request objects are reused across calls, and each call overwrites their fields before
	 * posting.
	 */
	private GetCircleDetail detailRequest = new GetCircleDetail();
	private CircleDetailCommontList commentRequest = new CircleDetailCommontList();
	private String moodId;
	private String objectId;
	/**
	 * Page number for comment paging. loadComments sets it from the page string, and each
	 * successful list response adds one before reporting it to the screen.
	 */
	private int pageIndex = 1;
	private int commentCount = 0;
	private int replyCount = 0;
	/**
	 * Set by loadComments and read when the list response or failure arrives: true replaces the
	 * shown list, false appends to it.
	 */
	private boolean isRefresh = false;
	private AddComment addCommentRequest = new AddComment(); //添加评论
	private AddCommentReplay addReplyRequest = new AddCommentReplay();

	public CircleDetailPresenter(CircleDetailContract.Presenter view) {
		this.view = view;
	}

	/**
	 * Checks if view is alive
	 *
	 * @return boolean value for view state
	 */
	@Override
	public boolean canProceed() {
		// A missing screen and an inactive one both stop requests and callbacks.
		return view != null && view.isActive();
	}

	/**
	 * 设置游记图片
	 *
	 * @param viewPager
	 * @param photoUrls
	 * @param selectPosition
	 * @param photoCount
	 */
	@Override
	public void setupPhotoPager(ViewPager viewPager, final ArrayList<String> photoUrls, int selectPosition, final int photoCount) {
		if (canProceed()) {
			viewPager.setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					// The page count comes from photoCount, not the list size. photoCount must not
					// exceed photoUrls.size(), or instantiateItem would index past the list.
					return photoCount;
				}

				@Override
				public boolean isViewFromObject(View view, Object object) {
					// instantiateItem returns the page view itself as the page key, so identity
					// comparison is enough.
					return view == object;
				}

				@Override
				public Object instantiateItem(ViewGroup container, final int position) {
					// Inflated without a parent and then added to the container by hand;
					// destroyItem removes that same view.
					View pageView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_circle_detail_photo, null);
					ImageView imageView = (ImageView) pageView.findViewById(R.id.phtoto_view);
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					ImageLoader.loadImage(view.getContext(), photoUrls.get(position), imageView, R.color.colorEFEFEF, R.color.colorEFEFEF);
					container.addView(pageView);
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Opens the browser with a 1-based index. Tapping the first page
							// (position 0) sends current 1 with the total and type 1.
							openPhotoBrowser(photoUrls, position + 1, photoCount, 1);
						}
					});

					return pageView;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object object) {
					container.removeView((View) object);
				}
			});
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					if (canProceed()) {
						// Converts to 1-based for the screen; for example, selecting position 2 of
						// 5 shows page 3 of 5.
						view.showPhotoPage(position + 1, photoCount);
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
	}

	/**
	 * 游记图片放大展示
	 *
	 * @param selectPic
	 * @param current
	 * @param total
	 * @param transType
	 */
	private void openPhotoBrowser(ArrayList<String> selectPic, int current, int total, int transType) {
		// Packs position, total, type and the picture list into one bundle that is handed to the
		// router under the key "bundle".
		Bundle bundle = new Bundle();
		bundle.putInt("current", current);
		bundle.putInt("total", total);
		bundle.putInt("type", transType);
		bundle.putStringArrayList("picList", selectPic);
		RouterUtils.navigate("/app/ViewPagerPicBrowseActivity", "bundle", bundle);
	}


	/**
	 * 改变游记图片
	 *
	 * @param selectPosition
	 * @param photoCount
	 */
	@Override
	public void setPhotoPosition(int selectPosition, int photoCount) {
		if (canProceed()) {
			view.showPhotoPage(selectPosition, photoCount);
		}
	}

	/**
	 * 游记圈详情
	 *
	 * @param momId
	 */
	@Override
	public void loadMoodDetail(String momId) {
		if (canProceed()) {
			// The id is written into the reused request before posting; the response is handled in
			// requestWithParam.
			this.detailRequest.request.id = momId;
			ApiClient.postSignedDefault(ServerConfig.buildUrl("touristmood/getTouristMoodDetails"), detailRequest.request.toMap(), this, view.getContext());
		}

	}

	/**
	 * 加载评论列表
	 *
	 * @param page
	 * @param objectId
	 * @param refresh
	 */
	@Override
	public void loadComments(String page, String objectId, boolean refresh) {
		// Stored before the canProceed check, so the next list callback sees these values even if
		// this request is not sent.
		this.objectId = objectId;
		this.isRefresh = refresh;
		// A blank page leaves pageIndex unchanged. Otherwise it takes the number: page "3" sets
		// pageIndex 3, and the success callback then reports 4.
		if (StringUtils.isNotBlank(page)) {
			this.pageIndex = Integer.parseInt(page);
		}
		if (canProceed()) {
			this.commentRequest.request.page = page;
			this.commentRequest.request.pagesize = PAGE_SIZE;
			this.commentRequest.request.objectId = objectId;
			ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"), commentRequest.request.toMap(), this, view.getContext());
		}
	}

	/**
	 * 添加评论 type：1：评论2：回复
	 *
	 * @param content
	 * @param type
	 * @param ObjectId
	 */
	@Override
	public void addComment(String content, String type, String ObjectId) {
		if (canProceed()) {
			// Blank content never reaches the server; the screen shows the not-null message
			// through onFailure instead.
			if (StringUtils.isBlank(content)) {
				view.onFailure(view.getContext().getString(R.string.toast_comment_not_null));
			} else {
				//添加评论
				if (TextUtils.equals("1", type)) {
					addCommentRequest.request.userId = UserSession.getUid(view.getContext());
					addCommentRequest.request.objectId = ObjectId;
					addCommentRequest.request.objectType = "3";
					addCommentRequest.request.content = content;
					addCommentRequest.request.images = "";
					ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"), addCommentRequest.request.toMap(), this, view.getContext());
				} else if (TextUtils.equals("2", type)) {
					//回复
					addReply(content, ObjectId);
				}
			}
		}
	}

	/**
	 * 添加评论回复
	 */
	private void addReply(String content, String ObjectId) {
		// Replies also go through a login check that casts the screen's context to Activity, so
		// the screen must supply an Activity context; request code 102 is passed to that check.
		if (canProceed() && UserSession.checkLogin((Activity) view.getContext(), 102)) {
			//发表讨论
			addReplyRequest.request.userId = UserSession.getUid(view.getContext());
			addReplyRequest.request.id = ObjectId;
			addReplyRequest.request.content = content;
			addReplyRequest.request.images = "";
			ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"), addReplyRequest.request.toMap(), this, view.getContext());
		}
	}


	@Override
	public void requestWithCallback(String url, Request callback) {
	}

	/**
	 * 服务器请求成功后，回调返回的数据
	 *
	 * @param url
	 * @param obj
	 */
	@Override
	public void requestWithParam(String url, String obj) {
		// Each branch matches the callback URL against a rebuilt endpoint URL; a URL matching none
		// of them is ignored.
		if (TextUtils.equals(ServerConfig.buildUrl("touristmood/getTouristMoodDetails"), url)) {
			//数据回显
			Logger.debug("onSuccess", obj);
			CircleDetailBean detail = JSON.parseObject(obj, CircleDetailBean.class);
			if (canProceed()) {
				view.showMoodDetail(detail);
			}
		} else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"), url)) {
			Logger.debug("comment ----> onSuccess", obj);
			CircleDetailCommentListBean commentPage = JSON.parseObject(obj, CircleDetailCommentListBean.class);
			Logger.debug("评论总条数", commentPage.totalcount);
			// Counts the page as loaded even if the screen has gone, so pageIndex keeps pace with
			// the pages fetched.
			pageIndex++;
			if (canProceed()) {
				// A total of zero or less marks the list empty; any positive total clears the
				// empty state.
				if (commentPage.totalcount > 0) {
					view.setEmptyState(false);
				} else {
					view.setEmptyState(true);
				}
				//加载新数据
				view.setTotalCount(commentPage.totalcount);
				view.setPageIndex(pageIndex);
				Logger.debug("总条目数", commentPage.totalcount);
				// isRefresh from the last loadComments call decides whether this page replaces the
				// shown comments or is added below them.
				if (isRefresh) {
					//刷新 first data
					view.showComments(commentPage.result);
				} else {
					Logger.debug("增加了条目数", commentPage.result.size());
					//上拉加载更多
					view.appendComments(commentPage.result);
				}
			}
		} else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), url)) {
			Logger.debug("评论成功", obj);
			if (canProceed()) {
				view.setEmptyState(false);
				view.onCommentAdded();
				// The body is parsed as the new comment and added only when one came back; either
				// way the screen has already been told the comment was posted.
				if (obj != null) {
					CircleDetailCommentListBean.Result newComment = JSON.parseObject(obj, CircleDetailCommentListBean.Result.class);
					view.addComment(newComment);
				}
			}
		} else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), url)) {
			Logger.debug("回复成功", obj);
			if (canProceed()) {
				view.onCommentAdded();
				view.setEmptyState(false);
				if (obj != null) {
					// A reply body is parsed as a single reply item, not as a whole comment.
					CircleDetailCommentListBean.Result.ReplyList newReply = JSON.parseObject(obj, CircleDetailCommentListBean.Result.ReplyList.class);
					view.addReply(newReply);
				}
			}
		}
	}


	/**
	 * 服务器返回失败状态时的回调.
	 *
	 * @param url
	 * @param statusMessage
	 */
	@Override
	public void requestSimple(String url, SimpleResponse statusMessage) {
		Logger.debug("onFail", statusMessage);
		// Only a failed comment-list request changes the screen; failures of the other endpoints
		// are only logged.
		if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"), url)) {
			if (canProceed()) {
				view.setEmptyState(true);
				// The list is marked empty in every case, but onLoadFailed is shown only for a
				// refresh, so a failed load-more gets no failure view.
				if (isRefresh) {
					view.onLoadFailed();
				}
			}
		}
	}

	/**
	 * 请求出错后回调结果.
	 */
	@Override
	public void requestWithResult(String url, Response error) {
		Logger.debug("onError", error);
		// Handles a transport error on the comment list the same way requestSimple handles a
		// server failure status.
		if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"), url)) {
			if (canProceed()) {
				view.setEmptyState(true);
				if (isRefresh) {
					view.onLoadFailed();
				}
			}
		}
	}

	@Override
	public void onFailure(String ex) {
	}
}
