/*
 * Collects the details a user submits to register as a live-stream host, checks them, and posts
 * them with three image files in one multipart request. The form is pre-filled from the cached
 * personal record, or, when none is cached, from a presenter fetch that calls back into
 * showPersonalInfo. Sex and city come back from picker activities through onActivityResult. The
 * avatar and the two ID photos come through one shared PhotoFetchHelper, whose callback sends each
 * compressed image to the slot named by currentRequestPhoto, which is set just before the fetch
 * starts. Submission runs only after a confirm dialog and checkSubmit, which also copies the
 * trimmed values into the String fields that submit reads.
 */
package cn.rennetia.youxiang.ui.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.rennetia.youxiang.ui.person.v.PersonInfoSexActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.CheckMobileAndEmail;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.IDCardCheck;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.ShowMyToast;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.utils.SystemOut;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.netease.demo.live.activity.ExplainWeb;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播间注册
 */
public class RegisterActivity extends BaseActivity implements PersonInfoContract.V {

    /**
     * Shared dialog helper for the confirm prompt and for the loading indicator shown during the
     * upload; it is created in initial, so it must exist before any click.
     */
    private MyDialog myDialog;

    private ShowMyToast myToast;
    /**
     * Used only when no cached personal record exists; its answer arrives later in
     * showPersonalInfo.
     */
    private PersonInfoContract.P mPresenter;

    /**
     * Record of the signed-in user, either from the cache or from the presenter; after a
     * successful registration its user type is set to the registered-host value.
     */
    private Personal personal;

    @BindView(R.id.back_but)
    ImageView backBut;
    @BindView(R.id.right_menu)
    TextView subMitBut;

    @BindView(R.id.headImg)
    ImageView headImg;
    /**
     * Path of the compressed avatar file written by the photo callback; it stays null until a
     * photo is picked, and checkSubmit rejects that.
     */
    private String headImgPath;

    @BindView(R.id.name)
    EditText name;
    /**
     * Like the other *Str fields, this is filled by checkSubmit from the trimmed text of its view,
     * and submit reads it from here, so submit must only run after checkSubmit has passed.
     */
    private String nameStr;

    @BindView(R.id.code)
    EditText code;
    private String codeStr;

    @BindView(R.id.email)
    EditText email;
    private String emailStr;

    @BindView(R.id.liverName)
    EditText liverName;
    private String liverNameStr;

    @BindView(R.id.sex)
    TextView sex;
    private String sexStr;
    /**
     * Numeric sex code sent as the "sex" parameter; it comes from the cached record in setInfo or
     * from the sex picker, where a missing extra gives -1.
     */
    private int sexId;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;


    @BindView(R.id.city)
    TextView city;
    private String cityStr;
    /**
     * Region id sent as regionId; it comes from the record or from the chosen CityUseBean, and is
     * kept apart from the shown city name that checkSubmit tests.
     */
    private String cityId;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;

    @BindView(R.id.job)
    EditText job;
    private String jobStr;

    @BindView(R.id.profile)
    EditText profile;
    private String profileStr;

    @BindView(R.id.coderImg1)
    ImageView coderImg1;
    private String coderImg1Path;

    @BindView(R.id.coderImg2)
    ImageView coderImg2;
    private String coderImg2Path;

    @BindView(R.id.extra)
    TextView extra;

    /**
     * Created lazily on the first image tap and then reused for all three image slots.
     */
    private PhotoFetchHelper mPhotoFetchHelper;
    /**
     * Slot the next fetched photo belongs to, one of the REQUEST_PHOTO_ codes; it is set in the
     * chooser listener before the fetch starts, so a later pick overwrites it and only the latest
     * pending fetch is routed as intended.
     */
    private int currentRequestPhoto;

    /**
     * Request codes for child activities; sex and region results are handled directly, and any
     * other code with an accepted result is passed on to the photo helper.
     */
    public static final int REQUEST_EDIT_SEX = 3;
    public static final int REQUEST_EDIT_REGION = 4;
    public static final int REQUEST_PHOTO_HEAD = 5;
    public static final int REQUEST_PHOTO_CORDER1 = 6;
    public static final int REQUEST_PHOTO_CORDER2 = 7;

