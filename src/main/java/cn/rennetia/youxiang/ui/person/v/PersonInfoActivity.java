/*
 * Shows and edits the signed-in user's profile: nickname, avatar, birthday, gender, region, real
 * name and ID number. Data comes from the Personal cached in PersonalManager, or from the
 * presenter when nothing is cached, and setInfo copies it into the labels. Each title row opens a
 * dialog, a date picker or another activity. Their results arrive in onActivityResult or the
 * picker callback, which change the cached Personal in place and ask the presenter to save it. An
 * avatar change runs as a chain: photo callback, compression, upload, then a profile edit carrying
 * the uploaded path, with the loading dialog shown first and hidden when the upload fails or the
 * edit reports back.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonInfoPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Describe:个人信息界面
 */

public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.V {
    /**
     * Request codes passed to startActivityForResult; onActivityResult dispatches on them, and any
     * other request code goes to the photo helper.
     */
    public static final int REQUEST_EDIT_NICKNAME = 0;
    public static final int REQUEST_EDIT_REALNAME = 1;
    public static final int REQUEST_EDIT_IDCARD = 2;
    public static final int REQUEST_EDIT_SEX = 3;
    public static final int REQUEST_EDIT_REGION = 4;
    /**
     * Created in initial and released then nulled in onDestroy, so later presenter callbacks must
     * not rely on it after destruction.
     */
    private PersonInfoContract.P mPresenter;
    /**
     * Created lazily on the first avatar tap; onActivityResult forwards results to it only once it
     * exists.
     */
    private PhotoFetchHelper mPhotoFetchHelper;

    /**
     * Kept in a field because the custom layout's buttons, wired inside the same builder chain,
     * must reach the built picker to confirm or dismiss it.
     */
    private TimePickerView pvTime;
    /**
     * 上传过程中等待dialog
     */
    private ProgressDialog mProgressDialog;
    private ImgPostBean mImgPostBean;

    @BindView(R.id.tv_person_info_nickname)
    FontTextView tvNickname;
    @BindView(R.id.tv_person_info_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_person_info_area)
    FontTextView tvArea;
    @BindView(R.id.tv_person_info_real_name)
    FontTextView tvRealName;
    @BindView(R.id.tv_person_info_id_number)
    FontTextView tvIdNumber;
    @BindView(R.id.tv_person_info_birthday)
    FontTextView tvBirthday;
    @BindView(R.id.tv_person_info_avatar)
    CircleImageView ivAvatar;


    @Override
    public int contentView() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_info_title);
        showBackNavigation();
        this.mPresenter = new PersonInfoPresenter(this);
        initInfo();
    }

    /**
     * A cached profile is shown at once; otherwise the presenter fetches it, and the answer
     * arrives in showPersonalInfo, which caches it and calls setInfo.
     */
    private void initInfo() {
        Personal personal = PersonalManager.getPersonal();
        if (personal != null) {
            setInfo(personal);
        } else {
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }
    }

    private void setInfo(Personal personal) {
        tvNickname.setText(personal.getNickName());
        tvNickname.requestLayout();
        // A null portrait becomes an empty string so the contains checks below can run.
        String  avatar =  personal.getPortrait() == null ? "" : personal.getPortrait();
        Log.e("#########用户头像赋值前",avatar);
        // A portrait that does not already contain the server host, over http or https, is treated
        // as a relative path and gets the upload prefix; for example a stored path starting with a
        // slash becomes the prefix followed by that path.
        if(!(avatar.contains("http://www.app-server.example:8077") || avatar.contains("https://www.app-server.example:8077"))){
            avatar = "http://www.app-server.example:8077/youxiang_upload"+avatar;
        }
        Log.e("#########用户头像赋值后",avatar);
        // The check uses the raw portrait, so an empty one leaves the image view unchanged instead
        // of loading the bare prefix.
        if (!TextUtils.isEmpty(personal.getPortrait()))
            Picasso.with(this)
                    .load(avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(ivAvatar);
        tvBirthday.setText(personal.getBirthdayStr());
        tvGender.setText(personal.getGenderStr());
        tvArea.setText(personal.getRegionName());
        tvRealName.setText(personal.getRealName());
        tvIdNumber.setText(personal.getIdcard());
    }

    @OnClick({R.id.tv_person_info_avatar_title, R.id.tv_person_info_nickname_title, R.id.tv_person_info_birthday_title, R.id.tv_person_info_gender_title, R.id.tv_person_info_area_title, R.id.tv_person_info_real_name_title, R.id.tv_person_info_id_number_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person_info_nickname_title:
                Intent intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("arg_title_res", R.string.person_info_edit_nickname);
                intent.putExtra("arg_hint_res", R.string.person_info_edit_nickname_hint);
                intent.putExtra("arg_content", tvNickname.getText());
                // The nickname editor gets the current label text and a limit of 8 characters.
                intent.putExtra("arg_max_length", 8);
                startActivityForResult(intent, REQUEST_EDIT_NICKNAME);
                break;
            case R.id.tv_person_info_avatar_title:
                // The helper is built once and reused, and the same callback receives every
                // fetched photo.
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(this,ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        // The dialog reports true for the camera and false for the gallery.
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                        } else {
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_person_info_birthday_title:
                // If the birthday label cannot be parsed, the stack trace is printed and no picker
                // opens.
                try {
                    showTimePickView(tvBirthday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_person_info_gender_title:
                // Without a cached profile there is no current gender to pass, so the tap does
                // nothing.
                if (PersonalManager.getPersonal() == null) {
                    break;
                }
                Intent sexIntent = new Intent(this, PersonInfoSexActivity.class);
                sexIntent.putExtra("sex", PersonalManager.getPersonal().getSex());
                startActivityRequestLogin(sexIntent, REQUEST_EDIT_SEX);
                break;
            case R.id.tv_person_info_area_title:
                Intent regionIntent = new Intent(this, CityListActivity.class);
                startActivityForResult(regionIntent,REQUEST_EDIT_REGION);
                break;
            case R.id.tv_person_info_real_name_title:
                Intent realNameIntent = new Intent(this, EditInfoActivity.class);
                realNameIntent.putExtra("arg_title_res", R.string.person_info_real_name);
                realNameIntent.putExtra("arg_max_length", 8);
                realNameIntent.putExtra("arg_content", tvRealName.getText());
                startActivityForResult(realNameIntent, REQUEST_EDIT_REALNAME);
                break;
            case R.id.tv_person_info_id_number_title:
                Intent idCardIntent = new Intent(this, EditInfoActivity.class);
                idCardIntent.putExtra("arg_title_res", R.string.person_info_id_number);
                // ID numbers allow up to 18 characters and use the ID card input type.
                idCardIntent.putExtra("arg_max_length", 18);
                idCardIntent.putExtra("arg_content", tvIdNumber.getText());
                idCardIntent.putExtra("arg_input_type", EditInfoActivity.TYPE_ID_CARD);
                startActivityForResult(idCardIntent, REQUEST_EDIT_IDCARD);
                break;
        }
    }

    /**
     * Builds and shows a year-month-day picker seeded from the label's date; confirming writes the
     * date to the label and saves the whole profile through the presenter.
     */
    private void showTimePickView(final TextView targetView) throws ParseException {
        int titleBgColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int titleColor = ResourcesCompat.getColor(getResources(), R.color.common_text_color_1, null);
        int transparentColor = ResourcesCompat.getColor(getResources(), android.R.color.transparent, null);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        //时间选择器 ，自定义布局
        Calendar startDate = Calendar.getInstance();
        // The range runs from this 1900 start to the current moment, so no future birthday can be
        // chosen.
        startDate.set(1900, 1, 1);
        Calendar defaultDate = Calendar.getInstance();
        String dateText = targetView.getText().toString();
        // An empty label seeds the picker with today; otherwise the label is parsed with the
        // pattern above, and text that does not match throws ParseException to the caller.
        if (!TextUtils.isEmpty(dateText)) {
            Date date = sdf.parse(dateText);
            defaultDate.setTime(date);
        }

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Formatting with the same pattern used for parsing lets the label be read back
                // when the picker is opened again.
                targetView.setText(sdf.format(date));
                targetView.requestLayout();
                Personal personal = PersonalManager.getPersonal();
                // The birthday is stored as epoch milliseconds in a string, for example a date
                // whose getTime() is 86400000 becomes "86400000", and the whole cached profile is
                // then sent.
                personal.setBirthday(Long.toString(date.getTime()));
                mPresenter.editPersonalInfo(AccountManager.getUid(), AccountManager.getToken(), personal);
            }
        })
                .setLayoutRes(R.layout.layout_pickview_time_custom, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button submit = (Button) v.findViewById(R.id.btnSubmit);
                        Button cancel = (Button) v.findViewById(R.id.btnCancel);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current date to onTimeSelect.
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
                .setDate(defaultDate)
                .setRangDate(startDate, Calendar.getInstance())
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDividerColor(titleBgColor)
                .setLabel("", "", "", "", "", "")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and the city list's grade-one result code count as success; any other
        // result code ignores the reply.
        if (resultCode == RESULT_OK || resultCode == CityListActivity.CITY_LIST_GRADE_ONE) {
            Personal personal = PersonalManager.getPersonal();
            String uid = AccountManager.getUid();
            String token = AccountManager.getToken();
            // The region is saved only when the chosen name differs from the label, and both its
            // name and id are copied into the cached profile.
            if (requestCode == REQUEST_EDIT_REGION) {
                CityUseBean bean = (CityUseBean) data.getSerializableExtra("city");
                if(!tvArea.getText().equals(bean.getName())){
                    tvArea.setText(bean.getName());
                    tvArea.requestLayout();

                    personal.setRegionName(bean.getName());
                    personal.setRegionId(bean.getId());

                    mPresenter.editPersonalInfo(uid, token, personal);
                }

            } else if (requestCode == REQUEST_EDIT_SEX) {
                // A missing extra reads as -1, and the profile is saved only when the returned
                // value differs from the cached one.
                int sex = data.getIntExtra("sex", -1);
                if (personal.getSex() != sex) {
                    personal.setSex(sex);
                    tvGender.setText(personal.getGenderStr());
                    tvGender.requestLayout();
                    mPresenter.editPersonalInfo(uid, token, personal);
                }
            } else if (requestCode == REQUEST_EDIT_NICKNAME) {
                String nickname = data.getStringExtra("result_data");
                // The nickname label is not changed here; editPersonalInfoSuccess updates the
                // label and the cache once the presenter reports success.
                if (!nickname.equals(tvNickname.getText())) {
                    personal.setNickName(nickname);
                    // Uses the overload taking a nickname and an avatar; null for the avatar marks
                    // it as not being changed.
                    mPresenter.editPersonalInfo(uid, token, nickname, null);
                }
            } else if (requestCode == REQUEST_EDIT_REALNAME) {
                String realname = data.getStringExtra("result_data");
                // Real name and ID number update the label and cache right away, and the presenter
                // is then sent the whole profile.
                if (!realname.equals(tvRealName.getText())) {
                    personal.setRealName(realname);
                    tvRealName.setText(realname);
                    mPresenter.editPersonalInfo(uid, token, personal);
                }
            } else if (requestCode == REQUEST_EDIT_IDCARD) {
                String idcard = data.getStringExtra("result_data");
                if (!idcard.equals(tvIdNumber.getText())) {
                    personal.setIdcard(idcard);
                    tvIdNumber.setText(idcard);
                    mPresenter.editPersonalInfo(uid, token, personal);
                }
            } else {
                // Any other request code comes from the photo helper's camera or gallery flow.
                if (mPhotoFetchHelper != null)
                    mPhotoFetchHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released once and then nulled, so a second onDestroy does nothing.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
    /**
     * 头像选择回调
     */
    private PhotoFetchHelper.CallBack photoFetchCallback = new PhotoFetchHelper.CallBack() {
        @Override
        public void onPhotoFetchComplete(final String path, Bitmap bitmap, boolean isCropData) {
            showLoadingIndicator(true);

            String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail/";
            String  imgPath = BitmapUtil.doCompress(PersonInfoActivity.this, path, savePath).getAbsolutePath();
            mPresenter.uploadAvatar(imgPath);
        }
    };

    @Override
    public void editPersonalInfoSuccess(String nickname, String avatar) {
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
            tvNickname.requestLayout();
            PersonalManager.getPersonal().setNickName(nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {

            // Here the upload prefix is always added, and the loading dialog is hidden whether the
            // image loads or fails.
            Picasso.with(this)
                    .load("http://www.app-server.example:8077/youxiang_upload"+avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(ivAvatar, new Callback() {
                        @Override
                        public void onSuccess() {
                            showLoadingIndicator(false);
                        }

                        @Override
                        public void onError() {
                            showLoadingIndicator(false);

                        }
                    });
            // The cache keeps the path as returned, so setInfo's prefix check applies to it on the
            // next display.
            PersonalManager.getPersonal().setPortrait(avatar);
        } else {
            // With no avatar in the reply, the dialog is hidden at once, which ends an avatar
            // chain where no path came back.
            showLoadingIndicator(false);
        }
    }

    @Override
    public void showPersonalInfo(Personal personal) {
        // A fetched profile is cached first, so the editors, which read PersonalManager, see it.
        PersonalManager.setPersonal(personal);
        setInfo(personal);
    }

    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {
        // The uploaded image's source becomes the new avatar; the nickname is null so it stays
        // unchanged.
        mPresenter.editPersonalInfo(AccountManager.getUid(), AccountManager.getToken(), null, imgPostBean.getSource());
    }

    @Override
    public void uploadAvatarFailed() {
        showLoadingIndicator(false);
        T.showShort(R.string.person_take_photo_upload_failed);
    }
    @Override
    public void showLoadingIndicator(boolean active) {
        // The helper returns the dialog it showed or hid, and keeping it lets later calls reuse
        // the same instance.
        mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
    }
}
