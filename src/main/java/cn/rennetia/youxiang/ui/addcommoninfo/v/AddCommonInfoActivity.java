/*
 * Form screen for adding or editing one info entry: real name, ID number, mobile, gender and
 * birthday. initViews fills the form from a Bundle extra. Clicks are passed to the presenter,
 * which calls back into showGenderDialog, showPicker, setGender and setBirthday to update the
 * screen. Saving calls presenter.submit with the entry's type and id, while the typed values are
 * exposed through the get* methods. finishView closes the screen, and onDestroy releases the
 * gender dialog and the date picker.
 */
package cn.rennetia.youxiang.ui.addcommoninfo.v;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.GenderChooseDialog;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.addcommoninfo.contract.AddCommonInfoContract;
import cn.rennetia.youxiang.ui.addcommoninfo.presenter.AddCommonInfoPresenterImpl;

import com.bigkoo.pickerview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/AddCommonInfoActivity")
public class AddCommonInfoActivity extends BaseActivity implements AddCommonInfoContract.AddCommonInfoView {
    private AddCommonInfoContract.AddCommonInfoPresenter presenter;
    private TitleHelper titleBar;
    private GenderChooseDialog genderDialog;
    private TimePickerView picker;

    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_no)
    EditText edtIdNo;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.llayout_gender)
    LinearLayout llayoutGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.llayout_birthday)
    LinearLayout llayoutBirthday;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_user_mobile)
    EditText edtUserMobile;

    private String realName;
    private String idCard;
    /**
     * Only "1" (man) and "0" (women) change the gender label in initViews; any other value leaves
     * the label as the layout set it.
     */
    private String genderCode; //"1" , "0"
    private String birthday;
    private String mobile;
    private String title;
    /**
     * infoId and infoType are passed unchanged to presenter.submit. A missing key gives "", but
     * with no Bundle at all both stay null.
     */
    private String infoId;
    private String infoType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_info;
    }

    @Override
    protected void initContext() {
        super.initContext();

        presenter = new AddCommonInfoPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_add_common_info);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // Values come from a Bundle stored under the extra "bundle", not from top-level intent
        // extras. Each missing key defaults to "", so setText never receives null here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            title = bundle.getString("title", "");
            realName = bundle.getString("name", "");
            idCard = bundle.getString("idcard", "");
            mobile = bundle.getString("mobile", "");
            genderCode = bundle.getString("gender", "");
            birthday = bundle.getString("birthday", "");
            infoId = bundle.getString("id", "");
            infoType = bundle.getString("type", "");

            // Uses titleBar, so onBindComplete must already have created it. A blank title keeps
            // the string resource set there.
            if (StringUtils.isNotBlank(title)){
                titleBar.setCenterText(title);
            }
            edtRealName.setText(realName);
            edtIdNo.setText(idCard);
            edtUserMobile.setText(mobile);
            // Example: gender "1" shows the man label, "0" the women label, and "" or "2" shows
            // neither.
            if (TextUtils.equals("1", genderCode)) {
                tvGender.setText(getString(R.string.txt_gender_man));
            } else if (TextUtils.equals("0", genderCode)) {
                tvGender.setText(getString(R.string.txt_gender_women));
            }
            tvBirthday.setText(birthday);
        }
    }

    @Override
    public void setPresenter(AddCommonInfoContract.AddCommonInfoPresenter presenter) {
        // Replaces the presenter that initContext created.
        this.presenter = presenter;
    }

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
    public void onFailure(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * One handler serves all three views; the binding class attaches it through debouncing click
     * listeners.
     */
    @OnClick({R.id.llayout_gender, R.id.llayout_birthday, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_gender:
                presenter.onGenderClicked();
                break;
            case R.id.llayout_birthday:
                presenter.onSelectBirthday();
                break;
            case R.id.btn_save:
                // Only the type and id go into submit. The field values are read separately
                // through getUserName, getIdCard, getMobile, getGender and getBirthday.
                presenter.submit(infoType,infoId);
                break;
        }
    }

    @Override
    public void showGenderDialog() {
        // The dialog is created once and reused. The listeners below are set again on every show,
        // replacing the earlier ones.
        if (genderDialog == null) {
            genderDialog = DialogFactory.createGenderDialog(this);
        }
        genderDialog.show();
        genderDialog.manText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
                // Passes the localized label text, not the "1"/"0" code, so getGender later
                // returns that label.
                presenter.selectGender(getString(R.string.txt_gender_man));
            }
        });
        genderDialog.womenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
                presenter.selectGender(getString(R.string.txt_gender_women));
            }
        });
    }

    @Override
    public void setGender(String gender) {
        tvGender.setText(gender);
    }

    @Override
    public void showPicker(TimePickerView picker) {
        // The picker is kept only so onDestroy can dismiss it; each call replaces the previous
        // reference.
        this.picker = picker;
        picker.show();
    }

    @Override
    public void setBirthday(String time) {
        tvBirthday.setText(time);
    }

    @Override
    public String getUserName() {
        return edtRealName.getText().toString();
    }

    @Override
    public String getIdCard() {
        return edtIdNo.getText().toString();
    }

    @Override
    public String getMobile() {
        return edtUserMobile.getText().toString();
    }

    @Override
    public String getGender() {
        // Returns whatever the label displays, which is the layout's own text if no gender was
        // prefilled or chosen.
        return tvGender.getText().toString();
    }

    @Override
    public String getBirthday() {
        return tvBirthday.getText().toString();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog and dismisses the picker, then drops both references so neither
        // outlives the activity.
        if (genderDialog != null) {
            genderDialog.cancel();
            genderDialog = null;
        }

        if (picker != null) {
            picker.dismiss();
            picker = null;
        }
    }
}
