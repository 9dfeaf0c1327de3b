/*
 * Loads, edits and saves the signed-in user's profile, and uploads a new head portrait. Dialog and
 * picker calls pass straight through to the view while it is active; only the birthday picker is
 * built here. The gallery, city and camera flows start activities for a result, with request codes
 * 106, 108 and 117, and the camera writes into a cache file exposed by getTempFile. All replies
 * arrive in the SimpleRequestApi callbacks, which tell the three endpoints apart by comparing the
 * path with the URL each request was posted to.
 */
package cn.rennetia.youxiang.ui.personalinfo.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.DateUtils;
import cn.rennetia.youxiang.baselib.utils.PhoneUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.EditUserInfo;
import cn.rennetia.youxiang.model.GetUserInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.UploadHeaderPhoto;
import cn.rennetia.youxiang.model.bean.GetUserInfoBean;
import cn.rennetia.youxiang.model.bean.UploadHeaderBean;
import cn.rennetia.youxiang.ui.personalinfo.contract.PersonalInfoContract;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alibaba.fastjson.JSON;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Date;

public class PersonalInfoPresenterImpl implements SimpleRequestApi, PersonalInfoContract.PersonalInfoPresenter {
    private PersonalInfoContract.PersonalInfoView view;
    private UploadHeaderPhoto uploadModel;
    private EditUserInfo editModel;
    private GetUserInfo userInfoModel;
    /**
     * The selected city code. It is filled from the loaded profile, replaced by setCityCode and
     * sent on save. It stays null until one of those happens.
     */
    private String cityCode;
    /**
     * Set by takePhoto and null before the first call.
     */
    private File tempFile;

