/*
 * Collects a live-stream title, a scenic spot and a cover image, creates the stream on the server
 * and then opens the live room as broadcaster. On start it logs into the chat service with the
 * cached profile, or first fetches the profile when none is cached. The city picker and the photo
 * picker return through onActivityResult and photoFetchCallback, which fill position,
 * positionIdStr and liveCoverPath. The next-step button runs checkSubmit, which also stores the
 * trimmed title and position that subMit sends. Both the back button and the hardware back key go
 * through a confirmation dialog before the screen is left.
 */
package cn.rennetia.youxiang.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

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
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.ImageUtils;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.utils.SystemOut;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;

import com.lzy.okgo.model.HttpParams;
import com.netease.demo.live.DemoCache;
import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.activity.LoginUtils;
import com.netease.demo.live.liveStreaming.PublishParam;
import com.netease.demo.live.nim.config.perference.Preferences;
import com.netease.demo.live.server.entity.RoomInfoEntity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 建立直播
 */

public class BuildLivingActivity extends BaseActivity implements PersonInfoContract.V {

    public static final int REQUEST_PHOTO_COVWEER = 1;

    public static final int REQUEST_PHOTO_POSITION = 2;

    @BindView(R.id.livingTitle)
    EditText livingTitle;

    private String livingTitleStr;

    @BindView(R.id.position)
    EditText position;

    private String positionStr;

    /**
     * Starts empty and is only set once a scenery is picked in the city list; subMit sends it as
     * scenic_area_id.
     */
    private String positionIdStr = "";

    /**
     * Path of the compressed cover image; it stays null until a photo of large enough size is
     * accepted.
     */
    private String liveCoverPath;

    @BindView(R.id.isSave)
    CheckBox isSave;

    /**
     * Mirrors the checkbox through its listener, and subMit turns it into isrecord "1" or "0".
     */
    private boolean isSaveB = false;

    @Override
    public int contentView() {
        return R.layout.activity_build_living;
    }

    private MyDialog myDialog;

    private ImageUtils imageUtils;

    @BindView(R.id.liveCover)
    ImageView liveCover;

    private PhotoFetchHelper mPhotoFetchHelper;

    private PersonInfoContract.P mPresenter;

