/*
 * Lets the user view and edit their anchor profile (anchor name, avatar, sex, birthday, city,
 * phone, email, job and introduction). initial fills the form from the Personal cached in
 * PersonalManager, or asks PersonInfoPresenter to fetch it, in which case showPersonalInfo caches
 * and displays the answer. Saving runs through a confirm dialog, then checkSubmit, which copies
 * trimmed field text into the *Str fields, then submit, which posts them and on success mirrors
 * them into the personal object. Sex and city come back from other activities through
 * onActivityResult as sexId and regionId, the values actually sent, while photoFetchCallback
 * compresses and uploads a new avatar and reloads it from the returned path.
 */
package cn.rennetia.youxiang.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonInfoPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.person.v.PersonInfoSexActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.CheckMobileAndEmail;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.ShowMyToast;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.lzy.okgo.model.HttpParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class LivingPersonInfoActivity extends BaseActivity implements PersonInfoContract.V {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.right_menu)
    TextView saveBut;

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.liverName)
    EditText liverName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.origin)
    TextView origin;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.job)
    EditText job;
    @BindView(R.id.profile)
    EditText profile;

    private PhotoFetchHelper mPhotoFetchHelper;
    private PersonInfoContract.P mPresenter;
    private ProgressDialog mProgressDialog;

    /**
     * Set non-null by initial; the success callbacks of submit and of the avatar upload write into
     * this object.
     */
    private Personal personal;
    /**
     * Kept in a field because the custom layout's button listeners, created while the picker is
     * being built, call returnData and dismiss on it.
     */
    private TimePickerView pvTime;

    private MyDialog myDialog;
    private ShowMyToast myToast;

    @Override
    public int contentView() {
        return R.layout.activity_living_person_info;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        myDialog = new MyDialog(this);
        myToast = new ShowMyToast(this);
        titleText.setText("主播资料");
        saveBut.setText("保 存");
        mPresenter = new PersonInfoPresenter(this);

        personal = PersonalManager.getPersonal();
        if (personal != null) {
            setInfo(personal);
        } else {
            // Until the fetch answers, a save or avatar upload updates this empty profile.
            personal = new Personal();
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    /**
     * Besides the visible fields, this seeds regionId and sexId, since submit sends these ids
     * rather than the sex and city text on screen.
     */
    private void setInfo(Personal personal) {
        liverName.setText(personal.getLiveName());
        buildHeadImg(personal);
        birthday.setText(personal.getBirthdayStr());
        sex.setText(personal.getGenderStr());
        origin.setText(personal.getRegionName());
        phone.setText(personal.getPhone());
        email.setText(personal.getEmail());
        job.setText(personal.getJob());
        profile.setText(personal.getIntroduce());
        regionId = personal.getRegionId();
        sexId = personal.getSex();
    }

    private void buildHeadImg(Personal personal) {
        String avatar = personal.getLiveHeadUrl();
        if (!TextUtils.isEmpty(avatar)) {
            if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) {
                avatar = "http://www.server.example:8077/youxiang_upload" + avatar;
            }
            Picasso.with(this)
                    .load(avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(head);
        }
    }

    @OnClick(value = {R.id.back_but, R.id.right_menu, R.id.head, R.id.sex, R.id.birthday, R.id.origin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;
            case R.id.right_menu:
                // Both buttons close the dialog; on confirm, a failed check has already shown its
                // toast and nothing is sent.
                myDialog.showNormalDialog("提示信息", "确定保存？",
                        new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                if (checkSubmit()) {
                                    submit();
                                }
                                myDialog.closeDialog();
                            }
                        },
                        new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                myDialog.closeDialog();
                            }
                        });
                break;
            case R.id.head:
                // Created lazily and then kept, so onActivityResult can forward camera and gallery
                // results to the same helper.
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                            //从相机取图片
                        } else {
                            //从相册取图片
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.sex:
                Intent intent = new Intent(this, PersonInfoSexActivity.class);
                // The current sexId is passed so the chooser can start from it; the answer returns
                // under REQUEST_EDIT_SEX.
                intent.putExtra("sex", sexId);
                startActivityRequestLogin(intent, REQUEST_EDIT_SEX);
                break;
            case R.id.birthday:
                // Parsing the shown date throws when the text is not in the pattern the picker
                // writes; the picker then does not open and the error is only logged.
                try {
                    showTimePickView((TextView) view);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.origin:
                // The chosen city returns under REQUEST_EDIT_REGION and is read in
                // onActivityResult.
                Intent regionIntent = new Intent(this, CityListActivity.class);
                startActivityForResult(regionIntent, REQUEST_EDIT_REGION);
                break;
        }
    }

    /**
     * Hides the loading indicator once Picasso has loaded or failed to load the new avatar, or at
     * once when the path is empty. Unlike buildHeadImg, the path is always prefixed with the
     * upload host, and it is also stored as the portrait of the Personal held by PersonalManager.
     */
    @Override
    public void editPersonalInfoSuccess(String nickname, String avatar) {

        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(this)
                    .load("http://www.server.example:8077/youxiang_upload" + avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(head, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            showLoadingIndicator(false);
                        }

                        @Override
                        public void onError() {
                            showLoadingIndicator(false);
                        }
                    });
            PersonalManager.getPersonal().setPortrait(avatar);
        } else {
            showLoadingIndicator(false);
        }
    }

    /**
     * Answer to the fetch started in initial: the fetched profile replaces the empty placeholder,
     * is cached in PersonalManager and fills the form.
     */
    @Override
    public void showPersonalInfo(Personal personal) {
        this.personal = personal;
        PersonalManager.setPersonal(personal);
        setInfo(personal);
    }

    /**
     * Second step of the presenter's avatar flow: the uploaded image's source path is sent as the
     * new avatar, passing null for the nickname, and editPersonalInfoSuccess finishes the flow.
     */
    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {
        mPresenter.editPersonalInfo(AccountManager.getUid(), AccountManager.getToken(), null, imgPostBean.getSource());
    }

    @Override
    public void uploadAvatarFailed() {
        showLoadingIndicator(false);
        T.showShort(R.string.person_take_photo_upload_failed);
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        // The dialog returned by PersonUtil is stored and handed back on the next call, so show
        // and hide act on the same instance.
        mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
    }

    /**
     * The fetched photo file is compressed into a thumbnail folder on external storage and the
     * result is uploaded as the single multipart part "file". On a positive response code the
     * returned live head URL is stored on personal and shown through buildHeadImg; otherwise the
     * server message is toasted, and a response without ExtraData does nothing. An exception while
     * compressing or starting the request shows the upload-failed toast.
     */
    private PhotoFetchHelper.CallBack photoFetchCallback = new PhotoFetchHelper.CallBack() {
        @Override
        public void onPhotoFetchComplete(String fileName, Bitmap photoBmp, boolean isCropData) {
            String thumbnailDir = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail/";
            String imgPath = BitmapUtil.doCompress(LivingPersonInfoActivity.this, fileName, thumbnailDir).getAbsolutePath();
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(imgPath));
            try {
                CommonNet.connectNetHaveFile(LivingPersonInfoActivity.this, "http://www.server.example:8077/web/api/webcast/valid/updateAnchorImg",
                        null, "file", files, new JsonCallback<Personal>(myDialog) {
                            @Override
                            public void onSuccess(ExtraData data, Personal pers, Call call, Response response) {
                                if (data != null) {
                                    if (data.code > 0) {
                                        personal.setLiveHeadUrl(pers.getLiveHeadUrl());
                                        buildHeadImg(personal);
                                    } else {
                                        myToast.ShowToastShort(data.msg);
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                T.showShort(R.string.person_take_photo_upload_failed);
            }
        }
    };

    /**
     * Opens a year-month-day wheel limited to 1 January 1900 through today, starting at the date
     * in targetView, or today when it is empty. The same pattern formats and parses, so picking 3
     * May 1990 writes "1990年05月03日" and reopening starts there again. Only the custom submit
     * button delivers a pick; cancel dismisses, and taps outside do nothing.
     */
    private void showTimePickView(final TextView targetView) throws ParseException {

        final int titleBgColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        final int btnColor = ResourcesCompat.getColor(getResources(), R.color.common_text_color_1, null);
        final int transColor = ResourcesCompat.getColor(getResources(), android.R.color.transparent, null);

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar defaultDate = Calendar.getInstance();
        String dateText = targetView.getText().toString();
        if (!TextUtils.isEmpty(dateText)) {
            Date date = sdf.parse(dateText);
            defaultDate.setTime(date);
        }
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                targetView.setText(sdf.format(date));
                targetView.requestLayout();
            }
        })
                .setLayoutRes(R.layout.layout_pickview_time_custom, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button submit = (Button) v.findViewById(R.id.btnSubmit);
                        Button cancel = (Button) v.findViewById(R.id.btnCancel);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reads the wheels and passes the date to the
                                // onTimeSelect listener above.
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

    /**
     * Filled by checkSubmit from trimmed field text and read by submit and its success callback,
     * so they hold the last validated values.
     */
    private String emailStr;
    private String liverNameStr;
    private String birthdayStr;
    private int sexId;
    private String regionId;
    private String jobStr;
    /**
     * phoneStr gets no check; after a successful save it is stored on the local profile only, as
     * it is not among the request params.
     */
    private String phoneStr;
    private String profileStr;
    /**
     * sexStr and cityStr serve only the blank checks; the request carries sexId and regionId
     * instead.
     */
    private String sexStr;
    private String cityStr;
    /**
     * Request codes told apart in onActivityResult; any other code is forwarded to the photo
     * helper.
     */
    public static final int REQUEST_EDIT_SEX = 3;
    public static final int REQUEST_EDIT_REGION = 4;

    /**
     * Checks run in a fixed order (email, anchor name, sex, city, job, introduction, birthday) and
     * stop at the first failure with a toast and false; true comes back only when every check
     * passes.
     */
    private boolean checkSubmit() {
        boolean result = false;

        emailStr = email.getText().toString().trim();
        if (StringUtils.isBlank(emailStr)) {
            T.showShort("邮箱是必填项。");
            return result;
        } else if (!CheckMobileAndEmail.checkEmail(emailStr)) {
            T.showShort("邮箱格式错误。");
            return result;
        }

        liverNameStr = liverName.getText().toString().trim();
        if (StringUtils.isBlank(liverNameStr)) {
            T.showShort("主播名是必填项。");
            return result;
        } else if (liverNameStr.length() > 12) {
            T.showShort("主播名长度不能超过12个字符。");
            return result;
        }
        //只能是中英文、数字
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        // The class allows ASCII letters, digits and the CJK range U+4E00 to U+9FA5, so "主播A1"
        // passes while "主播 A" fails on the inner space and "主播_1" on the underscore.
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(liverNameStr);
        if (!match.matches()) {
            T.showShort("主播名只能包含中英文、数字。");
            return result;
        }

        sexStr = sex.getText().toString().trim();
        if (StringUtils.isBlank(sexStr)) {
            T.showShort("性别是必填项。");
            return result;
        }

        cityStr = origin.getText().toString().trim();
        if (StringUtils.isBlank(cityStr)) {
            T.showShort("所在城市是必填项。");
            return result;
        }

        phoneStr = phone.getText().toString().trim();

        jobStr = job.getText().toString().trim();
        if (StringUtils.isBlank(jobStr)) {
            T.showShort("职业是必填项。");
            return result;
        }

        profileStr = profile.getText().toString().trim();
        if (StringUtils.isBlank(profileStr)) {
            T.showShort("个人简介是必填项。");
            return result;
        } else if (profileStr.length() > 200) {
            T.showShort("个人简介长度超过200。");
            return result;
        }

        birthdayStr = birthday.getText().toString().trim();
        if (StringUtils.isBlank(birthdayStr)) {
            T.showShort("出生年月是必填项。");
            return result;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Sends the validated values as form params, with sex and region as sexId and regionId and the
     * birthday as its displayed text; an exception while starting the request is only logged.
     */
    private void submit() {
        HttpParams params = new HttpParams();
        params.put("name", liverNameStr);
        params.put("email", emailStr);
        params.put("sex", sexId);
        params.put("birthday", birthdayStr);
        params.put("regionId", regionId);
        params.put("job", jobStr);
        params.put("personalIntroduce", profileStr);
        try {
            CommonNet.connectNetParams(this, "http://www.server.example:8077/web/api/webcast/valid/updateAnchorInfo",
                    params, new JsonCallback(myDialog) {
                        @Override
                        public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                            if (data != null) {
                                // A positive code means success, and only then are the sent values
                                // copied into personal.
                                if (data.code > 0) {
                                    personal.setLiveName(liverNameStr);
                                    personal.setPhone(phoneStr);
                                    personal.setEmail(emailStr);
                                    personal.setSex(sexId);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    try {
                                        // The birthday is stored as epoch milliseconds in text, so
                                        // "1990年05月03日" becomes the millisecond count of local
                                        // midnight on that day; unparsable text leaves the old
                                        // birthday.
                                        Date date = sdf.parse(birthdayStr);
                                        personal.setBirthday("" + date.getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    personal.setRegionId(regionId);
                                    personal.setJob(jobStr);
                                    personal.setIntroduce(profileStr);
                                    myToast.ShowToastShort("主播资料，修改成功。");
                                } else {
                                    myToast.ShowToastShort(data.msg);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CityListActivity may answer with its own CITY_LIST_GRADE_ONE code instead of RESULT_OK;
        // any other result, a cancel included, is ignored, photo results too.
        if (resultCode == Activity.RESULT_OK || resultCode == CityListActivity.CITY_LIST_GRADE_ONE) {
            if (requestCode == REQUEST_EDIT_REGION) {
                // The chosen city arrives as a CityUseBean under "city"; its name is shown and its
                // id becomes the regionId for the next save.
                CityUseBean bean = (CityUseBean) data.getSerializableExtra("city");
                origin.setText(bean.getName());
                regionId = bean.getId();
            } else if (requestCode == REQUEST_EDIT_SEX) {
                // Falls back to -1 when the chooser returns no "sex" extra.
                sexId = data.getIntExtra("sex", -1);
                sex.setText(Personal.getGenderStr(sexId));
            } else if (mPhotoFetchHelper != null) {
                mPhotoFetchHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
