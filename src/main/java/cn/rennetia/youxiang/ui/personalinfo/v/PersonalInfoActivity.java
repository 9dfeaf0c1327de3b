/*
 * Shows and edits the user's profile (avatar, nickname, gender, birthday, city, ID number) as the
 * view side of a presenter pair. Taps go to the presenter, which calls back the setters here to
 * fill the fields and the getters to read them when saving. initViews relies on the presenter that
 * initContext creates. A new avatar needs storage and camera permissions first, then arrives as a
 * selected path or as a temp file that is cropped; either way it ends as a local path plus a
 * delayed handler message that uploads it. Dialogs and the time picker are built on demand, kept
 * for reuse, and released in onDestroy together with pending messages.
 */
package cn.rennetia.youxiang.ui.personalinfo.v;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.ImageUtils;
import cn.rennetia.youxiang.baselib.utils.KeyboardAdjustHelper;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.GenderChooseDialog;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.personalinfo.contract.PersonalInfoContract;
import cn.rennetia.youxiang.ui.personalinfo.presenter.PersonalInfoPresenterImpl;

import com.bigkoo.pickerview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * @Description: 个人信息页
 */
@RuntimePermissions
@Route(path = "/app/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseActivity implements PersonalInfoContract.PersonalInfoView {

    private TitleHelper titleBar;
    @BindView(R.id.img_user_header)
    CircularImage imgHeader;
    @BindView(R.id.llayout_header)
    LinearLayout llayoutHeader;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.tv_user_gender)
    TextView tvUserGender;
    @BindView(R.id.llayout_gender)
    LinearLayout llayoutGender;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.llayout_birthday)
    LinearLayout llayoutBirthday;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.llayout_user_city)
    LinearLayout llayoutUserCity;
    /**
     * Local file path of the newest avatar, set by the selection and crop results and read by
     * handleMessage when the delayed upload fires.
     */
    private String headerPath;
    /**
     * URI of the presenter's temp file, set when result 117 arrives and read back when the crop
     * result 118 arrives, so both steps must see the same value.
     */
    private Uri headerUri;
    private GenderChooseDialog genderDialog;
    /**
     * Created in initContext, possibly replaced through onSuccess, and recreated in
     * onActivityResult if it is ever null there.
     */
    private PersonalInfoContract.PersonalInfoPresenter presenter;
    private TimePickerView timePicker;
    private HeadChooseDialog headerDialog;
    /**
     * 保存信息按钮
     */
    @BindView(R.id.btn_user_save)
    Button btnUserSave;

    /**
     * handleMessage matches this value to start the avatar upload, so it must differ from any
     * other message handled there.
     */
    public static final int MSG_SAVE_HEADER = 0x01;
    @BindView(R.id.edt_input_id_num)
    EditText edtInputIdNum;
    @BindView(R.id.llayout_id_no)
    LinearLayout llayoutIdNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Only on devices with a navigation bar, the save button's top margin shrinks by the bar
        // height, e.g. a 100 px margin with a 48 px bar becomes 52 px; the margin can go negative
        // if the bar is taller.
        if (KeyboardAdjustHelper.hasNavigationBar(this)) {
            KeyboardAdjustHelper.assistActivity(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnUserSave.getLayoutParams();
            params.topMargin = params.topMargin - KeyboardAdjustHelper.getNavigationBarHeight(PersonalInfoActivity.this);
            btnUserSave.setLayoutParams(params);
        }

        presenter = new PersonalInfoPresenterImpl(this);
    }


    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_edit_info);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);

        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // Loads the stored profile; the presenter fills the views back through setNickName,
        // setGender and the other setters.
        presenter.loadUserInfo();
    }

    @Override
    public void onSuccess(PersonalInfoContract.PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns the inherited visible flag rather than tracking state here.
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
        ToastUtils.showToast(this, msg);
    }


    @OnClick({R.id.llayout_id_no, R.id.llayout_gender, R.id.llayout_birthday, R.id.llayout_header, R.id.llayout_user_city, R.id.btn_user_save})
    public void onViewClicked(View view) {
        // A tap on the ID-number row is bound to this method but has no case, so it reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.llayout_gender:
                presenter.showGenderDialog();
                break;
            case R.id.llayout_birthday:
                presenter.showTimePicker();
                break;
            case R.id.llayout_header:
                // The avatar row goes through the permission helper, which opens the avatar dialog
                // only once all three permissions are held.
                PersonalInfoPermissions.checkAndRequestCamera(this);
                break;
            case R.id.llayout_user_city:
                presenter.openCityList("/app/CityListActivity");
                break;
            case R.id.btn_user_save:
                presenter.saveUserInfo();
                break;
            default:
                break;
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void requestAvatarDialog() {
        // Called by the permission helper only after it confirms that all three permissions are
        // granted.
        presenter.showAvatarDialog();
    }

    /**
     * 用户拒绝开启权限
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionDenied() {
        // Both denial paths show the same settings prompt with code 111; returning from it re-runs
        // the permission check in onActivityResult.
        showSettingsDialogSimple(getString(R.string.txt_permission_sd_camera_tip), 111);
    }

    /**
     * 用户拒绝开启权限且不再提示
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})

    void onPermissionNeverAskAgain() {
        showSettingsDialogSimple(getString(R.string.txt_permission_sd_camera_tip), 111);
    }

    /**
     * 用户曾拒绝开启权限，弹框说明后再申请
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showPermissionRationale(PermissionRequest request) {
        // The request is handed to the dialog; its proceed asks the system again and its cancel
        // leads to onPermissionDenied.
        showPermissionDialogNoExit(getString(R.string.txt_permission_request), getString(R.string.txt_permission_sd_camera_tip), request, this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores any request code other than its own.
        PersonalInfoPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showGenderDialog() {

        // The dialog is built once and reused; the listeners below are set again on every show,
        // replacing the earlier ones.
        if (genderDialog == null) {
            genderDialog = DialogFactory.createGenderDialog(this);
        }
        genderDialog.show();

        genderDialog.manText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then lets the presenter record the choice and push the
                // localized label back through setGender.
                genderDialog.dismiss();
                presenter.setGender(getString(R.string.txt_gender_man));
            }
        });
        genderDialog.womenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderDialog.dismiss();
                presenter.setGender(getString(R.string.txt_gender_women));
            }
        });
    }

    @Override
    public void setGender(String gender) {
        tvUserGender.setText(gender);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTimePicker(TimePickerView picker) {
        // Keeps the reference so that onDestroy can dismiss a picker that is still showing.
        this.timePicker = picker;
        timePicker.show();
    }

    @Override
    public void setBirthday(String birthday) {
        tvUserBirthday.setText(birthday);
    }

    @Override
    public void setIdCard(String idCard) {
        edtInputIdNum.setText(idCard);
    }

    @Override
    public void setNickName(String nickName) {
        edtUserName.setText(nickName);
    }

    @Override
    public void setCityName(String cityName) {
        tvUserCity.setText(cityName);
    }

    @Override
    public void setHeadPortrait(String avatar) {
        ImageLoader.display(this, avatar, imgHeader, R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showAvatarDialog() {
        // Built lazily and reused; each show sets the two listeners again, and each listener
        // dismisses the dialog after handing off to the presenter.
        if (headerDialog == null)
            headerDialog = DialogFactory.createHeadChooseDialog(this);
        headerDialog.albumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickFromGallery();
                headerDialog.dismiss();
            }
        });
        headerDialog.photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.takePhoto();
                headerDialog.dismiss();
            }
        });
        headerDialog.show();
    }

    @Override
    public String getNickName() {
        return edtUserName.getText().toString();
    }

    @Override
    public String getGender() {
        // Returns the displayed label, so saving sends whatever localized text setGender last
        // wrote.
        return tvUserGender.getText().toString();
    }

    @Override
    public String getIdCard() {
        return edtInputIdNum.getText().toString();
    }

    @Override
    public String getBirthday() {
        // Read from the label the time picker fills, not from a stored date value.
        return tvUserBirthday.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 106:
                if (data != null) {
                    // Only the first path in the list is used; a missing or empty list leaves the
                    // avatar unchanged and schedules no upload.
                    ArrayList<String> selectedData = data.getStringArrayListExtra("select_result");
                    if (selectedData != null && selectedData.size() > 0) {
                        headerPath = selectedData.get(0);
                        ImageLoader.displayFile(this, new File(headerPath), imgHeader, R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);

                        // The upload is posted 500 ms later through the handler instead of being
                        // called directly, and onDestroy drops it if the page closes first.
                        handler.sendEmptyMessageDelayed(MSG_SAVE_HEADER, 500);
                    }
                }
                break;
            case 108:
                if (data != null) {
                    String cityName = data.getStringExtra("cityName");
                    String cityCode = data.getStringExtra("cityCode");
                    if (presenter == null)
                        presenter = new PersonalInfoPresenterImpl(this);
                    // The city code goes only to the presenter for saving, while the name is only
                    // displayed.
                    presenter.setCityCode(cityCode);
                    tvUserCity.setText(cityName);
                }
                break;
            case 117:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        headerUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", presenter.getTempFile());
                    } else {
                        headerUri = Uri.fromFile(presenter.getTempFile());
                    }
                    Intent intent = ImageUtils.getCropIntent(headerUri);
                    // The crop result returns under 118 and is read from the same headerUri.
                    startActivityForResult(intent, 118);
                }
                break;
            case 118:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    // The stream is closed in the finally block even if decoding throws; an
                    // IOException is only printed, and headerPath then keeps its earlier value.
                    InputStream in = getContentResolver().openInputStream(headerUri);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                    imgHeader.setImageBitmap(bitmap);

                    // The bitmap is saved as "yx_header" and the returned path replaces any
                    // earlier selection before the upload is scheduled.
                    headerPath = ImageUtils.saveBitmap("yx_header", bitmap);
                    Logger.log("头像文件路径", headerPath);

                    handler.sendEmptyMessageDelayed(MSG_SAVE_HEADER, 500);
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            case 111:     //处理权限弹框返回
                PersonalInfoPermissions.checkAndRequestCamera(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_SAVE_HEADER:
                // A blank path means no image was chosen, so the message is dropped without
                // uploading.
                if (StringUtils.isNotBlank(headerPath)) {
                    presenter.uploadHeadPortrait(headerPath);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is cancelled and its field cleared so the activity's windows and references
        // are released.
        if (genderDialog != null) {
            genderDialog.cancel();
            genderDialog = null;
        }
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
        if (headerDialog != null) {
            headerDialog.cancel();
            headerDialog = null;
        }

        if (handler != null) {
            // A null token removes every pending message and callback, including an avatar upload
            // that has not fired yet.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