    @Override
    public void initial(Bundle savedInstanceState) {

        myDialog = new MyDialog(this);
        imageUtils = new ImageUtils();

        isSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSaveB = isChecked;
            }
        });

        mPresenter = new PersonInfoPresenter(this);

        // Either logs in right away or requests the profile, whose answer comes back through
        // showPersonalInfo.
        setInfo(PersonalManager.getPersonal());
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @Override
    public void editPersonalInfoSuccess(String nickname, String icon) {

    }

    @Override
    public void showPersonalInfo(Personal data) {
        // 保存数据
        PersonalManager.setPersonal(data);
        setInfo(data);
    }

    private void setInfo(Personal data) {

        // With a profile, logs into the chat service using the account uid and the profile's IM
        // token; without one, asks the presenter for the profile, and showPersonalInfo then calls
        // back here with it.
        if (data != null) {
            LoginUtils.login(this, AccountManager.getUid(), data.getImToken());
        } else {
            // 获取个人信息
            mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
        }

    }


    @OnClick({R.id.back_but, R.id.position, R.id.liveCover, R.id.nextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                quit();
                break;

            case R.id.position:
                Intent intent = new Intent(BuildLivingActivity.this, CityListActivity.class);
                intent.putExtra("cityGrade", CityListActivity.CITY_LIST_GRADE_SCENERY);
                // The picked city comes back in onActivityResult under REQUEST_PHOTO_POSITION.
                startActivityForResult(intent, REQUEST_PHOTO_POSITION);
                break;

            case R.id.liveCover:
                // Created lazily on the first cover click and then reused; onActivityResult
                // forwards camera and gallery results to it only once it exists.
                if (mPhotoFetchHelper == null) {
                    mPhotoFetchHelper = new PhotoFetchHelper(this, photoFetchCallback);
                }
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(BuildLivingActivity.this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
                dialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
                    @Override
                    public void onChooseCamera(Boolean isCamera) {
                        if (isCamera) {
                            mPhotoFetchHelper.fetchImageByCamera();
                        } else {
                            mPhotoFetchHelper.fetchImageByGallery();
                        }
                    }
                });
                dialog.show();
                break;

            case R.id.nextStep:
                if (checkSubmit()) {
                    subMit();
                }
                break;
        }
    }

    private PhotoFetchHelper.CallBack photoFetchCallback = new PhotoFetchHelper.CallBack() {
        @Override
        public void onPhotoFetchComplete(String filepath, Bitmap bitmap, boolean isCropData) {
            // 压缩图片
            String dir = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail/";
            // The chosen image is compressed into a thumbnail folder on external storage, and the
            // size check below measures that compressed copy.
            String path = BitmapUtil.doCompress(BuildLivingActivity.this, filepath, dir).getAbsolutePath();

            imageUtils.measureImageSize(path);

            // Both sides must be strictly larger: for example 800 high by 600 wide is accepted,
            // while 400 high by any width is rejected and the previous cover, if any, is kept.
            if (imageUtils.getHeigh() > 400 && imageUtils.getWidth() > 350) {
                liveCoverPath = path;
                Picasso.with(BuildLivingActivity.this).load(new File(liveCoverPath)).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(liveCover);
            } else {
                T.showShort("您选择的图片尺寸太小，请重新选择一张。");
            }
        }
    };

    private void quit() {
        // Cancelling only closes the dialog and leaves the form as it is.
        myDialog.showNormalDialog("游享提示", "确定放弃本次直播吗？", new CustLayoutSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                BuildLivingActivity.this.finish();
                myDialog.closeDialog();
            }
        }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                myDialog.closeDialog();
            }
        });
    }

    private boolean checkSubmit() {

        // The trimmed title is kept in a field because subMit sends it as the title parameter.
        livingTitleStr = livingTitle.getText().toString().trim();

        if (StringUtils.isBlank(livingTitleStr)) {
            T.showShort("请输入直播视频标题");
            return false;
        } else if (livingTitleStr.length() > 20) {
            T.showShort("标题限制在15汉字以内");
            return false;
        } else {

            // The whole title must consist of characters in U+4E00 to U+9FA5, so any space, digit
            // or Latin letter fails the match, e.g. "直播 1".
            String regexStr = "[\u4e00-\u9fa5]+";
            Pattern pattern = Pattern.compile(regexStr);
            Matcher match = pattern.matcher(livingTitleStr);
            if (!match.matches()) {
                T.showShort("标题只能是中文");
                return false;
            }
        }

        positionStr = position.getText().toString().trim();

        if (StringUtils.isBlank(positionStr)) {
            T.showShort("景区名称不能为空。");
            return false;
        } else if (StringUtils.isBlank(liveCoverPath)) {
            T.showShort("封面不能为空。");
            return false;
        }

        // The cover path can point to a file removed since it was picked, so its existence is
        // checked again just before upload.
        File file = new File(liveCoverPath);

        if (!file.exists()) {
            T.showShort("封面文件不存在，请重新选择。");
            return false;
        }

        String imAc = Preferences.getUserAccount();

        // An empty chat account means the earlier login did not complete; login is started again
        // and this attempt is refused, so the user must tap again later.
        if (TextUtils.isEmpty(imAc)) {
            setInfo(PersonalManager.getPersonal());
            T.showShort("聊天室登录失败，正在重新登录，请稍候重试。");
            return false;
        }

        return true;
    }

    private void subMit() {
        HttpParams httpParams = new HttpParams();

        httpParams.put("title", livingTitleStr);
        httpParams.put("scenic_area_name", positionStr);
        // Address, latitude and longitude come from shared preferences; when nothing is stored,
        // the address falls back to the default text and both coordinates to 0.
        httpParams.put("address", (String) SharedPreferenceHelper.get(BuildLivingActivity.this, "addr", "正在定位..."));
        if (isSaveB) {
            httpParams.put("isrecord", "1");
        } else {
            httpParams.put("isrecord", "0");
        }

        double lat = Double.parseDouble((String) SharedPreferenceHelper.get(BuildLivingActivity.this, "lat", "0"));
        double lon = Double.parseDouble((String) SharedPreferenceHelper.get(BuildLivingActivity.this, "lon", "0"));
        httpParams.put("latitude", lat);
        httpParams.put("longitude", lon);

        httpParams.put("scenic_area_id", positionIdStr);
        ArrayList<File> fileList = new ArrayList<>();
        // The one cover file is uploaded under the multipart field name "file".
        fileList.add(new File(liveCoverPath));

        try {
            CommonNet.connectNetHaveFile(this, "http://live-api.example:8077/web/api/webcast/valid/createVideo", httpParams, "file", fileList, new JsonCallback<RoomInfoEntity>(myDialog) {
                @Override
                public void onSuccess(JsonCallback.ExtraData result, RoomInfoEntity roomInfoEntity, Call call, Response response) {
                    // A null entity does nothing and the screen stays open.
                    if (roomInfoEntity != null) {
                        // The room is cached in DemoCache before the live room starts, and the
                        // publish settings ask for SD quality with video, audio, filter and face
                        // beauty turned on.
                        DemoCache.setRoomInfoEntity(roomInfoEntity);
                        PublishParam publishParam = new PublishParam();
                        publishParam.pushUrl = roomInfoEntity.getPushUrl();
                        publishParam.definition = "SD";
                        publishParam.openVideo = true;
                        publishParam.openAudio = true;
                        publishParam.useFilter = true;
                        publishParam.faceBeauty = true;
                        // The numeric room id is turned into a string; this screen is then
                        // finished, so going back from the live room does not return here.
                        LiveRoomActivity.startLive(BuildLivingActivity.this, roomInfoEntity.getRoomid() + "", roomInfoEntity.getVideoid(), roomInfoEntity.getOwner(), publishParam);
                        BuildLivingActivity.this.finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true) and replaced by the quit confirmation; every other key goes to
        // the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            quit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is handled when its code is RESULT_OK or equals
        // CityListActivity.CITY_LIST_GRADE_SCENERY; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK || resultCode == CityListActivity.CITY_LIST_GRADE_SCENERY) {
            if (requestCode == REQUEST_PHOTO_POSITION) {
                // The city result carries a serializable CityUseBean under "city", whose name
                // fills the position field and whose id is kept for submission.
                CityUseBean useBean = (CityUseBean) data.getSerializableExtra("city");
                SystemOut.d("CityUseBean  " + useBean.toString());
                position.setText(useBean.getName());
                positionIdStr = useBean.getId();
            } else if (mPhotoFetchHelper != null) {
                mPhotoFetchHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showLoadingIndicator(boolean active) {

    }

    @Override
    public void uploadAvatarSuccess(ImgPostBean imgPostBean) {

    }

    @Override
    public void uploadAvatarFailed() {

    }
}
