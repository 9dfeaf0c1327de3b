/*
 * Collects a travel strategy's cover image, title and scenic spot, and submits them as the first
 * step before the section editor. Tapping the cover runs a camera and storage permission check. A
 * bottom popup then offers album picking (request 274) or a camera capture (captureRequestCode),
 * and either result is handed to the presenter for upload. showCoverUploaded then stores the
 * returned URL in imagePath. Tapping the scenic row opens the picker with request 218, and its 219
 * result fills scenicId. The title bar's "next" validates every field, submits a StrategyBean, and
 * showStrategyReleased opens the web editor at type "1" for the new id.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.BottomPopupWindow;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.StrategyBean;
import cn.rennetia.youxiang.ui.strategy.contract.ReleaseStrategyContract;
import cn.rennetia.youxiang.ui.strategy.presenter.ReleaseStrategyPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：编辑攻略（首页）
 *
 */
@Route(path = "/app/EditStrategyActivity")
@RuntimePermissions
public class EditStrategyActivity extends BaseActivity implements View.OnClickListener, ReleaseStrategyContract.View2 {

    @BindView(R.id.top_image)
    ImageView top_image;// 顶部图片
    @BindView(R.id.edit_title)
    EditText edit_title; // 攻略标题
    @BindView(R.id.num_tv)
    TextView num_tv; // 输入的字数
    @BindView(R.id.scenic_tv)
    TextView scenic_tv; // 景区
    @BindView(R.id.scenic_layout)
    RelativeLayout scenic_layout; // 景区选择

    private Boolean cameraMode = true;
    /**
     * Request code for the camera intent; onActivityResult tells it apart from 218 (scenic picker)
     * and 274 (album).
     */
    private static int captureRequestCode = 1;
    /**
     * Set only from the scenic picker's result; submission is refused while it is empty.
     */
    private String scenicId;   // 景区的ID
    private String scenicName;
    /**
     * Holds the uploaded cover URL from showCoverUploaded, not a local file; submission is refused
     * while it is empty.
     */
    private String imagePath;  // 图片地址

