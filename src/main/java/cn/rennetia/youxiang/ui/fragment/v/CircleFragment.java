/*
 * Shows the circle list, where users refresh posts, type comments and publish new posts with
 * photos. The list logic lives in a CircleViewImpl held in a static field. It is created in
 * initData and recreated in onResume or onActivityResult if the field is null. The fragment
 * forwards clicks, permission results and activity results to it, and it calls back through the
 * show and hide methods here. Storage and camera access go through runtime-permission callbacks
 * that open the album or the camera once granted, and after a post is published a static Handler
 * reloads the first page half a second later.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.CircleListAdapter;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.KeyboardUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.refresh.HomePageHeaderView;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.ui.fragment.circle.CircleViewImpl;
import cn.rennetia.youxiang.ui.fragment.contract.CircleContract;
import cn.rennetia.youxiang.ui.main.v.MainActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RuntimePermissions
public class CircleFragment extends BaseFragment implements CircleContract.CirclePresenter {

    private static final String TAG = "CircleFragment";
    /**
     * A single instance per process, created by the first getInstance call and returned by every
     * later one; creation does no locking.
     */
    private static CircleFragment instance;
    /**
     * Static so that the static MainHandler can reach it, which also makes it shared by every
     * CircleFragment and lets it outlive any one of them.
     */
    private static CircleContract.CircleView presenter;
    @BindView(R.id.rcv_circle_list)
    RecyclerView rcvCircleList;
    @BindView(R.id.fab_publish)
    FloatingActionButton fabPublish;
    @BindView(R.id.edt_input_comment)
    EditText edtInputComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.llayout_comment_input_root)
    LinearLayout llayoutCommentInputRoot;
    @BindView(R.id.clayout_list_root)
    CoordinatorLayout clayoutListRoot;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private HeadChooseDialog picChooseDialog;
    private MainHandler mainHandler;
    /**
     * Set by showCommentInput and read when the send text is tapped.
     */
    private String commentType = "";
    /**
     * True until the first onFragmentVisible, which only clears it, so the first showing never
     * triggers the empty-list reload.
     */
    private boolean firstResume = true;
    private TitleHelper titleBar;

    public static CircleFragment getInstance() {
        if (instance == null) {
            instance = new CircleFragment();
        }
        return instance;
    }

    @Override
    protected void initListeners() {
        // Uses the presenter, so it must already be non-null when listeners are set up.
        presenter.bindViews(rcvCircleList, llayoutCommentInputRoot, edtInputComment, clayoutListRoot);

        // The initial load of page "1" uses the same arguments as pull-to-refresh.
        presenter.loadList("1", true, false);

        rcvCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides an open comment box; only its visibility
                // changes, so text already typed stays, unlike with hideCommentInput.
                if (llayoutCommentInputRoot.getVisibility() == View.VISIBLE) {
                    llayoutCommentInputRoot.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setRefreshHeader(new HomePageHeaderView(context));
        // Only pull-to-refresh is enabled, with no loading of more items at the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadList("1", true, false);
                // The header closes after a fixed 2000 ms, whether or not loadList has finished.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_circle, container, false);
        return rootView;
    }


    @Override
    protected void initData() {
        super.initData();
        // Because the field is static, this replaces any presenter left by an earlier instance.
        presenter = new CircleViewImpl(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar = new TitleHelper(rootView);
        titleBar.setCenterTextResource(R.string.cir_string);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
    }

    @Override
    public void setPresenter(CircleContract.CircleView presenter) {
        // Writes the static field, so the change affects every instance.
        CircleFragment.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is visible, as tracked by BaseFragment's visible flag.
        return visible;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(this.context, msg);
    }

    @Override
    public void showDialog(HeadChooseDialog dialog) {
        picChooseDialog = dialog;
        dialog.show();
    }

    @Override
    public void showCommentInput(String type) {
        // Kept until the next showCommentInput. hideCommentInput does not reset it, so a later
        // send reuses the last type.
        commentType = type;
        llayoutCommentInputRoot.setVisibility(View.VISIBLE);
        edtInputComment.setFocusable(true);
        edtInputComment.setFocusableInTouchMode(true);
        edtInputComment.requestFocus();
        KeyboardUtils.showKeyboard(this.context, null);
    }

    @Override
    public void hideCommentInput() {
        edtInputComment.setText("");
        llayoutCommentInputRoot.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this.context, null);
    }

    //---------------------------------------------------------------------
    // about permission

    @Override
    public void requestPermission(String permission) {
        // Only "sd" and "camera" are handled; any other string does nothing.
        if (TextUtils.equals("sd", permission)) {
            CirclePermissions.requestStoragePermission(this);
        } else if (TextUtils.equals("camera", permission)) {
            CirclePermissions.requestCameraPermission(this);
        }
    }

    @permissions.dispatcher.NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStorageGranted() {
        presenter.openAlbum();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStorageDenied() {
        // Denial and never-ask-again lead to the same settings dialog with code 111, and the
        // camera handlers use 112 in the same way.
        showSettingsDialog(getString(R.string.txt_permission_sd_tip), 111);
    }

    @permissions.dispatcher.OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStorageNeverAsked() {
        showSettingsDialog(getString(R.string.txt_permission_sd_tip), 111);
    }

    @permissions.dispatcher.OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showStorageRationale(PermissionRequest request) {
        showPermissionDialog(getString(R.string.txt_permission_sd_title),
                getString(R.string.txt_permission_sd_tip), request, (Activity) context);
    }

    /**
     * The camera path needs both WRITE_EXTERNAL_STORAGE and CAMERA before it opens the camera.
     */
    @permissions.dispatcher.NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraGranted() {
        presenter.openCamera();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        showSettingsDialog(getString(R.string.txt_permission_camera_tip), 112);
    }

    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAsked() {
        showSettingsDialog(getString(R.string.txt_permission_camera_tip), 112);
    }

    @permissions.dispatcher.OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showCameraRationale(PermissionRequest request) {
        showPermissionDialog(getString(R.string.txt_permission_camera_title),
                getString(R.string.txt_permission_camera_tip), request, (Activity) context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CirclePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two switches run on every result, first on the request code and then on the result code,
        // so one result can match a case in each.
        switch (requestCode) {
            // photos picked for a new post
            case 106:
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Logger.log("图片路径", list);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photoList", list);
                    // Recreated here because an activity result is delivered before onResume,
                    // which would otherwise be the place to restore a null presenter.
                    if (presenter == null) {
                        presenter = new CircleViewImpl(this);
                    }
                    presenter.navigate(context, "/app/PublishActivity", "bundle", bundle);
                }
                break;
        }

        switch (resultCode) {
            case 103:
                // Reloads page "1" with the third argument true, the same call the delayed reload
                // after publishing makes.
                presenter.loadList("1", true, true);
                break;
            // post published: refresh the list after a short delay
            case 110:
                Logger.log("圈子发布成功");
                if (mainHandler == null) {
                    // The context is cast to MainActivity, so this case requires the fragment to
                    // be hosted in MainActivity.
                    mainHandler = new MainHandler((MainActivity) context);
                }
                // Message 1 is handled 500 ms later in MainHandler.handleMessage.
                mainHandler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new CircleViewImpl(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (picChooseDialog != null) {
            picChooseDialog.cancel();
            picChooseDialog = null;
        }
        if (mainHandler != null) {
            // Drops any pending delayed reload so that it cannot run after this fragment is
            // destroyed.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * main 发布完成后，延时刷新圈子列表数据
     */
    public static class MainHandler extends Handler {
        private WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held only weakly; if it has already been collected, the message is
            // dropped and the list is not reloaded.
            MainActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Reloads through the static presenter field rather than through any
                        // particular fragment instance.
                        presenter.loadList("1", true, true);
                        break;
                }
            }

        }
    }

    @OnClick({R.id.tv_comment, R.id.fab_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // commentType is "" if no comment input was opened yet.
                presenter.sendComment(edtInputComment.getText().toString(), commentType);
                break;
            case R.id.fab_publish:
                presenter.onPublishClick();
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (!firstResume) {
            CircleListAdapter adapter = presenter.getAdapter();
            if (adapter != null && adapter.getData() != null) {
                // Reloads only when an adapter exists and holds no items. For example, 0 items
                // triggers loadList("1", true, false), while 5 items or a null adapter do nothing.
                if (adapter.getData().size() <= 0) {
                    presenter.loadList("1", true, false);
                }
            }
        } else {
            firstResume = false;
        }
    }
}
