/*
 * Shows the user's own tour posts and handles liking, reporting, commenting on, deleting and
 * posting them. Refresh and load-more fetch posts through PersonTourPresenter, which reports back
 * through showTour, deleteSuccess and likeTourSuccess. The activity is itself the adapter's
 * journey listener, so row actions arrive through its journey callbacks and are passed on to the
 * presenter. Posting starts from the floating button: a dialog offers camera or gallery,
 * PhotoFetchHelper returns the image path, and WriteTourCircleActivity opens with that path. A
 * successful post reloads the list.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.comment.CommentListActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteTourCircleActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityAdapter;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.person.PersonTourContract;
import cn.rennetia.youxiang.ui.person.p.PersonTourPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.NormalDialog;

import java.util.List;

public class PersonTourActivity extends BaseSearchListActivity implements PersonTourContract.V, CommunityAdapter.OnJourneyListener {

    private PersonTourContract.P mPresenter;
    /**
     * Request code for the post screen; a RESULT_OK under this code reloads the list.
     */
    public static final int REQUEST_CODE_ADD = 0;

    private CommunityAdapter mAdapter;
    /**
     * The photo helper and the choice dialog are created on the first floating-button click and
     * reused on every click after that.
     */
    private PhotoFetchHelper mPhotoFetchHelper;
    private ChoosePhotoDialog mDialog;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        mAdapter = new CommunityAdapter(this, true, false);
        // Uses the first community view type, with this activity receiving the like, report,
        // comment and delete events.
        mAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_FIRST);
        mAdapter.setOnJourneyListener(this);
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView rvList) {
        toolbar.setCenterTitle(R.string.commutity_navigation_tour_txt);
        showTopSearchBar(false);
        showBackNavigation();
        PersonUtil.editFloatingButton(this, btnFloatingSearch, R.string.person_tour_floating_edit, R.mipmap.ic_camera_floating);
        rvList.setDivider(null, 0);
        mPresenter = new PersonTourPresenter(this);
        refreshLayout.performRefresh();
    }

    @Override
    public void onFloatingSearchBtnClick(FontTextView view) {
        super.onFloatingSearchBtnClick(view);

        if (mPhotoFetchHelper == null) {
            mPhotoFetchHelper = new PhotoFetchHelper(this, fetchHelperCallback);
        }
        if (mDialog == null) {
            mDialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        }
        // The camera/gallery listener is set again on each click. Both choices go through the
        // single helper, so both end in fetchHelperCallback.
        mDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    mPhotoFetchHelper.fetchImageByCamera();
                } else {
                    mPhotoFetchHelper.fetchImageByGallery();
                }
            }
        });
        mDialog.show();

    }

    /**
     * Once an image is picked, its path is passed to the post screen under TYPE_CHOOSE_PHOTO_PATH.
     * The bitmap and the crop flag are not used here.
     */
    private PhotoFetchHelper.CallBack fetchHelperCallback = new PhotoFetchHelper.CallBack() {
        @Override
        public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
            Intent intent = new Intent(PersonTourActivity.this, WriteTourCircleActivity.class);
            intent.putExtra("TYPE_CHOOSE_PHOTO_PATH", path);
            startActivityForResult(intent, REQUEST_CODE_ADD);
        }
    };


    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getTour(AccountManager.getUid(), AccountManager.getToken(), true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        mPresenter.getTour(AccountManager.getUid(), AccountManager.getToken(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful post, the list is reloaded with refresh set to true, so the old rows
        // are cleared first.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            mPresenter.getTour(AccountManager.getUid(), AccountManager.getToken(), true);
        }
        // Every result is also passed to the helper once it exists, including results from the
        // post screen. Before the first floating-button click there is no helper, so nothing is
        // forwarded.
        if (mPhotoFetchHelper != null) {
            mPhotoFetchHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void showTour(List<TourBean> data, boolean refresh) {
        // Replies are skipped once the activity is destroyed. A refresh clears the list first,
        // null data adds nothing, and the list is redrawn in either case.
        if (!isDestroyed()) {
            if (refresh) {
                mAdapter.getListData().clear();
            }
            if (null != data) {
                mAdapter.getListData().addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row at the position that was sent with the delete request.
        mAdapter.getListData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeTourSuccess(int position) {
        // The adapter updates the like state of the row at this position itself.
        mAdapter.setLikeSuccess(position);
    }

    @Override
    public void onLikeJourney(String id, int position) {
        mPresenter.likeTour(AccountManager.getUid(), AccountManager.getToken(), id, position);
    }

    @Override
    public void onReportJourney(String journeyId) {

        mPresenter.reportTour(AccountManager.getUid(), AccountManager.getToken(), journeyId);
    }

    @Override
    public void onClickItemComment(int position) {
        // The row is cast to TourBean. Its id and the tour-circle comment type tell the comment
        // list which comments to show. Request code 32 is not matched in onActivityResult; that
        // result is only forwarded to the photo helper, if one exists.
        TourBean tourBean = (TourBean) mAdapter.getListData().get(position);
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("COMMENT_TARGET_ID",tourBean.getId());
        intent.putExtra("COMMENT_TYPE", CommentContract.TYPE_TOUR_CIRCLE);
        startActivityForResult(intent,32);
    }

    @Override
    public void onDeleteJourney(int position, final String journeyId) {
        // The delete request is sent only on confirmation, with the current account's uid and
        // token, the post id and the row position. That position later comes back through
        // deleteSuccess.
        String title = getString(R.string.person_tour_delete_dialog_title);
        final NormalDialog dialog = NormalDialog.newInstance(title);
        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Account account = AccountManager.getAccount();
                mPresenter.deleteTour(account.getUid(), account.getToken(), journeyId, position);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog_delete");

    }
}
