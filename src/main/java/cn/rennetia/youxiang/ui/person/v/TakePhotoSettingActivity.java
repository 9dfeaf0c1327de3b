/*
 * Edits a user's photo service profile. A presenter loads the saved settings, the rows show them,
 * and every change is kept in mBean, which the toolbar save button sends back through the same
 * presenter. Text fields are edited in EditInfoActivity, launched with request codes 0 to 6, and
 * onActivityResult copies each result into both its row and the bean. The two service times come
 * from an hour-and-minute picker instead. saveSuccess closes the screen with RESULT_OK.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.TakePhotoSettingContract;
import cn.rennetia.youxiang.ui.person.bean.TakePhotoSetting;
import cn.rennetia.youxiang.ui.person.p.TakePhotoSettingPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.utils.T;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TakePhotoSettingActivity extends BaseActivity implements TakePhotoSettingContract.V {

    /**
     * Passed to showTimePickView so the picked time is also written to the start or end date of
     * mBean; any other value updates only the text view.
     */
    public static final int FLAG_START_DATE = 0; // 开始日期
    public static final int FLAG_END_DATE = 1; // 结束日期

    /**
     * Rows bound by ButterKnife; their ids are also the click targets that onClick routes to an
     * edit screen or the time picker.
     */
    @BindView(R.id.tv_person_take_photo_setting_name_input)
    TextView tvName;

    @BindView(R.id.tv_person_take_photo_setting_server_area_input)
    TextView tvArea;

    @BindView(R.id.tv_person_take_photo_setting_tel_input)
    TextView tvPhone;

    @BindView(R.id.tv_person_take_photo_setting_time_start)
    TextView tvStartTime;

    @BindView(R.id.tv_person_take_photo_setting_time_end)
    TextView tvEndTime;

    @BindView(R.id.tv_person_take_photo_setting_introduce_input)
    TextView tvIntroduce;

    @BindView(R.id.tv_person_take_photo_setting_server_introduce_input)
    TextView tvServerIntroduce;

    @BindView(R.id.tv_person_take_photo_setting_charge_introduce_input)
    TextView tvChargeIntroduce;

    @BindView(R.id.tv_person_take_photo_setting_works_introduce_input)
    TextView tvWorksIntroduce;

    /**
     * Created in initial, then released and cleared in onDestroy.
     */
    private TakePhotoSettingContract.P mPresenter;

    /**
     * Toolbar action made by PersonUtil.addToolbarSend; it is the only place in this screen that
     * calls saveData.
     */
    private TextView btnSave;

    /**
     * Starts empty so edits work before any data arrives. Both branches of showSettingData replace
     * it, so edits made before the loaded result arrives are discarded.
     */
    private TakePhotoSetting mBean = new TakePhotoSetting();

    @Override
    public int contentView() {
        return R.layout.activity_person_take_photo_setting;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_take_photo_setting_title);
        showBackNavigation();

        int colorOfMain2 = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        btnSave = PersonUtil.addToolbarSend(this, toolbar, colorOfMain2, R.string.forget_password_complete);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInputComplete decides whether saving is allowed; when it returns false nothing
                // is sent and only the can-not-save message is shown.
                if (mBean.isInputComplete()) {
                    // The uid and token are read from AccountManager at click time, not when the
                    // screen opened.
                    mPresenter.saveData(AccountManager.getUid(), AccountManager.getToken(), mBean);
                } else {
                    T.showShort(R.string.person_take_photo_set_can_not_save_info);
                }
            }
        });

        // The save listener reads mPresenter only when clicked, so it may be set first, but
        // getSettingData must come after the presenter is constructed.
        mPresenter = new TakePhotoSettingPresenter(this);

        // The loaded result comes back through showSettingData.
        mPresenter.getSettingData(AccountManager.getUid(), AccountManager.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the field after onDestroy drops the activity's reference to the released
        // presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void showSettingData(TakePhotoSetting data) {
        // A null result is treated as no saved settings: the else branch starts from a fresh bean
        // that holds only the default start and end times.
        if (data != null) {
            mBean = data;

            tvName.setText(data.getName());
            tvArea.setText(data.getServiceArea());
            tvPhone.setText(data.getPhone());
            tvIntroduce.setText(data.getIntroduction());
            tvServerIntroduce.setText(data.getServiceIntroduction());
            tvChargeIntroduce.setText(data.getChargeIntroduction());
            tvWorksIntroduce.setText(data.getProductionIntroduce());

            String startTime = data.getServiceStartDate();
            String endTime = data.getServiceEndDate();

            // An empty start time leaves the row's text unchanged but stores the default string in
            // mBean, so the bean holds the default rather than an empty value; the end time below
            // follows the same rule.
            if (!TextUtils.isEmpty(startTime)) {
                tvStartTime.setText(startTime);
            } else {
                startTime = getString(R.string.person_take_photo_setting_start_time_default);
                mBean.setServiceStartDate(startTime);
            }

            if (!TextUtils.isEmpty(endTime)) {
                tvEndTime.setText(endTime);
            } else {
                endTime = getString(R.string.person_take_photo_setting_end_time_default);
                mBean.setServiceEndDate(endTime);
            }

        } else {
            mBean = new TakePhotoSetting();

            String startDate = getString(R.string.person_take_photo_setting_start_time_default);
            String endDate = getString(R.string.person_take_photo_setting_end_time_default);

            mBean.setServiceStartDate(startDate);
            mBean.setServiceEndDate(endDate);
        }
    }

    @Override
    public void saveSuccess() {
        T.showShort(R.string.person_take_photo_set_save_success);
        // RESULT_OK tells the launching screen that the settings were saved before this one
        // finishes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tv_person_take_photo_setting_name_input,
            R.id.tv_person_take_photo_setting_server_area_input,
            R.id.tv_person_take_photo_setting_tel_input,
            R.id.tv_person_take_photo_setting_introduce_input,
            R.id.tv_person_take_photo_setting_server_introduce_input,
            R.id.tv_person_take_photo_setting_charge_introduce_input,
            R.id.tv_person_take_photo_setting_works_introduce_input,
            R.id.tv_person_take_photo_setting_time_start,
            R.id.tv_person_take_photo_setting_time_end})
    void onClick(View view) {
        // Each text row opens EditInfoActivity with its current text and a request code from 0 to
        // 6, which onActivityResult maps back to the same row; the two time rows open the picker
        // instead.
        switch (view.getId()) {
            case R.id.tv_person_take_photo_setting_name_input:  // 姓名
                Intent nameIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_name);
                nameIntent.putExtra("arg_content", tvName.getText().toString());
                startActivityForResult(nameIntent, 0);
                break;
            case R.id.tv_person_take_photo_setting_server_area_input: // 服务地区
                Intent areaIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_server_area);
                areaIntent.putExtra("arg_content", tvArea.getText().toString());
                startActivityForResult(areaIntent, 1);
                break;
            case R.id.tv_person_take_photo_setting_tel_input: // 电话
                Intent phoneIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_tel);
                phoneIntent.putExtra("arg_content", tvPhone.getText().toString());
                // The phone row alone adds a phone input type and a maximum length of 11.
                phoneIntent.putExtra("arg_input_type", InputType.TYPE_CLASS_PHONE);
                phoneIntent.putExtra("arg_max_length", 11);
                startActivityForResult(phoneIntent, 2);
                break;
            case R.id.tv_person_take_photo_setting_time_start: // 服务时间-起
                // view is the bound time row, so the picker writes its result into that same row.
                showTimePickView((TextView) view, FLAG_START_DATE);
                break;
            case R.id.tv_person_take_photo_setting_time_end: // 服务时间-止
                showTimePickView((TextView) view, FLAG_END_DATE);
                break;
            case R.id.tv_person_take_photo_setting_introduce_input: // 个人介绍
                Intent introduceIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_person_introduce);
                introduceIntent.putExtra("arg_content", tvIntroduce.getText().toString());
                startActivityForResult(introduceIntent, 3);
                break;
            case R.id.tv_person_take_photo_setting_server_introduce_input: // 服务介绍
                Intent serviceIntroduceIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_server_introduce);
                serviceIntroduceIntent.putExtra("arg_content", tvServerIntroduce.getText().toString());
                startActivityForResult(serviceIntroduceIntent, 4);
                break;
            case R.id.tv_person_take_photo_setting_charge_introduce_input: // 收费介绍
                Intent chargeIntroduceIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_charge_introduce);
                chargeIntroduceIntent.putExtra("arg_content", tvChargeIntroduce.getText().toString());
                startActivityForResult(chargeIntroduceIntent, 5);
                break;
            case R.id.tv_person_take_photo_setting_works_introduce_input: // 作品介绍
                Intent worksIntroduceIntent = setupIntentForEditInfo(R.string.person_take_photo_setting_works_introduce);
                worksIntroduceIntent.putExtra("arg_content", tvWorksIntroduce.getText().toString());
                startActivityForResult(worksIntroduceIntent, 6);
                break;
            default:
                break;
        }

    }

    /**
     * 构建编辑信息页的Intent
     *
     * @param titleResID 页面标题
     * @return {@link Intent}
     */
    private Intent setupIntentForEditInfo(int titleResID) {
        // Every edit screen gets the same hint resource and only the title changes per row;
        // callers add arg_content and any extra limits.
        Intent intent = new Intent(this, EditInfoActivity.class);
        intent.putExtra("arg_hint_res", R.string.person_take_photo_edit_info_content);
        intent.putExtra("arg_title_res", titleResID);
        return intent;
    }

    /**
     * Rebuilt on each showTimePickView call; the custom buttons read this field only when clicked,
     * which is after it has been assigned.
     */
    private TimePickerView pvTime;

    /**
     * 显示时间选择器
     *
     * @param targetView 显示选定时间的系统显示组件
     */
    private void showTimePickView(final TextView targetView, final int flag) {

        // 指示器颜色
        int dividerColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        // 选中项文本颜色
        int centerColor = ResourcesCompat.getColor(getResources(), R.color.common_text_color_1, null);
        // 未选中项文本颜色
        int outerColor = ResourcesCompat.getColor(getResources(), android.R.color.transparent, null);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The Date is formatted as 24-hour HH:mm, so 9:05 PM becomes "21:05"; only hour
                // and minute are kept, matching the HOURS_MINS type set below.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                String selectDate = sdf.format(date);
                targetView.setText(selectDate);

                if (flag == FLAG_START_DATE) {
                    mBean.setServiceStartDate(selectDate);
                } else if (flag == FLAG_END_DATE) {
                    mBean.setServiceEndDate(selectDate);
                }
            }
        })
                .setLayoutRes(R.layout.layout_pickview_time_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout timePickerLayout = (LinearLayout) v.findViewById(R.id.timepicker);
                        timePickerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The width is only known after layout, so the padding is set in a
                                // global layout listener: a picker 900 px wide gets 300 px on each
                                // side, leaving the middle third for the wheels.
                                int padding = timePickerLayout.getWidth() / 3;
                                timePickerLayout.setPadding(padding, 0, padding, 0);
                            }
                        });
                        Button submit = (Button) v.findViewById(R.id.btnSubmit);
                        Button cancel = (Button) v.findViewById(R.id.btnCancel);
                        // The custom layout brings its own confirm and cancel buttons, so they are
                        // wired to the picker by hand here.
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.HOURS_MINS)
                .setDividerColor(dividerColor)
                .setLabel("", "", "", "", "", "")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .build();
        // The picker opens at the current time, not at the time already shown in the row.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK or without data are ignored, so cancelling an edit leaves both
        // the row and the bean unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("result_data");

            int len = result.length();

            // The request codes match those chosen in onClick: 0 name, 1 area, 2 phone, 3
            // personal, 4 service, 5 charge and 6 works introduction; each case updates the row
            // and mBean together.
            switch (requestCode) {
                case 0:
                    tvName.setText(result);
                    mBean.setName(result);
                    break;
                case 1:
                    tvArea.setText(result);
                    mBean.setServiceArea(result);
                    break;
                case 2:
                    tvPhone.setText(result);
                    mBean.setPhone(result);
                    break;
                case 3:
                    tvIntroduce.setText(result);
                    mBean.setIntroduction(result);
                    break;
                case 4:
                    tvServerIntroduce.setText(result);
                    mBean.setServiceIntroduction(result);
                    break;
                case 5:
                    tvChargeIntroduce.setText(result);
                    mBean.setChargeIntroduction(result);
                    break;
                case 6:
                    tvWorksIntroduce.setText(result);
                    mBean.setProductionIntroduce(result);
                    break;

                default:
                    break;
            }


        }
    }
}
