/*
 * Collects a contestant's sign-up form for a game activity and submits it with up to six photos.
 * Each text field is edited in a separate screen launched for a result, and clickCurItem, set just
 * before launch, tells writeMsgBack which label gets the returned text. Photos come from the
 * camera or a multi-picker and are compressed on background threads; the UI-thread handler then
 * adds each file to chooseImgArray and to the grid, which keeps one empty-URL "add photo" item
 * while fewer than six photos are chosen. Submitting checks every field, then the presenter
 * uploads the images, posts the form with the returned image list, and fetches thank-you text that
 * is shown for two seconds before the screen closes. postImgSuccess, postAllDataSuccess,
 * postAllDataFail, isHas and setThingTxt act only while the progress dialog is showing.
 */
package cn.rennetia.youxiang.ui.signup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.signup.adapter.SignUpAdapter;
import cn.rennetia.youxiang.ui.signup.bean.ThankingBean;
import cn.rennetia.youxiang.ui.signup.control.PlayerSignUpControl;
import cn.rennetia.youxiang.ui.signup.p.PlayerSignUpP;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.NormalDialog;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 类描述：选手
 */
public class PlayerSignUpActivity extends BaseActivity implements ListRecyclerView.OnItemClickListener, PlayerSignUpControl.V {

    /**
     * Key for the activity id. The activityId field is bound with this key and its value is sent
     * with the form in postImgSuccess.
     */
    public static final String GAME_ACTIVITY_ID = "GAME_ACTIVITY_ID";
    /**
     * One request code for every text-editing screen (name, age, organization, phone, specialty,
     * manifesto and recommendation), so the code alone cannot tell which field answered;
     * clickCurItem does that.
     */
    private static int WRITE_REQUEST_CODE = 0x30;
    /**
     * Photo grid, laid out four items per row by initial.
     */
    @BindView(R.id.activity_player_sing_up_oneself_mien_recyclerview)
    ListRecyclerView listRecyclerView;
    @BindData(GAME_ACTIVITY_ID)
    String activityId;
    @BindView(R.id.activity_player_signup_name_ev)
    FontTextView tvName;
    @BindView(R.id.activity_player_signup_sex_ev)
    FontTextView tvSex;
    @BindView(R.id.activity_player_signup_age_ev)
    FontTextView tvAge;
    @BindView(R.id.activity_player_signup_organization_ev)
    FontTextView tvOrganization;
    @BindView(R.id.activity_player_signup_phone_ev)
    FontTextView tvPhone;
    @BindView(R.id.activity_player_signup_strong_ev)
    FontTextView tvStong;
    @BindView(R.id.activity_player_signup_joinmanifesto_ev)
    FontTextView tvJoinManifesto;
    @BindView(R.id.activity_player_signup_recommendoneself_ev)
    FontTextView tvRecommendOnself;
    @BindView(R.id.activity_player_sing_up_protocol_btn)
    FontTextView protocolTv;
    /**
     * Created in initial with this activity as its view. Its callbacks drive the upload, submit
     * and thank-you steps in that order.
     */
    private PlayerSignUpControl.P presenter;
    private NormalDialog normalDialog;
    private ProgressDialog progressDialog;
    private PlayerSignUpCommitDialog playerSignUpCommitDialog;
    private SignUpAdapter signUpAdapter;
    /**
     * 这是图片压缩完成之后真要上传的文件
     */
    private List<File> chooseImgArray = new ArrayList<>();
    /**
     * 记录各项是否已填写
     * 0姓名,1性别,2年龄,3组织,4手机号,5特长,6宣言,7推荐
     */
    private int[] isWriteArray = new int[9];
    /**
     * Field index (0 to 7, as in the isWriteArray legend) of the field last tapped. Each click
     * handler sets it before startActivityForResult, and writeMsgBack reads it to pick the label
     * to fill.
     */
    private int clickCurItem = 0;
    /**
     * 选择照片对话框
     */
    private ChoosePhotoDialog photoDialog;
    /**
     * 调用系统相册组件处理类
     */
    private PhotoFetchHelper photoFetchHelper;

    /**
     * Image list returned by the upload; it is cleared and refilled on each successful upload
     * before the form is posted.
     */
    private List<String> postSuccessList = new ArrayList<>();