    /**
     * One click handler for every bound control; the switch on the view id picks the action.
     */
    @OnClick({R.id.back_but,R.id.right_menu,R.id.sexLayout,R.id.cityLayout,R.id.headImg,R.id.coderImg1,R.id.coderImg2,R.id.extra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;
            case R.id.right_menu:
                // Submitting has two gates: the confirm button closes the dialog, then runs
                // validation, and only a passing check starts the upload; the cancel button just
                // closes the dialog.
                myDialog.showNormalDialog("提示信息", "是否确定提交注册主播信息？",
                        new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                myDialog.closeDialog();
                                if(checkSubmit()){
                                    submit();
                                }
                            }
                        }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                myDialog.closeDialog();
                            }
                        });
                break;
            case R.id.sexLayout:
                Intent intent = new Intent(this, PersonInfoSexActivity.class);
                // Sends the current sex code so the picker can show it; the choice comes back
                // under REQUEST_EDIT_SEX.
                intent.putExtra("sex", sexId);
                startActivityRequestLogin(intent,REQUEST_EDIT_SEX);
                break;
            case R.id.cityLayout:
                Intent regionIntent = new Intent(this, CityListActivity.class);
                startActivityForResult(regionIntent,REQUEST_EDIT_REGION);
                break;
            // The three image cases differ only in the slot code they set; the slot is recorded
            // when the user picks camera or gallery, not when the dialog opens, so dismissing the
            // dialog leaves the earlier slot unchanged.
            case R.id.headImg:
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        currentRequestPhoto = REQUEST_PHOTO_HEAD;
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                        } else {
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.coderImg1:
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog1 = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog1.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        currentRequestPhoto = REQUEST_PHOTO_CORDER1;
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                        } else {
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog1.show();
                break;
            case R.id.coderImg2:
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog2 = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog2.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        currentRequestPhoto = REQUEST_PHOTO_CORDER2;
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                        } else {
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog2.show();
                break;
            case R.id.extra:
                // Opens the host registration agreement in an in-app web page, passing the page
                // address and the title as extras.
                Intent exIntent = new Intent(this, ExplainWeb.class);
                exIntent.putExtra("ExplainKey", "http://www.live-app.example:8077/web/api/webcast/unvalid/toAnchorProtocol");
                exIntent.putExtra("ExplainTitle", "主播注册协议");
                startActivity(exIntent);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * returning false; true comes back only when every check passes. Each text field is trimmed
     * and stored in its *Str field as it is reached, so fields after a failing one keep their
     * older values. Example: host name "主播abc1" is 7 characters and matches the pattern, so it
     * passes; "ab_c" fails the pattern.
     */
    private boolean checkSubmit(){
        boolean isValid = false;
        nameStr = name.getText().toString().trim();
        if(StringUtils.isBlank(nameStr)){
            myToast.ShowToastShort("真实姓名是必填项。");
        }else{
            codeStr = code.getText().toString().trim();
            if(StringUtils.isBlank(codeStr)){
                myToast.ShowToastShort("身份证号码是必填项。");
            }else{
                // The ID number format is judged by IDCardCheck, and only after the blank check
                // passes.
                IDCardCheck cardCheck = new IDCardCheck(this);
                if(!cardCheck.isIDCode(codeStr)){
                    myToast.ShowToastShort("身份证号码无效。");
                }else{
                    emailStr = email.getText().toString().trim();
                    if(StringUtils.isBlank(emailStr)){
                        myToast.ShowToastShort("邮箱是必填项。");
                    }else{
                        if(!CheckMobileAndEmail.checkEmail(emailStr)){
                            myToast.ShowToastShort("邮箱格式错误。");
                        }else{
                            liverNameStr = liverName.getText().toString().trim();
                            if(StringUtils.isBlank(liverNameStr)){
                                myToast.ShowToastShort("主播名是必填项。");
                            }else{

                                // String length counts UTF-16 units, and every character the
                                // pattern below allows is one unit, so 12 Chinese characters and
                                // 12 Latin letters are both accepted, and 13 of either are
                                // rejected.
                                if(liverNameStr.length() > 12){
                                    myToast.ShowToastShort("主播名长度不能超过12个字符。");
                                }else{
                                    // Allows only ASCII letters, digits and CJK ideographs from
                                    // U+4E00 to U+9FA5; because the value is already trimmed, any
                                    // inner space, underscore or punctuation mark fails the match.
                                    String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
                                    Pattern pattern = Pattern.compile(regex);
                                    Matcher match=pattern.matcher(liverNameStr);
                                    boolean isMatch=match.matches();
                                    if(!isMatch){
                                        myToast.ShowToastShort("主播名只能包含中英文、数字。");
                                    }else{
                                        // Sex and city are checked by their shown text, not by
                                        // sexId or cityId, so text filled in from the record
                                        // counts as chosen.
                                        sexStr = sex.getText().toString().trim();
                                        if(StringUtils.isBlank(sexStr)){
                                            myToast.ShowToastShort("性别是必填项。");
                                        }else{
                                            cityStr = city.getText().toString().trim();
                                            if(StringUtils.isBlank(cityStr)){
                                                myToast.ShowToastShort("所在城市是必填项。");
                                            }else{
                                                jobStr = job.getText().toString().trim();
                                                if(StringUtils.isBlank(jobStr)){
                                                    myToast.ShowToastShort("职业是必填项。");
                                                }else{
                                                    // Job is limited to 12 characters, checked the same
                                                    // way as the host name but with no character
                                                    // pattern.
                                                    if(jobStr.length() > 12){
                                                        myToast.ShowToastShort("职业长度，不能超过12个字。");
                                                    }else{
                                                        profileStr = profile.getText().toString().trim();
                                                        if(StringUtils.isBlank(profileStr)){
                                                            myToast.ShowToastShort("个人简介是必填项。");
                                                        }else{
                                                            // The profile may be at most 30 characters after
                                                            // trimming; 31 is rejected.
                                                            if(profileStr.length() > 30){
                                                                myToast.ShowToastShort("个人简介长度超过30。");
                                                            }else{
                                                                // Each image needs both a non-blank path and an
                                                                // existing file at that path; the existence check
                                                                // catches a compressed file that has been removed
                                                                // since it was picked.
                                                                if(StringUtils.isBlank(headImgPath)){
                                                                    myToast.ShowToastShort("头像是必填项。");
                                                                }else{
                                                                    File headImgFile = new File(headImgPath);
                                                                    if(!headImgFile.exists()){
                                                                        myToast.ShowToastShort("头像文件不存在。");
                                                                    }else{
                                                                        if(StringUtils.isBlank(coderImg1Path)){
                                                                            myToast.ShowToastShort("证件照是必填项。");
                                                                        }else{
                                                                            File coderImg1File = new File(coderImg1Path );
                                                                            if(!coderImg1File.exists()){
                                                                                myToast.ShowToastShort("第一张证件照文件不存在。");
                                                                            }else{
                                                                                if(StringUtils.isBlank(coderImg2Path)){
                                                                                    myToast.ShowToastShort("证件照是必填项。");
                                                                                }else{
                                                                                    File coderImg2File = new File(coderImg2Path );
                                                                                    if(!coderImg2File.exists()){
                                                                                        myToast.ShowToastShort("第二张证件照文件不存在。");
                                                                                    }else{
                                                                                        isValid = true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Builds one multipart request: the three image files go under the same "file" part name, and
     * the checked values go as form parameters. An exception thrown while starting the request is
     * only printed, with no toast to the user.
     */
    private void submit(){
        ArrayList<File> files = new ArrayList<>();
        // Files are added in a fixed order: avatar, then the first ID photo, then the second.
        files.add(new File( headImgPath ));
        files.add(new File( coderImg1Path ));
        files.add(new File( coderImg2Path ));

        HttpParams params = new HttpParams();
        params.put("email" , emailStr );
        params.put("realName" , nameStr );
        params.put("idcard" , codeStr );
        params.put("name" , liverNameStr );
        // regionId and sex come from the id fields, not from the text that was checked.
        params.put("regionId" , cityId );
        params.put("job" , jobStr );
        params.put("personalIntroduce" , profileStr );
        params.put("sex" , sexId );

        try {
            CommonNet.connectNetHaveFile( this ,
                    "http://www.live-app.example:8077/web/api/webcast/valid/registeAnchor",
                    params,
                    "file",
                    files,
                    new JsonCallback<String>() {

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            myDialog.showLoadingDialog("正在加载数据，请稍候...");
                        }

                        @Override
                        public void onSuccess(ExtraData extraData, String s, Call call, Response response) {
                            // Code 1 means success: toast, mark the record as a registered host,
                            // and close the screen. Any other code shows the server message and
                            // keeps the form open so it can be corrected.
                            if(extraData.code == 1){
                                myToast.ShowToastShort("注册成功，等待管理员审核");
                                if (personal != null) {
                                    personal.setUserType(Personal.liverType_register);
                                }
                                finish();
                            }else{
                                myToast.ShowToastShort(extraData.msg);
                            }
                        }

                        @Override
                        public void onAfter(String t, Exception e) {
                            super.onAfter(t, e);
                            myDialog.closeLoaderDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || resultCode == CityListActivity.CITY_LIST_GRADE_ONE) {
            if (requestCode ==  REQUEST_EDIT_REGION) {
                // The city picker returns a CityUseBean under "city"; its name is shown and its id
                // is kept for submit.
                CityUseBean bean = (CityUseBean) data.getSerializableExtra("city");
                city.setText(bean.getName());
                cityId = bean.getId();
            }  else if (requestCode == REQUEST_EDIT_SEX) {
                // The sex picker returns the code under "sex", and the shown text is made from
                // that code through Personal.getGenderStr.
                sexId = data.getIntExtra("sex", -1);
                sex.setText(Personal.getGenderStr(sexId));
            } else if (mPhotoFetchHelper != null) {
                mPhotoFetchHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Compresses each fetched image into a thumbnail folder on external storage, stores the new
     * file's path in the slot named by currentRequestPhoto, and shows it with Picasso, using the
     * default avatar as placeholder and error image. Only the compressed file's path is kept, and
     * that is the file submit uploads.
     */
    private PhotoFetchHelper.CallBack photoFetchCallback = new PhotoFetchHelper.CallBack() {
        @Override
        public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
            String savePath = Environment.getExternalStorageDirectory()
                    + "/youxiang2/output/thumbnail/";
            String imgPath = BitmapUtil.doCompress(RegisterActivity.this,
                    path, savePath).getAbsolutePath();
            // If currentRequestPhoto matches none of the three codes, the compressed file is still
            // written but no path is stored.
            if (currentRequestPhoto == REQUEST_PHOTO_HEAD) {
                headImgPath = imgPath;
                Picasso.with(RegisterActivity.this)
                        .load(new File(headImgPath))
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(headImg);
            }else if( currentRequestPhoto == REQUEST_PHOTO_CORDER1){
                coderImg1Path = imgPath;
                Picasso.with(RegisterActivity.this)
                        .load(new File(coderImg1Path))
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(coderImg1);
            }else if(currentRequestPhoto == REQUEST_PHOTO_CORDER2){
                coderImg2Path = imgPath;
                Picasso.with(RegisterActivity.this)
                        .load(new File(coderImg2Path))
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(coderImg2);
            }
            SystemOut.d(isCropData + "imgPath " + imgPath);
        }
    };

    @Override
    public int contentView() {
        return R.layout.activity_register_liver;
    }

    @Override
    public void initial(Bundle bundle) {
        myDialog = new MyDialog(this);
        mPresenter = new PersonInfoPresenter(this);
        myToast = new ShowMyToast( this );

        // The blue span marks the agreement title; the whole extra view is the click target that
        // opens the agreement page.
        String agreementHtml = "提交即代表阅读并同意<font color=\"#258CE6\">《主播注册协议》</font>";
        Spanned span;
        // API 24 and up use the flag-taking fromHtml; older versions fall back to the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            span = Html.fromHtml(agreementHtml, Html.FROM_HTML_MODE_LEGACY);
        } else {
            span = Html.fromHtml(agreementHtml);
        }
        this.extra.setText(span);
        initInfo();

        buildImage();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    /**
     * Uses the cached record when there is one; otherwise it asks the presenter with the stored
     * uid and token, and setInfo then runs from showPersonalInfo.
     */
    private void initInfo() {
        personal = PersonalManager.getPersonal();
        if (personal != null) {
            // 已登录
            setInfo(personal);
        } else {
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }
    }

    /**
     * Pre-fills only real name, ID number, sex, city and email; host name, job, profile and the
     * images always start empty. The sex and region ids are set here too, so a submit without
     * using the pickers still sends the record's values.
     */
    private void setInfo(Personal personal){
        name.setText(personal.getRealName());
        code.setText(personal.getIdcard());
        sex.setText(personal.getGenderStr());
        city.setText(personal.getRegionName());
        email.setText(personal.getEmail());

        sexId = personal.getSex();
        cityId = personal.getRegionId();
    }

    /**
     * Loads each image path that is already set into its view; a blank path leaves that view's
     * current image as it is.
     */
    private void buildImage(){
        if(!StringUtils.isBlank(headImgPath)){
            Picasso.with(this)
                    .load(new File(headImgPath))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(headImg);
        }
        if(!StringUtils.isBlank(coderImg1Path)){
            Picasso.with(this)
                    .load(new File(coderImg1Path))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(coderImg1);
        }
        if(!StringUtils.isBlank(coderImg2Path)){
            Picasso.with(this)
                    .load(new File(coderImg2Path))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(coderImg2);
        }
    }

    @Override
    public void showPersonalInfo(Personal personal) {
        this.personal = personal;
        PersonalManager.setPersonal(personal);
        setInfo(personal);
    }

    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {

    }

    @Override
    public void uploadAvatarFailed() {

    }

    @Override
    public void editPersonalInfoSuccess(String nickname, String avatar) {

    }


    @Override
    public void showLoadingIndicator(boolean active) {

    }
}
