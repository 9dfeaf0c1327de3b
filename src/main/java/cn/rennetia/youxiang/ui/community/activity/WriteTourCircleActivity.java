/*
 * Compose screen for a tour-circle post made of text, a grid of up to nine compressed images and
 * an address. Images come from intent extras (a single path or a list), the camera through
 * PhotoFetchHelper, or PhotoPicker multi-select. Each path is compressed on its own thread, and
 * the main-thread handler appends the file to chooseImgArray and the adapter. The toolbar send
 * button checks the text and address, then asks the presenter to upload chooseImgArray.
 * postManyImgSuccess then posts the text, the returned image list and the address. The success and
 * failure callbacks dismiss the progress dialog and set the activity result.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.community.adapter.TourImgListAdapter;
import cn.rennetia.youxiang.ui.community.control.WriteTourCircleControl;
import cn.rennetia.youxiang.ui.community.presenter.WriteTourCircleP;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.PregressDialogWait;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * Serves as the grid's item-click listener and as the view side of WriteTourCircleControl,
 * receiving the presenter's upload callbacks.
 */
public class WriteTourCircleActivity extends BaseActivity implements ListRecyclerView.OnItemClickListener, WriteTourCircleControl.v {
    @BindView(R.id.activity_write_tourcircle_content_ev)
    EditText evContent;
    @BindView(R.id.activity_write_tourcircle_img_list)
    ListRecyclerView recyclerView;
    @BindView(R.id.activity_write_tourcircle_location_tv)
    FontTextView tvAddress;
    //extra传输标签
    public static final String TYPE_SCENIC_ADDRESS = "TYPE_SCENIC_ADDRESS";
    /**
     * Extra keys for the initial images. A single path takes precedence over the list in
     * initLyViews.
     */
    public static final String TYPE_CHOOSE_PHOTO_PATH = "TYPE_CHOOSE_PHOTO_PATH";
    public static final String TYPE_CHOOSE_PHOTO_PATH_LIST = "TYPE_CHOOSE_PHOTO_PATH_LIST";
    //Request requestCode
    public static final int REQUEST_CODE = 72;
    //选择图片的地址（单张）
    @BindData(TYPE_CHOOSE_PHOTO_PATH)
    String choosePath;
    /**
     * Read only when choosePath is empty, and then it must be non-null because
     * creatPostImgFileList calls size() on it.
     */
    @BindData(TYPE_CHOOSE_PHOTO_PATH_LIST)
    ArrayList<String> choosePathList;

