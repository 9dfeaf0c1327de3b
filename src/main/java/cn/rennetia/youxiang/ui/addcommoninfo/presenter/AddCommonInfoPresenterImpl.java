/*
 * Drives a form that adds or edits a common contact record. The view forwards gender and birthday
 * clicks here: the presenter asks the view for its gender dialog, or builds a bottom-anchored date
 * picker. submit reads the fields back from the view, validates them in a fixed order and posts
 * either an add or an edit request. Replies arrive through the SimpleRequestApi callbacks, where
 * the request URL decides which success message is shown before the view is closed.
 */
package cn.rennetia.youxiang.ui.addcommoninfo.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.DateUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.utils.PhoneUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.AddCommonContactInfo;
import cn.rennetia.youxiang.model.ModifyContactInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.addcommoninfo.contract.AddCommonInfoContract.AddCommonInfoPresenter;
import cn.rennetia.youxiang.ui.addcommoninfo.contract.AddCommonInfoContract.AddCommonInfoView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.request.base.Request;

import java.util.Date;

/**
 * Presenter:常用信息添加
 */
public class AddCommonInfoPresenterImpl implements SimpleRequestApi, AddCommonInfoPresenter {
    private AddCommonInfoView view;
    /**
     * Date text stored by the picker with DateUtils.formatDay; it stays null until a date is
     * picked, and it is the birthday an add request sends.
     */
    private String birthday;

    /**
     * Request holders are kept across submits; each submit overwrites the fields it sets.
     */
    private AddCommonContactInfo addContactInfo = new AddCommonContactInfo();

    private ModifyContactInfo modifyContactInfo = new ModifyContactInfo();

    public AddCommonInfoPresenterImpl(AddCommonInfoView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // True only while a view is attached and reports itself active, so guarded calls skip the
        // view once it is gone or inactive.
        return this.view != null && this.view.isActive();
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onGenderClicked() {
        if (canProceed()) {
            view.showGenderDialog();
        }
    }

    @Override
    public void selectGender(String gender) {
        if (canProceed()) {
            view.setGender(gender);
        }
    }

    @Override
    public void onSelectBirthday() {
        if (canProceed()) {
            // The type flags show only year, month and day, with empty unit labels. A new picker
            // is built on each click.
            TimePickerView pvTime = new TimePickerBuilder(view.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    view.setBirthday(DateUtils.formatDate(date));
                    // The view shows the formatDate text, while this field keeps the formatDay
                    // form for the add request; an edit request sends the view's text instead.
                    birthday = DateUtils.formatDay(date);
                    Logger.debug("选中时间", DateUtils.formatDate(date));
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    Logger.debug("时间变化", DateUtils.formatDate(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false}).isDialog(false)
                    .setLabel("", "", "", "", "", "").setLineSpacingMultiplier(2f).setContentTextSize(20).isCenterLabel(true).build();
            // When the picker has a dialog, its container is stretched to full width with no side
            // margins and pinned to the bottom, and the window gets the slide animation, so it
            // opens as a bottom sheet.
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            view.showPicker(pvTime);
        }
    }

    @Override
    public void submit(String mode, String id) {
        // Checks run in this order: name, ID number present, ID format, mobile, gender, birthday.
        // The first failure shows its message through onFailure and returns before any request is
        // sent.
        if (canProceed()) {
            // 姓名
            String userName = view.getUserName();
            if (StringUtils.isBlank(userName)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_user_name));
                return;
            }
            // 身份证号码
            String idNumber = view.getIdCard();
            if (StringUtils.isBlank(idNumber)) {
                view.onFailure(view.getContext().getString(R.string.txt_input_id_num));
                return;
            }
            if (!PhoneUtils.isValidIdCard(idNumber)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_id));
                return;
            }
            // 手机号
            String mobile = view.getMobile();
            if (StringUtils.isBlank(mobile) || !PhoneUtils.isValidPhone(mobile)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_mobile));
                return;
            }
            // 性别
            String gender = view.getGender();
            // The txt_input_free placeholder counts as no selection, the same as blank.
            if (StringUtils.isBlank(gender) || TextUtils.equals(
                    view.getContext().getString(R.string.txt_input_free), gender)) {
                view.onFailure(view.getContext().getString(R.string.toast_select_gender));
                return;
            }
            // Only the exact "man" label maps to sex "1", and any other accepted value maps to
            // "0". Both requests are set because the mode is checked later.
            if (TextUtils.equals(
                    view.getContext().getString(R.string.txt_gender_man), gender)) {
                addContactInfo.request.sex = "1";
                modifyContactInfo.request.sex = "1";
            } else {
                addContactInfo.request.sex = "0";
                modifyContactInfo.request.sex = "0";
            }

            // 出生年月
            String birth = view.getBirthday();
            // This placeholder check looks at the view's text, but an add request takes its
            // birthday from the field stored by the picker.
            if (StringUtils.isBlank(birth)
                    || TextUtils.equals(view.getContext().getString(R.string.txt_input_free), birth)) {
                view.onFailure(view.getContext().getString(R.string.toast_select_birthday));
                return;
            }
            Logger.debug("格式化后时间", birthday);
            addContactInfo.request.birthday = birthday;

            // The member id comes from the current session; the edit request gets no member id
            // here and names the record by id instead.
            addContactInfo.request.memberId = UserSession.getUid(view.getContext());
            addContactInfo.request.firstname = userName;
            addContactInfo.request.mobilePhone = mobile;
            addContactInfo.request.idCard = idNumber;
            // Only the exact mode "modify" selects the edit endpoint; null, blank or any other
            // value adds a new record.
            if (StringUtils.isNotBlank(mode) && TextUtils.equals("modify", mode)) {
                modifyContactInfo.request.id = id;
                modifyContactInfo.request.firstname = userName;
                modifyContactInfo.request.mobilePhone = mobile;
                modifyContactInfo.request.birthday = birth;
                modifyContactInfo.request.idCard = idNumber;

                // 发送
                ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/tourist/edittourinfo"),
                        modifyContactInfo.request.toMap(),
                        this, view.getContext());
            } else {
                // 发送
                ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/tourist/addtourinfo"),
                        addContactInfo.request.toMap(),
                        this, view.getContext());
            }
        }
    }

    @Override
    public void requestWithCallback(String requestURL, Request request) {

    }

    @Override
    public void requestWithParam(String requestURL, String response) {
        Logger.debug("onSuccess", response);
        // The callback URL is compared with the add and edit URLs, built afresh, to tell which
        // request succeeded; any other URL is only logged. The success text is shown through the
        // view's onFailure before finishView closes the screen.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/addtourinfo"), requestURL)) {
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.txt_user_add_success));
                view.finishView();
            }
        } else if (TextUtils.equals(
                ServerConfig.buildUrl("myinfo/tourist/edittourinfo"), requestURL)) {
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.txt_user_modify_success));
                view.finishView();
            }
        }
    }

    @Override
    public void requestSimple(String requestURL, SimpleResponse response) {
        // Only logged; the view gets no message and stays open.
        Logger.debug("onFail", response);
    }

    @Override
    public void requestWithResult(String requestURL, com.lzy.okgo.model.Response response) {
        // Only logged; nothing is shown to the user.
        Logger.debug("onError", response);
    }
}