    /**
     * Rebuilt on every album or camera result and passed whole to the presenter for upload.
     */
    private List<String> selectedImages = new ArrayList<>();
    private ReleaseStrategyContract.Presenter presenter;
    private Uri imageUri;
    private String imageName;
    private BottomPopupWindow popupWindow;
    private TitleHelper titleBar;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // initViews anchors the popup to this bar's left container, so the bar must exist before
        // initViews runs.
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.edit_stra_title);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.setRightTextRResource(R.string.txt_common_next);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.colorOrange));
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditStrategyActivity.this.finish();
            }
        });

        titleBar.getRightContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one toast shows; an
                // empty title with no scenic spot reports only the title.
                if (TextUtils.isEmpty(edit_title.getText())) {
                    ToastUtils.showToast(EditStrategyActivity.this, "请添加攻略标题");
                } else if (edit_title.getText().length() > 30) {
                    ToastUtils.showToast(EditStrategyActivity.this, "标题不能多于30字");
                } else if (TextUtils.isEmpty(scenicId)) {
                    ToastUtils.showToast(EditStrategyActivity.this, "请选择景区");
                } else if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast(EditStrategyActivity.this, "请选选择图片");
                } else {
                    StrategyBean bean = new StrategyBean();
                    bean.request.title = edit_title.getText().toString();
                    bean.request.userId = UserSession.getUid(EditStrategyActivity.this);
                    bean.request.secnicId = scenicId;
                    bean.request.imageUrl = imagePath;
                    // Only the title, user id, scenic id and cover URL are sent at this step;
                    // section contents are written later in the web editor.
                    presenter.submitStrategy(bean);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_strategy_layout;
    }

    @Override
    protected void initViews() {
        // The popup reuses two generic options: getPayText becomes "choose from album" and
        // getStopUseView becomes "shooting", per the labels set below.
        popupWindow = new BottomPopupWindow(this, titleBar.getLeftContainer(), "window");
        popupWindow.getPayText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                cameraMode = false;
                // 274 is the request code onActivityResult matches for album results, which arrive
                // under the "select_result" extra.
                ImageSelectorUtils.openPhoto(EditStrategyActivity.this, 274, false, 1);
            }
        });
        popupWindow.getStopUseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                cameraMode = true;
                openCamera();
            }
        });
        popupWindow.setStopUseText(getResources().getString(R.string.shooting));
        popupWindow.setPayText(getResources().getString(R.string.choose_from_album));
        top_image.setOnClickListener(this::onClick);
        edit_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only updates up to 30 characters; past that it keeps its last value,
                // e.g. "30/30", while the submit check rejects the longer title.
                if (s.length() <= 30) {
                    num_tv.setText(s.length() + "/30");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter is created here and used by the submit handler and by onActivityResult for
        // uploads.
        presenter = new ReleaseStrategyPresenter(this);
        scenic_layout.setOnClickListener(this::onClick);
    }

    // 打开相机
    private void openCamera() {
        // Second-resolution timestamp used as the image title, e.g. a capture at 14:05:09 gets a
        // name ending in 140509.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        imageName = dateFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageName);
        // Inserting a MediaStore row yields a content URI for the camera to write into through
        // EXTRA_OUTPUT; it is kept in imageUri so the result handler can look up the saved file's
        // path.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, captureRequestCode);//跳转到拍照界面
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_image: //头图
                // Runs the permission flow; when granted, showPhotoSourcePopup shows the album or
                // camera choice.
                StrategyPermissions.checkPermissions(this);
                break;
            case R.id.scenic_layout:  // 景区，跳到景区选择页面
                // 218 is matched in onActivityResult, where the picker's 219 result is read.
                RouterUtils.navigate("/app/SelectSceniceActivity", this, 218);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isActive reports this flag, so the activity counts as active again once any result
        // returns.
        visible = true;
        // Handled whatever the result code is; only result 219 with data carries the "scenicId"
        // and "detailAs" extras, and the detail address is what the row displays.
        if (requestCode == 218) {  // 从景区选择页改变景区
            if (resultCode == 219 && data != null) {
                scenicId = data.getStringExtra("scenicId");
                scenicName = data.getStringExtra("detailAs");
                scenic_tv.setText(scenicName);
            }
        } else {
            // For album and camera codes nothing happens unless RESULT_OK, so a cancelled pick
            // leaves the current cover untouched.
            if (resultCode == RESULT_OK) {
                if (requestCode == 274 && data != null) {
                    selectedImages.clear();
                    selectedImages.addAll(data.getStringArrayListExtra("select_result"));
                } else if (requestCode == captureRequestCode) {// 拍照的逻辑
                    String imgPath = null;
                    if (imageUri != null) {
                        String[] columns = {MediaStore.Images.Media.DATA};
                        // Reads the DATA column, the file path of the image the camera wrote into
                        // imageUri.
                        Cursor actualimagecursor = managedQuery(imageUri, columns, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        imgPath = actualimagecursor.getString(actual_image_column_index);
                        if (actualimagecursor != null && !actualimagecursor.isClosed()) {
                            // managedQuery hands the cursor to the activity's managed lifecycle,
                            // so it is closed by hand only on versions before Ice Cream Sandwich.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                actualimagecursor.close();
                            }
                        }
                        selectedImages.clear();
                        selectedImages.add(imgPath);
                    }
                }
                // Reached for every RESULT_OK with a non-218 code; the presenter gets whatever
                // selectedImages currently holds.
                presenter.uploadCoverImages(selectedImages);
            }
        }
    }

    @Override
    public void showCoverUploaded(String coverUrl) {
        // The same drawable serves as placeholder and as error image.
        imagePath = coverUrl;
        ImageLoader.loadImage(this, coverUrl, top_image, R.drawable.content_msg_default, R.drawable.content_msg_default);
    }

    @Override
    public void showStrategyReleased(String strategyId) {
        // Starts the web editor at section "1" for the new strategy id, then finishes so Back does
        // not return to this form.
        Bundle bundle = new Bundle();
        bundle.putString("strategyId", strategyId);
        bundle.putString("type", "1");
        RouterUtils.navigate("/app/EditStrategyWebView", "bundle", bundle);
        finish();
    }

    @Override
    public void onSuccess(ReleaseStrategyContract.Presenter presenter) {

    }

    /**
     * Mirrors the visible flag, which onActivityResult sets to true.
     */
    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The PermissionsDispatcher-annotated methods below cover granted, denied, never-ask-again and
     * rationale for the camera and storage pair.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoSourcePopup() {
        popupWindow.show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        ToastUtils.showToast(this, R.string.upload_imag_premission);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionNeverAskAgain() {
        // Permanently denied: shows a dialog pointing to system settings, passing code 100.
        showSettingsDialog(getString(R.string.txt_ocr_no_per_cannot_use), 100);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {
        showPermissionDialogNoExit(getString(R.string.txt_ocr_no_per_expl),
                getString(R.string.txt_ocr_no_per_expl_msg), request, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the result to StrategyPermissions, which resolves the outcome for the annotated
        // methods above.
        StrategyPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

}