    public PersonalInfoPresenterImpl(PersonalInfoContract.PersonalInfoView view) {
        this.uploadModel = new UploadHeaderPhoto();
        this.editModel = new EditUserInfo();
        this.userInfoModel = new GetUserInfo();
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void showGenderDialog() {
        if (canProceed()) {
            view.showGenderDialog();
        }
    }

    @Override
    public void setGender(String gender) {
        if (canProceed()) {
            view.setGender(gender);
        }
    }

    @Override
    public void setCityCode(String cityCode) {
        // There is no canProceed check, so the code is stored even while the view is inactive.
        this.cityCode = cityCode;
    }

    @Override
    public void showTimePicker() {
        if (canProceed()) {
            // When the user confirms, onTimeSelect writes the date, formatted by DateUtils, into
            // the birthday field.
            TimePickerView picker = new TimePickerBuilder(view.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    view.setBirthday(DateUtils.formatDate(date));
                    Logger.debug("选中时间", DateUtils.formatDate(date));
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    Logger.debug("时间变化", DateUtils.formatDate(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .setLabel("", "", "", "", "", "")
                    .setLineSpacingMultiplier(2f)
                    .setContentTextSize(20)
                    .isCenterLabel(true)
                    .build();
            // setType shows only the year, month and day columns, with blank labels. If the picker
            // has a dialog, its container is made full width with zero margins and pinned to the
            // bottom of the window.
            Dialog mDialog = picker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                picker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            // The finished picker goes to the view, which decides when to show it.
            view.showTimePicker(picker);
        }
    }

    @Override
    public void showAvatarDialog() {
        if (canProceed()) {
            view.showAvatarDialog();
        }
    }

    @Override
    public void openCityList(String path) {
        if (canProceed()) {
            // Request code 108 marks the city result. The context must be an Activity, or the cast
            // throws ClassCastException.
            RouterUtils.navigateForResult(path, (Activity) view.getContext(), 108);
        }
    }

    @Override
    public void pickFromGallery() {
        if (canProceed()) {
            // Opens the gallery with cropping. The result comes back under request code 106, and
            // the context must be an Activity for the cast to succeed.
            com.donkingliang.imageselector.utils.ImageSelectorUtils.openPhotoAndClip((Activity) view.getContext(), 106);
        }
    }

    @Override
    public void uploadHeadPortrait(String iconPath) {
        if (canProceed()) {
            // Only the user id goes into the form map; the image at iconPath is sent as the file
            // part.
            uploadModel.request.userId = UserSession.getUid(view.getContext());
            ApiClient.uploadFile(ServerConfig.buildUrl("myinfo/user/uploaduserheadportrait"),
                    uploadModel.request.toMap(),
                    iconPath,
                    this,
                    view.getContext()
            );
        }
    }

    @Override
    public void saveUserInfo() {
        if (canProceed()) {
            String nickName = view.getNickName();
            // Checks run in form order: nickname, gender, birthday, then ID card. They stop at the
            // first failure, whose message goes to view.onFailure, and nothing is posted until all
            // of them pass.
            if (StringUtils.isBlank(nickName)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_nick_name));
            } else {
                String gender = view.getGender();
                if (StringUtils.isBlank(gender)) {
                    view.onFailure(view.getContext().getString(R.string.toast_select_gender));
                } else {
                    // The male label maps to sex "0", and any other non-blank value maps to "1".
                    // For example, the female label gives "1".
                    if (TextUtils.equals(view.getContext().getString(R.string.txt_gender_man), gender)) {
                        editModel.request.sex = "0";
                    } else {
                        editModel.request.sex = "1";
                    }
                    String birthday = view.getBirthday();
                    if (StringUtils.isBlank(birthday)) {
                        view.onFailure(view.getContext().getString(R.string.toast_select_birthday));
                    } else {
                        String idCard = view.getIdCard();
                        if (StringUtils.isBlank(idCard)) {
                            view.onFailure(view.getContext().getString(R.string.txt_input_id_num));
                        } else if (!PhoneUtils.isValidIdCard(idCard)) {
                            view.onFailure(view.getContext().getString(R.string.toast_input_right_id));
                        } else {
                            //设置参数后修改用户信息
                            editModel.request.userId = UserSession.getUid(view.getContext());
                            editModel.request.nickName = nickName;
                            editModel.request.birthday = birthday;
                            // Sends the code from the loaded profile or the last setCityCode. It
                            // is null if neither has happened.
                            editModel.request.cityCode = cityCode;
                            editModel.request.idCard = idCard;
                            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/edituserinfo"),
                                    editModel.request.toMap(),
                                    this,
                                    view.getContext()
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadUserInfo() {
        if (canProceed()) {
            //设置参数后查询用户信息
            userInfoModel.request.userId = UserSession.getUid(view.getContext());
            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/getuserinfo"),
                    userInfoModel.request.toMap(),
                    this,
                    view.getContext()
            );
        }
    }

    @Override
    public void takePhoto() {
        if (canProceed()) {
            // Every call reuses the same file name in the external cache. Any earlier photo is
            // deleted, and an empty file is created for the camera to fill.
            tempFile = new File(view.getContext().getExternalCacheDir(), "yx_header_temp.png");
            try {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                tempFile.createNewFile();
            } catch (Exception e) {
                // A failure to create the file is only printed, and the camera is started anyway.
                ThrowableExtension.printStackTrace(e);
            }
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(view.getContext(), view.getContext()
                        .getPackageName()
                        + ".fileProvider", tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }
            // 启动拍照,并保存到临时文件
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image into tempFile. The result comes
            // back under request code 117.
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) view.getContext()).startActivityForResult(mIntent,
                    117);
        }
    }

    @Override
    public File getTempFile() {
        return tempFile;
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void requestWithResult(String path, com.lzy.okgo.model.Response result) {
        // Every reply on this path, for any endpoint, shows the same connection-failure message.
        Logger.debug("onError", result);
        if (canProceed()) {
            view.onFailure(view.getContext().getString(R.string.error_connect_failure));
        }
    }

    @Override
    public void requestWithParam(String path, String response) {
        // On upload replies, the success message appears only while the view is active. The new
        // head portrait is still written into the application's cached user info and the session.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/uploaduserheadportrait"), path)) {
            if (canProceed()) {
                //照片上传成功提示用户
                view.onFailure(view.getContext().getString(R.string.txt_photo_upload_sucdess));
            }
            UploadHeaderBean uploadHeaderBean = JSON.parseObject(response, UploadHeaderBean.class);
            //更改本地数据中的头像
            TourismApplication.userInfo.userInfo.headportrait = uploadHeaderBean.headPortrait;
            //更改本地用户session中的头像信息
            UserSession.setHeader(TourismApplication.getAppContext(), uploadHeaderBean.headPortrait);
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/getuserinfo"), path)) {
            Logger.debug("查询用户资料", response);
            // A null parse result is skipped, and the form keeps its current values.
            GetUserInfoBean userInfoBean = JSON.parseObject(response, GetUserInfoBean.class);
            if (null != userInfoBean) {
                if (canProceed()) {
                    //根据返回结果更新视图
                    view.setHeadPortrait(userInfoBean.headPortrait);
                    view.setNickName(userInfoBean.nickName);
                    // Sex "0" maps to the male label, and any other value, including null, maps to
                    // the female label. This mirrors the mapping in saveUserInfo.
                    if (TextUtils.equals("0", userInfoBean.sex)) {
                        view.setGender(view.getContext().getString(R.string.txt_gender_man));
                    } else {
                        view.setGender(view.getContext().getString(R.string.txt_gender_women));
                    }
                    view.setBirthday(userInfoBean.birthday);
                    view.setIdCard(userInfoBean.idCard);
                    view.setCityName(userInfoBean.cityName);
                    // Keeps the loaded code, so a save without a new city selection sends it back
                    // unchanged.
                    cityCode = userInfoBean.cityCode;
                }
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/edituserinfo"), path)) {
            if (canProceed()) {
                //修改成功提示用户并关闭当前页面
                view.onFailure(view.getContext().getString(R.string.toast_modify_success));
                view.closePage();
            }
        }

    }

    @Override
    public void requestSimple(String path, SimpleResponse response) {
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/uploaduserheadportrait"), path)) {
        }
        // For any endpoint, the server's msg is shown whenever a response is present.
        if (canProceed() && response != null) {
            view.onFailure(response.msg);
        }
    }

    @Override
    public void requestWithCallback(String path, Request callback) {

    }

}
