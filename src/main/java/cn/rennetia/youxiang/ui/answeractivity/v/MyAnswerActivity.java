/*
 * Lets the user write an answer to a question and attach pictures from the album or the camera,
 * then post it. The question text and id come from the launching intent's "bundle" extra.
 * initViews sets up the question text, the album/camera popup and a live character counter.
 * initData sets up the four-column picture grid and the presenter. Tapping the add tile goes
 * through CameraPermissionHelper before the popup opens. Album and camera results come back in
 * onActivityResult and are appended to picList. The grid, the preview and the post all read from
 * picList. The right title button posts, and onAnswerPosted sets the result and finishes.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.AnswerImageAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.BottomPopupWindow;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.MyAnswerInfo;
import cn.rennetia.youxiang.ui.answeractivity.contract.MyAnswerContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.AddAnswerPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RuntimePermissions
@Route(path = "/app/MyAnswerActivity")
public class MyAnswerActivity extends BaseActivity implements View.OnClickListener, MyAnswerContract.MyAnswerPresenter {
    private LayoutInflater inflater;
    /**
     * Created in initData and can be replaced through setPresenter. Its only use here is
     * postAnswer when the release button is tapped.
     */
    private MyAnswerContract.MyAnswerView presenter;
    private AnswerImageAdapter pictureAdapter;
    /**
     * The one list of attached picture paths. After every change the adapter is refreshed with
     * setPaths, preview gets a copy, and posting passes the list itself.
     */
    private List<String> picList = new ArrayList<String>();// 图片列表
    private BottomPopupWindow pickPhotoDialog;
    private Boolean useCamera = true;
    private TitleHelper titleBar;
    @BindView(R.id.recycleview)
    public RecyclerView recyclerView;
    @BindView(R.id.input_num_tv)
    public TextView input_num_tv;
    @BindView(R.id.answer_tv)
    public TextView answer_tv;
    @BindView(R.id.content_edt)
    public EditText content_edt;
    /**
     * Request code for the camera. It differs from the album code 274 and the settings code 100,
     * and onActivityResult tells the results apart by it.
     */
    private static int REQUEST_IMAGE_CAPTURE = 1;
    private static final String PHOTO_FILE_NAME = "shooting.jpg";
    private File imageFile;
    private Bitmap bitmap;
    /**
     * MediaStore row created just before the camera starts. On success its file path is read back.
     * On cancel or failure the row is deleted and this is set back to null.
     */
    private Uri photoUri;
    private String timeStamp;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar = new TitleHelper(this);
        titleBar.setTitleText(R.string.my_answer_title);
        titleBar.showLeftLayout();
        titleBar.setLeftIcon(R.drawable.nav_icon_back);
        titleBar.setLeftText(R.string.txt_common_back);
        titleBar.setRightText(R.string.release);
        titleBar.setRightTextColor(getResources().getColor(R.color.colorOrange));
        titleBar.setBackgroundColorRes(R.color.colorWhite);
        titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onClick only acts when the clicked view's id is llayout_right_title, so the right layout
        // must carry that id for posting to work.
        titleBar.getRightLayout().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer;
    }

    @Override
    protected void initViews() {
        // The activity must be started with a bundle extra named "bundle"; otherwise getString is
        // called on null and this throws.
        String answerQusestionData = getIntent().getBundleExtra("bundle").getString("questionDes");
        answer_tv.setText(answerQusestionData);
        // Uses titleBar, so initTitleBar must already have run; with titleBar still null this line
        // throws.
        pickPhotoDialog = new BottomPopupWindow(this, titleBar.getLeftLayout(), "window");
        pickPhotoDialog.getPayText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhotoDialog.dismiss();
                useCamera = false;// 相册
                // 274 is the request code matched in onActivityResult to read the selected paths.
                ImageSelectorUtils.openPhoto(MyAnswerActivity.this, 274, false, 9);
            }
        });
        pickPhotoDialog.getStopUseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhotoDialog.dismiss();
                useCamera = true;// 拍照
                // Starts the camera with a pre-created MediaStore target. The permissions were
                // already checked before the popup was shown.
                takePhoto();
            }
        });
        pickPhotoDialog.setStopUseText(getResources().getString(R.string.shooting));
        pickPhotoDialog.setPayText(getResources().getString(R.string.choose_from_album));
        content_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on every change. Typing "abc" passes "3" into the
                // input_num format, and deleting everything passes "0".
                if (s != null) {
                    input_num_tv.setText(getResources().getString(R.string.input_num, s.length() + ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        inflater = LayoutInflater.from(this);
        // Four thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter = new AnswerImageAdapter(this, picList);

        recyclerView.setAdapter(pictureAdapter);
        presenter = new AddAnswerPresenter(this);
        pictureAdapter.setListener(new AnswerImageAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A copy of the list goes to the browser, so later edits to picList do not change
                // what was passed.
                ArrayList<String> paths = new ArrayList<>();
                paths.addAll(picList);
                // The browser gets a one-based index. Tapping the first thumbnail (position 0) of
                // 3 sends current 1 and total 3.
                previewPictures(paths, position + 1, paths.size());
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press removes the picture at once, with no confirmation. The grid and the
                // counter's position are then refreshed for the new count; for example, going from
                // 4 pictures to 3 switches the counter to the 3-or-7 layout.
                picList.remove(position);
                pictureAdapter.setPaths(picList);
                updateInputNumLayout();
            }

            @Override
            public void onAddClick(View view, int position) {
                // The popup only appears after both permissions are granted, whether directly or
                // after a system prompt.
                CameraPermissionHelper.requestCameraPermission(MyAnswerActivity.this);
            }
        });
    }

    private void previewPictures(ArrayList<String> paths, int currentPosition, int size) {
        Bundle bundle = new Bundle();
        bundle.putInt("current", currentPosition);
        bundle.putInt("total", size);
        bundle.putStringArrayList("picList", paths);
        RouterUtils.navigate("/app/ViewPagerPicBrowseActivity", "bundle", bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_right_title:
                MyAnswerInfo myAnswerInfo = new MyAnswerInfo();
                // The question id is read from the launch bundle at tap time, not cached.
                myAnswerInfo.request.questionId = getIntent().getBundleExtra("bundle").getString("questionId");
                // Empty text shows a toast and posts nothing, even if pictures are attached.
                if (!TextUtils.isEmpty(content_edt.getText())) {
                    myAnswerInfo.request.answer = content_edt.getText().toString();
                    myAnswerInfo.request.answerer = UserSession.getUid(this);
                    presenter.postAnswer(myAnswerInfo, picList);
                } else {
                    ToastUtils.showToast(this, "请输入答案");
                }
                break;
        }
    }

    /**
     * Called by CameraPermissionHelper once access is granted. This and the next three methods are
     * package-private so the helper can reach them.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPickPhotoDialog() {
        pickPhotoDialog.show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showImagePermissionTip() {
        ToastUtils.showToastRes(this, R.string.upload_imag_premission);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionNeverAskAgain() {
        // 100 is passed as the settings screen's request code. onActivityResult has no branch for
        // it, so returning from settings only re-runs updateInputNumLayout.
        showSettingsDialog(getString(R.string.txt_ocr_no_per_cannot_use), 100);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        showPermissionDialogNoExit(getString(R.string.txt_ocr_no_per_expl),
                getString(R.string.txt_ocr_no_per_expl_msg), request, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // All permission results go to the helper, whatever their code; the helper ignores codes
        // it does not own.
        CameraPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The positive button asks for
     * permission again through the request, and the negative one leads to the denial tip.
     */
    @Override
    public void showPermissionDialogNoExit(String title, String message, final PermissionRequest request,
                                           final Activity activity) {
        new AlertDialog.Builder(activity).setPositiveButton(R.string.txt_phone_per_sure,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.txt_phone_per_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.cancel();
                dialog.dismiss();
            }
        }).setCancelable(false).setMessage(message).setTitle(title).create().show();
    }

    @Override
    public void showSettingsDialog(String message, final int requestCode) {
        new AlertDialog.Builder(this).setMessage(message).
                setPositiveButton(R.string.txt_phone_per_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own details page in system settings, where the user can
                        // grant the permissions by hand.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivityForResult(intent, requestCode);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.txt_phone_per_cancel_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 274) {
                if (data != null) {
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    // Selections are appended, so repeated picks add up; 2 existing paths plus 3
                    // selected gives 5.
                    picList.addAll(path);
                    pictureAdapter.setPaths(picList);
                }
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // photoUri was set by takePhoto. The file path is read from the DATA column of
                // that MediaStore row.
                if (photoUri != null) {
                    String[] pro = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(photoUri, pro, null, null, null);
                    //获取图片路径所在列的索引
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst();
                    //最后根据索引值获取图片路径
                    String path = cursor.getString(column_index);
                    if (cursor != null && !cursor.isClosed() && Build.VERSION.SDK_INT < 14) {
                        cursor.close();
                    }
                    // The grid gets the new path as a file path, the same form the album selection
                    // returns.
                    picList.add(path);
                    pictureAdapter.setPaths(picList);
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        // Runs after every result, including unrelated codes such as the settings screen's 100.
        updateInputNumLayout();

    }

    /**
     * 控制输入文字数的布局
     */
    private void updateInputNumLayout() {
        // With exactly 3 or 7 pictures the counter sits below the grid with a 10-pixel top margin.
        // With any other count, 0 included, it gets a top margin of minus 20 dp, which pulls it up
        // over the bottom of the grid area. In both cases the right margin is 25 dp.
        if (picList.size() == 3 || picList.size() == 7) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.recycleview);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 10, ScreenUtils2.dp2px(this, 25.0F), 10);
            input_num_tv.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.recycleview);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.setMargins(0, ScreenUtils2.dp2px(this, -20.0F), ScreenUtils2.dp2px(this, 25.0F), 10);
            input_num_tv.setLayoutParams(layoutParams);
        }
    }

    private void takePhoto() {
        // A timestamp to the second becomes the MediaStore title of the new image row.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        timeStamp = format.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // The row is inserted before the camera starts, so EXTRA_OUTPUT can point the camera at it
        // and the full-size photo lands there.
        photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//直接将正常拍摄的照片写入配置的路径
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Replaces the presenter created in initData; later posts go through the one passed here.
     */
    @Override
    public void setPresenter(MyAnswerContract.MyAnswerView myAnswerPresenter) {
        presenter = myAnswerPresenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAnswerPosted() {
        // Result code 211 tells the caller that an answer was posted.
        setResult(211);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // Failure messages from the presenter are shown as a toast, and the screen stays open for
        // another try.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