    private TourImgListAdapter imgListAdapter;
    private ChoosePhotoDialog photoDialog;
    private PhotoFetchHelper photoFetchHelper;
    //压缩后待上传的图片文件
    private ArrayList<File> chooseImgArray = new ArrayList<>();
    //处理压缩数据
    private Handler handler = new Handler() {
        // The Handler is built with no looper while the activity is constructed, so it runs on the
        // main thread and can touch the adapter safely.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the compressed file's path. Files are appended in the order their threads
            // finish, not the order they were chosen. chooseImgArray and the adapter's image items
            // stay index-aligned.
            String path = (String) msg.obj;
            //加入列表中
            chooseImgArray.add(new File(path));
            imgListAdapter.setImgPath(new ImageSetExpandActivity.ImageItem(path));
        }
    };
    /**
     * Shown while uploading and dismissed by every failure and success callback.
     */
    private PregressDialogWait progress;

    private WriteTourCircleControl.p presenter;

    @Override
    public int contentView() {
        return R.layout.activity_write_tour_circle;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        // The dialog is created before the send button exists, because the button's click handler
        // uses it.
        progress = new PregressDialogWait(this);
        showBackNavigation();
        initLyViews();

        addTitleBarRightSaveBtn();
        initChoosePhoto();
        AMapLocation amapLocation = MyApp.getInstance().getMyLocation();
        String address = getIntent().getStringExtra(TYPE_SCENIC_ADDRESS);
        // The address comes first from the extra, then from the cached location when AMap reports
        // error code 0, and then from the saved area's name. The location parts are joined with no
        // separator, for example province, city, district and street run together.
        if (TextUtils.isEmpty(address)) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                String district = amapLocation.getDistrict();
                String street = amapLocation.getStreet();
                address = province + city + district + street;
            } else {
                Area area = MyApp.getInstance().getArea();
                if (area != null) {
                    address = area.getName();
                }
            }
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
        // Cancelled is the default result, so leaving by back reports cancel. Only
        // postContentDataSuccess replaces it with RESULT_OK.
        setResult(RESULT_CANCELED, new Intent());
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void initLyViews() {
        // The presenter is created here, so it exists before any send or onDestroy call.
        presenter = new WriteTourCircleP(this, this);
        recyclerView.drawFixedViewDivider(false);
        imgListAdapter = new TourImgListAdapter(this);

        // Four images per grid row.
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(imgListAdapter);
        recyclerView.setOnItemClickListener(this);

        if (!TextUtils.isEmpty(choosePath)) {
            addChooseImgTopPostList(choosePath);
        } else {
            //多个数据
            creatPostImgFileList(choosePathList);
        }
        // Called right after compression is scheduled, before any compressed image has reached the
        // adapter through the handler.
        imgListAdapter.setChosePhotoIc();
    }

    ///添加toolbar 发送按钮
    private void addTitleBarRightSaveBtn() {
        TextView tv = new TextView(this);
        tv.setTextColor(ContextCompat.getColor(this, R.color.app_main_2));
        tv.setText(R.string.write_tour_toolbar_sendbtn_txt);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        // Layout margins are in pixels, so this gap does not scale with screen density.
        lp.rightMargin = 30;
        tv.setLayoutParams(lp);
        toolbar.addView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = evContent.getText().toString();
                // The text is checked before the address. Images are optional at this point, so an
                // empty chooseImgArray is still passed to postManyImg.
                if (!TextUtils.isEmpty(content)) {
                    if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                        T.showShort(R.string.community_write_tour_getaddress_fail);
                    } else {
                        progress.setCanceled(false);
                        progress.show();
                        presenter.postManyImg(chooseImgArray);
                    }
                } else {
                    T.showShort(R.string.strategy_write_pleasr_write_content_txt);
                }
            }
        });
    }

    ///初始化图片选择
    private void initChoosePhoto() {
        //选择类型
        photoDialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    // The picker limit tops the total up to nine. For example, with 3 images
                    // already added, the picker allows 6 more.
                    PhotoPicker.builder()
                            .setPhotoCount(9 - chooseImgArray.size())
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(WriteTourCircleActivity.this, PhotoPicker.REQUEST_CODE);
                }
            }
        });
        //监听获取图片
        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
                // The camera result may arrive after the activity is gone, and then the path is
                // dropped.
                if (!isDestroyed()) {
                    addChooseImgTopPostList(path);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper first. The helper is always non-null here because
        // initChoosePhoto runs in initial.
        photoFetchHelper.onActivityResult(requestCode, resultCode, data);
        //多张图片选择的回调
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                creatPostImgFileList(photos);
            }
        } else if (data != null && requestCode == REQUEST_CODE) {
            //删除了某一张图片
            List<Integer> mDeletes = (List<Integer>) data.getSerializableExtra("data");
            // The viewer returns the positions the user deleted under the key "data".
            if (mDeletes.size() != 0) {
                int num = mDeletes.size();
                for (int i = 0; i < num; i++) {
                    // Unboxing to int makes remove(int) delete by position in both lists rather
                    // than by equal object. The indices are applied one at a time in the order
                    // received, against lists that shrink after each removal.
                    int index = mDeletes.get(i);
                    imgListAdapter.getData().remove(index);
                    chooseImgArray.remove(index);
                }
                if (num > 0) {
                    imgListAdapter.setChosePhotoIc();
                    imgListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        //添加图片，
        if (position == imgListAdapter.getData().size() - 1 && imgListAdapter.getIsShowChoosePic()) {
            photoDialog.show();
        } else {
            //查看图片
            List<ImageSetActivity.ImageItem> newList = new ArrayList<>();
            for (int i = 0, m = chooseImgArray.size(); i < m; i++) {
                newList.add(new ImageSetExpandActivity.ImageItem(chooseImgArray.get(i).getPath()));
            }
            ImageSetExpandActivity.showForResult(this, newList, position, REQUEST_CODE);
        }
    }

    //===========================data commit=====================

    @Override
    public void postImgSuccess(String tag, ImgPostBean imgPostBean) {
    }

    @Override
    public void postImgFailed(String tag, String postPath) {
        // Each presenter callback checks isDestroyed first, because uploads can finish after the
        // screen has closed.
        if (!isDestroyed()) {
            T.showShort(R.string.bitmap_commit_fail);
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void postManyImgSuccess(ArrayList<String> imgList) {
        if (!isDestroyed()) {
            // The text is read again now, so edits made during the image upload are included in
            // the post.
            String content = evContent.getText().toString();
            presenter.postAllData(content, imgList, tvAddress.getText().toString());
        }
    }

    @Override
    public void postManyImgFailed() {
        if (!isDestroyed()) {
            T.showShort(R.string.bitmap_commit_fail);
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void postContentDataSuccess() {
        if (!isDestroyed()) {
            T.showShort(R.string.commit_success);
            // The result is set before finish() so the caller sees RESULT_OK.
            progress.dismiss();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void postContentDataFailed() {
        if (!isDestroyed()) {
            T.showShort(R.string.commit_failed);
            progress.dismiss();
            // The screen stays open after a failure so the user can send again.
            setResult(RESULT_CANCELED, new Intent());
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    //接收到多个图片path压缩

    private void creatPostImgFileList(ArrayList<String> array) {
        //压缩选择图片
        for (int i = 0, size = array.size(); i < size; i++) {
            final String path = array.get(i);
            startThreadDoCompressBmp(path);
        }
    }

    //图片压缩线程
    private void startThreadDoCompressBmp(final String path) {
        new Thread() {
            public void run() {
                // Compressed copies go under external storage, and their paths, not the originals,
                // are what get uploaded.
                String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
                //新建路径存取压缩图片
                File compressedFile = BitmapUtil.doCompress(WriteTourCircleActivity.this, path, savePath);
                //通知主线程加入列表
                Message msg = handler.obtainMessage();
                msg.obj = compressedFile.getPath();
                // Results are handed to the main-thread handler because the lists and adapter are
                // only changed on that thread.
                handler.sendMessage(msg);
            }
        }.start();
    }

    //添加单张图片
    private void addChooseImgTopPostList(String path) {
        // A single path is wrapped in a list so it goes through the same compress-and-append path
        // as multi-select.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        creatPostImgFileList(paths);
    }
}