    /**
     * handler
     */
    private Handler handler = new Handler() {
        // Called once per compressed file. It replaces the first empty-URL item with the new image
        // at the same index, then appends a fresh placeholder unless six files are now chosen.
        // Example: grid [a, ""] holds one file; when b arrives, chooseImgArray grows to 2, the
        // placeholder at index 1 is removed, b is set at index 1, and since 2 < 6 a new "" is
        // appended, giving [a, b, ""].
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            // The compressed file is recorded here on the UI thread, before the count below.
            chooseImgArray.add(new File(path));
            //外面采取了监听机制，子线程压缩完成之后通知回来ui线程，再继续完成形象图片逻辑
            int num = signUpAdapter.getData().size();
            // If no empty item is found, nothing is removed and position stays 0.
            int position = 0;
            for (int i = 0; i < num; i++) {
                String url = signUpAdapter.getData().get(i).getUrl();
                if (TextUtils.isEmpty(url)) {
                    position = i;
                    signUpAdapter.getData().remove(i);
                    break;
                }
            }
            signUpAdapter.setImgPath(position, new ImageSetExpandActivity.ImageItem(path));
            //如果数据长度小于6，就往adapter加入""
            int itemNum = chooseImgArray.size();
            if (itemNum < 6) {
                signUpAdapter.getData().add(new ImageSetExpandActivity.ImageItem(""));
            }
        }
    };
    /**
     * Time, in milliseconds, of the last submit that went through; used by clickCommitData to
     * ignore repeat taps.
     */
    private long lastClickTime = 0L;

    @Override
    public int contentView() {
        return R.layout.activity_player_sign_up;
    }

    /**
     * Sets up the screen. The back button opens the exit dialog, the grid and both photo sources
     * are wired, and the grid is seeded with one placeholder so there is always a slot to tap.
     * normalDialog is assigned later in this method, but the back listener reads it only when
     * tapped.
     */
    @Override
    public void initial(Bundle instanceBundle) {
        setNavigationButton(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.show(getSupportFragmentManager(), "cancelWrite");
            }
        });
        toolbar.setCenterTitle(R.string.player_sing_up_title);
        presenter = new PlayerSignUpP(this);
        listRecyclerView.setDivider(null, 0);
        //初始化RecyclerView
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        listRecyclerView.setLayoutManager(gm);
        listRecyclerView.setOnItemClickListener(this);
        signUpAdapter = new SignUpAdapter(this);
        listRecyclerView.setAdapter(signUpAdapter);
        //退出报名弹出的对话框
        normalDialog = NormalDialog.newInstance(getString(R.string.player_signup_logout_dialog_title),
                getString(R.string.player_signup_logout_dialog_not_outbtn),
                getString(R.string.player_signup_logout_dialog_outbtn));
        //进度条对话框
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        //提交成功后的弹框
        playerSignUpCommitDialog = new PlayerSignUpCommitDialog(this);
        // The negative button closes the dialog and finishes the screen. The positive button only
        // closes it, so the user keeps editing.
        normalDialog.setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
                finish();
            }
        });
        normalDialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });
        //选择相机或者相册对话框
        photoDialog = new ChoosePhotoDialog(this, 1);
        // Camera path: the helper hands back the original file's path, which is compressed off the
        // UI thread exactly like picker results.
        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
                //拿到的原图路径，要先获取压缩文件,进行压缩, 再保存本地文件
                startThreadDoCompressBmp(path);
            }
        });
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    // The picker is capped at the remaining slots; with 2 photos chosen, at most 4
                    // more can be picked. Its result comes back under request code 233.
                    PhotoPicker.builder()
                            .setPhotoCount(6 - chooseImgArray.size())
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(PlayerSignUpActivity.this, 233);
                }
            }
        });
        //默认选择图片的数据
        signUpAdapter.getData().add(new ImageSetExpandActivity.ImageItem(""));
        signUpAdapter.notifyDataSetChanged();

        String protocolN = getString(R.string.player_signup_protocol_normal_txt);
        String protocolB = getString(R.string.player_signup_protocol_btn_txt);

        // Only the button text is coloured. If the plain text has 5 characters and the button text
        // 4, the space sits at index 5 and the span covers indices 6 to 9.
        SpannableString spannableString = new SpannableString(protocolN + " " + protocolB);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.singup_player_protocol_btn_text_color1));
        spannableString.setSpan(colorSpan, protocolN.length() + 1, protocolN.length() + protocolB.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolTv.setText(spannableString);
    }

    /**
     * Handles both the sex and the age fields. Sex opens a chooser preselected from the current
     * label; age opens a numeric text screen on the shared request code.
     */
    @OnClick({R.id.activity_player_signup_sex_ev, R.id.activity_player_signup_age_ev})
    void chooseSex(View view) {
        //性别状态 0女 1男 2空
        int curSex;
        if (view.getId() == R.id.activity_player_signup_sex_ev) {
            clickCurItem = 1;
            String txt = tvSex.getText().toString();
            // Only the exact labels 女 and 男 map to 0 and 1. Any other text, including an empty
            // label, sends 2.
            if (txt.equals("女")) {
                curSex = 0;
            } else if (txt.equals("男")) {
                curSex = 1;
            } else {
                curSex = 2;
            }
            Intent intent1 = new Intent(this, SignUpSexChooseActivity.class);
            intent1.putExtra("sex", curSex);
            startActivityForResult(intent1, SignUpSexChooseActivity.SIGN_UP_SEX);
        } else if (view.getId() == R.id.activity_player_signup_age_ev) {
            clickCurItem = 2;
            Intent intentAge = new Intent(this, SignUpAgeWriteActivity.class);
            String txt = tvAge.getText().toString();
            intentAge.putExtra("signup_content", txt);
            intentAge.putExtra("signup_input_type", InputType.TYPE_CLASS_NUMBER);
            startActivityForResult(intentAge, WRITE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.activity_player_sing_up_protocol_btn)
    void protocol() {
        String url = "http://www.app.example:8077/web/api/my/agreement?type=12";
        WebViewActivity.start(this, url, "");
    }

    /**
     * 点击弹出编辑框
     * 0姓名,1性别,2年龄,3组织,4手机号,5特长,6宣言,7推荐
     */
    @OnClick({R.id.activity_player_signup_name_ev, R.id.activity_player_signup_organization_ev, R.id.activity_player_signup_phone_ev,
            R.id.activity_player_signup_strong_ev, R.id.activity_player_signup_joinmanifesto_ev})
    void writeText(View view) {
        // Builds the EditInfoActivity request for the tapped field: maximum length, hint, current
        // text and input type. Phone sets no hint. For an unmatched id the content is "" and the
        // input type is 0.
        Intent intent = new Intent(this, EditInfoActivity.class);
        String txt = "";
        int typeClass = 0;
        switch (view.getId()) {
            case R.id.activity_player_signup_name_ev:
                clickCurItem = 0;
                // Maximum lengths: name 8, organization 20, phone 11, specialty 20, manifesto 15.
                intent.putExtra("arg_max_length", 8);
                intent.putExtra("arg_hint",getString(R.string.player_signup_name_input_hint));
                typeClass = InputType.TYPE_CLASS_TEXT;
                txt = tvName.getText().toString();
                break;
            case R.id.activity_player_signup_organization_ev:
                clickCurItem = 3;
                typeClass = InputType.TYPE_CLASS_TEXT;
                intent.putExtra("arg_max_length", 20);
                intent.putExtra("arg_hint", getString(R.string.player_sing_up_join_hint_20));
                txt = tvOrganization.getText().toString();
                break;
            case R.id.activity_player_signup_phone_ev:
                clickCurItem = 4;
                intent.putExtra("arg_max_length", 11);
                typeClass = InputType.TYPE_CLASS_PHONE;
                txt = tvPhone.getText().toString();
                break;
            case R.id.activity_player_signup_strong_ev:
                clickCurItem = 5;
                intent.putExtra("arg_max_length", 20);
                intent.putExtra("arg_hint", getString(R.string.player_sing_up_join_hint_20));
                typeClass = InputType.TYPE_CLASS_TEXT;
                txt = tvStong.getText().toString();
                break;
            case R.id.activity_player_signup_joinmanifesto_ev:
                clickCurItem = 6;
                intent.putExtra("arg_max_length", 15);
                intent.putExtra("arg_hint", getString(R.string.player_sing_up_join_manifesto_hint));
                typeClass = InputType.TYPE_CLASS_TEXT;
                txt = tvJoinManifesto.getText().toString();
                break;
            default:
                break;
        }
        intent.putExtra("arg_content", txt);
        intent.putExtra("arg_input_type", typeClass);
        startActivityForResult(intent, WRITE_REQUEST_CODE);
    }

    @OnClick(R.id.activity_player_signup_recommendoneself_ev)
    void clickWriteRecommend() {
        // The recommendation uses its own screen but the shared request code. writeMsgBack reads
        // its reply from the result_data extra, like the other text screens.
        clickCurItem = 7;
        Intent intent = new Intent(this, WriteRecommendActivity.class);
        intent.putExtra("WRITE_CONETNT", tvRecommendOnself.getText().toString());
        startActivityForResult(intent, WRITE_REQUEST_CODE);
    }

    /**
     * 点击gridView
     */
    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        // An empty URL marks the placeholder and opens the camera/album chooser. Any other item
        // opens a deletable preview of every chosen file at the tapped position, so grid order is
        // expected to match chooseImgArray order.
        String url = signUpAdapter.getItem(position).getUrl();
        if (TextUtils.isEmpty(url)) {
            photoDialog.show();
        } else {
            List<ImageSetActivity.ImageItem> newList = new ArrayList<>();
            //显示可删除的浏览图片
            int m = chooseImgArray.size();
            for (int i = 0; i < m; i++) {
                newList.add(new ImageSetExpandActivity.ImageItem(chooseImgArray.get(i).getPath()));
            }
            ImageSetExpandActivity.showForResult(this, newList, position, 72);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo helper sees every result first, which is how camera shots arrive. The else
        // branch also runs for those results and for cancelled picks; the two handlers there act
        // only on their own request codes.
        photoFetchHelper.onActivityResult(requestCode, resultCode, data);
        // Picker results count only with RESULT_OK. Preview and text results are handled whatever
        // the result code, as long as data is present.
        if (resultCode == RESULT_OK && requestCode == 233) {
            //选择好了图片
            if (data != null) {
                ArrayList<String> photos = data
                        .getStringArrayListExtra("SELECTED_PHOTOS");
                //去压缩获取到的multi图片文件
                creatPostImgFileList(photos);
            }
        } else {
            lookImgBackDetele(data, requestCode);
            writeMsgBack(data, requestCode);
        }
    }

    /**
     * 查看大图回传，删除某个图片
     */
    private void lookImgBackDetele(Intent data, int requestCode) {
        // No data, for example when the preview is left without a result, means nothing was
        // deleted.
        if (data == null) return;
        if (requestCode == 72) {
            // 拿到删除的list
            @SuppressWarnings("unchecked") List<Integer> mDeletes = (List<Integer>) data.getSerializableExtra("data");
            // Each returned index is removed from the grid and from the file list alike, so later
            // positions still refer to the same photo in both.
            if (!(mDeletes.size() == 0)) {
                int num = mDeletes.size();
                for (int i = 0; i < num; i++) {
                    // deleteIndex is unboxed to int, so List.remove(int) removes by position, not
                    // by value. The same index is removed from both lists to keep them aligned.
                    int deleteIndex = mDeletes.get(i);
                    signUpAdapter.getData().remove(deleteIndex);
                    chooseImgArray.remove(deleteIndex);
                }
                //需要将adapter中有一个""的变化刷新
                if (num > 0) {
                    // The grid can lack a placeholder only when it held six photos. Example: six
                    // photos and no placeholder; deleting one leaves five, so a placeholder is
                    // added back.
                    boolean hasPlaceholder = false;
                    int m = signUpAdapter.getData().size();
                    for (int i = 0; i < m; i++) {
                        if (TextUtils.isEmpty(signUpAdapter.getItem(i).getUrl())) {
                            hasPlaceholder = true;
                            break;
                        }
                    }
                    if (!hasPlaceholder) {
                        //补回添加图片的占位项
                        signUpAdapter.getData().add(new ImageSetExpandActivity.ImageItem(""));
                    }
                    signUpAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 回传的编辑文字消息
     */
    private void writeMsgBack(Intent data, int requestCode) {
        // Handles the sex chooser result and the text-screen results. A sex value other than 0 or
        // 1, including the -1 default for a missing extra, clears the label.
        String txt;
        //选择性别回传
        if (requestCode == SignUpSexChooseActivity.SIGN_UP_SEX && data != null) {
            txt = "";
            int sex = data.getIntExtra("sex",-1);
            if (sex == 0) {
                txt = "女";
            } else if (sex == 1){
                txt = "男";
            }
            tvSex.setText(txt);
        }
        if (requestCode == WRITE_REQUEST_CODE && data != null) {
            txt = data.getStringExtra("result_data");
            // TextUtils.isEmpty also covers a null result when the extra is missing. The flag is
            // set before any age check runs.
            if (TextUtils.isEmpty(txt)) {
                isWriteArray[clickCurItem] = 0;
            } else {
                isWriteArray[clickCurItem] = 1;
            }
            switch (clickCurItem) {
                case 0://姓名
                    tvName.setText(txt);
                    break;
                case 1://性别-在另一个页面选择
                    tvSex.setText(txt);
                    break;
                case 2://年龄
                    // Age is accepted only with at most three characters and a value from 0 to 80.
                    // "25" is shown; "81" shows a toast and leaves the label unchanged; "1000" is
                    // rejected by length before parsing.
                    if (txt.length() > 3) {
                        T.showShort(R.string.player_signup_sex_write_age);
                        return;
                    }
                    int age = Integer.valueOf(txt);
                    if (age > 80 || age < 0) {
                        T.showShort(R.string.player_signup_sex_write_age);
                        return;
                    }
                    tvAge.setText(txt);
                    break;
                case 3://组织
                    tvOrganization.setText(txt);
                    break;
                case 4://手机号
                    tvPhone.setText(txt);
                    break;
                case 5://特长
                    tvStong.setText(txt);
                    break;
                case 6://宣言
                    tvJoinManifesto.setText(txt);
                    break;
                case 7://推荐语
                    boolean isBlank = true;
                    // isBlank stays true only when every character is a space, including an empty
                    // text.
                    for (int i = 0; i < txt.length(); i++) {
                        if (txt.charAt(i) != ' ') {
                            isBlank = false;
                            break;
                        }
                    }
                    if (isBlank) {
                        tvRecommendOnself.setText("");
                    } else {
                        // Text that is not blank is prefixed with three spaces as an indent, which
                        // also keeps the label non-empty for the submit check.
                        tvRecommendOnself.setText("   " + txt);
                    }
                    break;
            }
        }
    }

    /**
     * 执行上传图片方法
     */
    @OnClick(R.id.activity_player_signup_commit_btn)
    void clickCommitData() {
        // Proceeds only when requestLogin returns true. Fields are checked in form order, and the
        // first empty one shows its toast and stops the submit.
        if (requestLogin()) {
            //检查填写的数据是否有缺失
            String name = tvName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                T.showShort(R.string.player_sing_up_please_write_name);
                return;
            }
            String sex = tvSex.getText().toString();
            if (TextUtils.isEmpty(sex)) {
                T.showShort(R.string.player_sing_up_please_write_sex);
                return;
            }
            String age = tvAge.getText().toString();
            if (TextUtils.isEmpty(age)) {
                T.showShort(R.string.player_sing_up_please_write_age);
                return;
            }

            String organization = tvOrganization.getText().toString();
            if (TextUtils.isEmpty(organization)) {
                T.showShort(R.string.player_sing_up_please_write_organization);
                return;
            }

            String phone = tvPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                T.showShort(R.string.player_sing_up_please_write_phone);
                return;
            }

            String strong = tvStong.getText().toString();
            if (TextUtils.isEmpty(strong)) {
                T.showShort(R.string.player_sing_up_please_write_strong);
                return;
            }

            String jonManifesto = tvJoinManifesto.getText().toString();
            if (TextUtils.isEmpty(jonManifesto)) {
                T.showShort(R.string.player_sing_up_please_write_joinmanifesto);
                return;
            }

            String recommend = tvRecommendOnself.getText().toString();
            if (TextUtils.isEmpty(recommend)) {
                T.showShort(R.string.player_sing_up_please_write_recomend);
                return;
            }

            // At least one compressed photo is required. Files still being compressed are not
            // counted yet.
            if (chooseImgArray.size() == 0) {
                T.showShort(R.string.player_sing_up_please_write_imglist);
                return;
            }
            //防止快速点击
            long clickTime = System.currentTimeMillis();
            // Repeat taps within two seconds are ignored. With lastClickTime 10000, a tap at 11500
            // is dropped (1500 is not above 2000), while a tap at 12500 submits. Because
            // lastClickTime starts at 0, the first valid tap always passes.
            if (clickTime - lastClickTime > 2000L) {
                lastClickTime = clickTime;
                // chooseImgArray is constructed as an ArrayList, so the raw cast holds.
                presenter.postManyImg((ArrayList) chooseImgArray);
            }
        }
    }

    /**
     * 逐个压缩选中的图片
     */
    private void creatPostImgFileList(ArrayList<String> array) {
        // Each path is compressed on its own thread, so the handler may receive the files in
        // completion order rather than selection order.
        int size = array.size();
        for (int i = 0; i < size; i++) {
            String path = array.get(i);
            //外面采取了监听机制，子线程压缩完成之后通知回来ui线程，再继续完成形象图片逻辑
            startThreadDoCompressBmp(path);
        }
    }

    private void startThreadDoCompressBmp(final String path) {
        new Thread() {
            @Override
            public void run() {
                // Compressed copies are written under this directory on external storage.
                String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
                File compressedFile = BitmapUtil.doCompress(PlayerSignUpActivity.this, path, savePath);
                // The file is added by the handler on the UI thread, before the handler counts
                // the chosen files.
                Message msg = handler.obtainMessage();
                msg.obj = compressedFile.getPath();
                handler.sendMessage(msg);
            }
        }.start();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onDestroy();
            normalDialog.show(getSupportFragmentManager(), "cancelWrite");
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void postImgFail() {
        progressDialog.dismiss();
        T.showShort(R.string.bitmap_commit_fail);
    }

    @Override
    public void postImgSuccess(ArrayList<String> imgList) {
        // The form values are read from the labels now, when the upload finishes, not when submit
        // was tapped. They are posted with the activity id and the image list returned by the
        // server.
        if (progressDialog.isShowing()) {
            postSuccessList.clear();
            //上传图片成功之后,返回的list
            postSuccessList.addAll(imgList);
            //开始提交其他表单数据,插接口
            String name = tvName.getText().toString();
            String sex = tvSex.getText().toString();
            String age = tvAge.getText().toString();
            String organization = tvOrganization.getText().toString();
            String phone = tvPhone.getText().toString();
            String strong = tvStong.getText().toString();
            String jonManifesto = tvJoinManifesto.getText().toString();
            String recommend = tvRecommendOnself.getText().toString();
            presenter.postAllData(activityId, name, sex, age, organization, phone, strong, jonManifesto, recommend, postSuccessList);
        }
    }

    @Override
    public void postAllDataSuccess() {
        // The form was accepted; next, the thank-you text is requested, which arrives in
        // setThingTxt or getThingTxtFail.
        if (progressDialog.isShowing()) {
            presenter.getThankingTxt();
        }
    }

    @Override
    public void postAllDataFail() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            T.showShort(R.string.commit_failed);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void isHas() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            T.showShort(R.string.player_sing_up_is_add);
            finish();
        }
    }

    @Override
    public void setThingTxt(ThankingBean thankingBean) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            playerSignUpCommitDialog.showDialog(this, thankingBean);
            // The runnable is posted on the main looper, so it dismisses the thank-you dialog and
            // finishes the screen 2000 ms after the dialog appears.
            final Handler customHandler = new Handler(getMainLooper());
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    playerSignUpCommitDialog.dismiss();
                    finish();
                }
            };
            customHandler.postDelayed(task, 2000);
        }
    }

    @Override
    public void getThingTxtFail() {
        // The form has already been submitted, so only the thank-you step failed. The main screen
        // is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also clears the task's earlier screens.
        Intent intent = new Intent(MyApp.getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApp.getInstance().startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
