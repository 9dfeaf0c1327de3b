/*
 * Runs one step of a six-step guide editor, picked by the ACTION_WRITE_TYPE extra. Each step
 * starts the next as a new instance of this same activity, going from scenic impression through
 * traffic, stay, food and shopping to notes. Text, photo paths, files and uploaded URLs for each
 * section are written into WriteStrategyManager, where later steps and the final commit read them.
 * Picked or camera photos are compressed on a worker thread and queued in batches, and the
 * presenter uploads them one batch at a time; its callbacks keep the URL list in line with
 * deletions made during an upload. The notes step re-uploads any section with fewer URLs than
 * files, then posts all data and returns FINISH_CODE so the earlier steps close in turn.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.DataBinder;
import cn.rennetia.youxiang.ui.community.WriteStrategyManager;
import cn.rennetia.youxiang.ui.community.adapter.TourImgListAdapter;
import cn.rennetia.youxiang.ui.community.control.WriteScenicTranfficControl;
import cn.rennetia.youxiang.ui.community.presenter.WriteScenicTranfficPrensencter;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.PregressDialogWait;

import com.google.gson.JsonArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

public class WriteScenicTrafficActivity extends BaseActivity implements ListRecyclerView.OnItemClickListener, WriteScenicTranfficControl.V {

    @BindView(R.id.activity_write_strategy_scenictraffic_nextstep_tv)
    TextView tvNext;
    @BindView(R.id.activity_write_strategy_scenictraffic_ev)
    EditText evTontent;
    @BindView(R.id.activity_write_strategy_scenictraffic_img_list)
    ListRecyclerView listRecyclerView;

    /**
     * Intent extra key for the step type. initial falls back to 0, ACTION_WRITE_SENIC, when the
     * extra is absent.
     */
    public static final String ACTION_WRITE_TYPE = "ACTION_WRITE_TYPE";
    public static final int ACTION_WRITE_SENIC = 0; //景区印象
    public static final int ACTION_WRITE_TRAFFIC = 1; //交通
    public static final int ACTION_WRITE_STAY = 2; //住宿
    public static final int ACTION_WRITE_FOOD = 3; //美食
    public static final int ACTION_WRITE_SHOP = 4; //购物
    public static final int ACTION_WRITE_MATTERS = 5; //注意事项
    /**
     * Result code sent back after a successful commit. Each earlier step that gets it with null
     * data sets it again and finishes, so the whole chain of steps closes.
     */
    public static final int FINISH_CODE = 132;


    /**
     * Picks the title, button colour and label, the section written by saveDatae, and the next
     * step opened by clickNextWrite.
     */
    private int curWriteType = ACTION_WRITE_SENIC;
    private WriteScenicTranfficControl.P presenter;
    private WriteStrategyManager writeStrategyManager;
    private TourImgListAdapter tourImgListAdapter;
    private ChoosePhotoDialog photoDialog;
    private PhotoFetchHelper photoFetchHelper;
    /**
     * chooseImgPathArray, chooseImgFileArray and postImgSuccessurlList are indexed alike, so a
     * deleted index is removed from all of them. Paths are added when photos are picked,
     * compressed files when compression ends, and URLs when an upload answers.
     */
    private ArrayList<File> chooseImgFileArray = new ArrayList<>();
    private ArrayList<String> chooseImgPathArray = new ArrayList<>();
    private ArrayList<String> postImgSuccessurlList = new ArrayList<>();
    private int lastChooseImgNumber = 0;
    private PregressDialogWait progress;
    private boolean isClickCommit = false;//是否点击了提交图片
    /**
     * FIFO of compressed batches for this step. The head is the batch being uploaded or the one
     * last tried; postManyImgSuccess drops it and starts the next one.
     */
    private ArrayList<ArrayList<File>> waitPostImgFileList = new ArrayList<>();//等待上传的图片文件列表
    /**
     * Limits automatic retries to one per batch. postManyImgFailed raises it, and a successful
     * upload resets it to 0.
     */
    private int postImgRetryCount = 0;

    //上传图片的几种状态
    private int POST_IMG_STATE = 0;
    /**
     * Each step keeps its own POST_IMG_STATE, as its own upload's answers come back to it alone.
     * It starts at 0, which matches none of the three states below.
     */
    private static int POST_IMG_STATE_POSTING = 1;
    private static int POST_IMG_STATE_SUCCESS = 2;
    private static int POST_IMG_STATE_FAIL = 3;

    @Override
    public int contentView() {
        return R.layout.activity_write_comment_layout;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        // A missing extra gives 0, which opens the scenic-impression step.
        curWriteType = getIntent().getIntExtra(ACTION_WRITE_TYPE, 0);
        writeStrategyManager = WriteStrategyManager.newInStance();
        presenter = new WriteScenicTranfficPrensencter(this, this);
        progress = new PregressDialogWait(this);
        progress.setCancelable(false);

        GridLayoutManager gm = new GridLayoutManager(this, 4);
        listRecyclerView.setLayoutManager(gm);
        listRecyclerView.drawFixedViewDivider(false);
        listRecyclerView.setOnItemClickListener(this);
        tourImgListAdapter = new TourImgListAdapter(this);
        listRecyclerView.setAdapter(tourImgListAdapter);

        // The first step starts with the grey button. setSaveData turns it to the main colour when
        // restored text or images exist.
        if (curWriteType == ACTION_WRITE_SENIC) {
            tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.common_text_color_2));
            toolbar.setCenterTitle(R.string.strategy_write_scenicimpress_txt);
            // setSaveData runs before the TextWatcher below is attached, so its setText does not
            // set off saveDatae while the old section is loaded.
            setSaveData("impression", "impressionImage");
        } else if (curWriteType == ACTION_WRITE_MATTERS) {
            toolbar.setCenterTitle(R.string.strategy_write_matters_txt);
            tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
            setSaveData("attention", "attentionImage");
        } else {
            tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
            if (curWriteType == ACTION_WRITE_TRAFFIC) {
                toolbar.setCenterTitle(R.string.strategy_write_traffic_txt);
                setSaveData("traffic", "trafficImage");
            } else if (curWriteType == ACTION_WRITE_STAY) {
                toolbar.setCenterTitle(R.string.strategy_write_stay_txt);
                setSaveData("accommodation", "accommodationImage");
            } else if (curWriteType == ACTION_WRITE_FOOD) {
                toolbar.setCenterTitle(R.string.strategy_write_food_txt);
                setSaveData("food", "foodImage");
            } else if (curWriteType == ACTION_WRITE_SHOP) {
                toolbar.setCenterTitle(R.string.strategy_write_shop_txt);
                setSaveData("shopping", "shoppingImage");
            }
        }
        // Called after setSaveData has put any restored images into the adapter.
        tourImgListAdapter.setChosePhotoIc();
        evTontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = editable.toString();
                // On the first step the button colour shows whether anything was entered, and
                // clickNextWrite enforces the same rule.
                if (curWriteType == ACTION_WRITE_SENIC) {
                    if (TextUtils.isEmpty(txt)) {
                        tvNext.setBackgroundColor(ContextCompat.getColor(WriteScenicTrafficActivity.this, R.color.common_text_color_2));
                    } else {
                        tvNext.setBackgroundColor(ContextCompat.getColor(WriteScenicTrafficActivity.this, R.color.app_main_2));
                    }
                } else if (curWriteType == ACTION_WRITE_MATTERS) {
                    // The notes step keeps its confirm label whatever the text.
                    tvNext.setText(R.string.strategy_write_confirm_txt);
                } else {
                    // Middle steps show "skip" only when there is no text and no photo path. Paths
                    // are counted from pick time, before compression ends.
                    if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                        tvNext.setText(R.string.strategy_write_skip_txt);
                    } else {
                        tvNext.setText(R.string.strategy_write_nexthint_txt);
                    }
                }
                // Runs on every edit, so the shared store always holds this section's latest text,
                // URL array and lists.
                saveDatae();
            }
        });
        photoDialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    // The camera result comes back through onActivityResult to photoFetchHelper,
                    // whose callback below feeds the path in as a one-photo batch.
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    // Limits the total to nine. With 4 paths already chosen, the picker allows 5
                    // more.
                    PhotoPicker.builder()
                            .setPhotoCount(9 - chooseImgPathArray.size())
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(WriteScenicTrafficActivity.this, PhotoPicker.REQUEST_CODE);
                }
            }
        });

        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
                // The callback can come after the activity is gone; then the photo is dropped.
                if (isDestroyed()) return;
                addChooseImgTopPostList(path);
            }
        });
        // A recreated step gets back the file the camera is writing.
        DataBinder.bind(photoFetchHelper, instanceBundle);
        evTontent.setFocusable(true);
        evTontent.setFocusableInTouchMode(true);
        evTontent.requestFocus();

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // This default result means that leaving with Back sends no FINISH_CODE, and the previous
        // step stays open.
        setResult(RESULT_CANCELED, null);

    }

    @OnClick(R.id.activity_write_strategy_scenictraffic_nextstep_tv)
    void clickNextWrite() {
        // Only URLs already returned for this step go into the array. Photos still uploading are
        // added later by postManyImgSuccess.
        String txt = evTontent.getText().toString();
        JsonArray array = new JsonArray();
        for (String s : postImgSuccessurlList) {
            array.add(s);
        }

        if (curWriteType == ACTION_WRITE_SENIC) {
            // The first step cannot be skipped: it needs text or at least one photo path.
            if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                T.showShort(R.string.strategy_write_pleasr_write_content_txt);
            } else {
                // Empty text is not written here, though saveDatae has already stored the current
                // text on each edit.
                if (!TextUtils.isEmpty(txt)) {
                    writeStrategyManager.setImpression(txt);
                }
                writeStrategyManager.setImpressionImage(array);

                writeStrategyManager.setImpressionImgUrlList(chooseImgPathArray);
                writeStrategyManager.setImpressionImgFilePathList(chooseImgFileArray);
                startNextWriteActivity(ACTION_WRITE_TRAFFIC);
            }
        } else if (curWriteType == ACTION_WRITE_MATTERS) {
            writeStrategyManager.setMattersContent(txt);
            // The notes' photos are stored too, as checkPostContent reads each section's files.
            writeStrategyManager.setAttentionImgUrlList(chooseImgPathArray);
            writeStrategyManager.setAttentionImgFilePathList(chooseImgFileArray);
            // The dialog is dismissed by postManyImgSuccess (when no commit is pending),
            // postManyImgFailed, commitAllDataSuccess or commitAllDataFail.
            progress.show();
            // While an upload is still running, the flag makes its success callback move on to
            // checkPostContent. After a failed upload, this step's whole file list is sent again,
            // and its URLs replace those uploaded so far.
            if (POST_IMG_STATE == POST_IMG_STATE_POSTING) {//正在上传图片
                isClickCommit = true;
            } else if (POST_IMG_STATE == POST_IMG_STATE_FAIL) {//上次上传失败了，直接重新上传
                isClickCommit = true;
                postImgSuccessurlList.clear();
                waitDeleteList.clear();
                presenter.postManyImg(curWriteType, chooseImgFileArray);
            } else {
                checkPostContent();
            }
        } else if (curWriteType == ACTION_WRITE_TRAFFIC) {
            // The middle steps store whatever is present, even nothing, and move on, which is how
            // "skip" works.
            writeStrategyManager.setTrafficContent(txt);
            writeStrategyManager.setTrafficImage(array);
            writeStrategyManager.setTrafficImgUrlList(chooseImgPathArray);
            writeStrategyManager.setTrafficImgFilePathList(chooseImgFileArray);
            startNextWriteActivity(ACTION_WRITE_STAY);
        } else if (curWriteType == ACTION_WRITE_STAY) {
            writeStrategyManager.setStayContent(txt);
            writeStrategyManager.setAccommodationImage(array);
            writeStrategyManager.setAccommodationImgUrlList(chooseImgPathArray);
            writeStrategyManager.setAccommodationImgFilePathList(chooseImgFileArray);
            startNextWriteActivity(ACTION_WRITE_FOOD);
        } else if (curWriteType == ACTION_WRITE_FOOD) {
            writeStrategyManager.setFoodContent(txt);
            writeStrategyManager.setFoodImage(array);
            writeStrategyManager.setFoodImgUrlList(chooseImgPathArray);
            writeStrategyManager.setFoodImgFilePathList(chooseImgFileArray);
            startNextWriteActivity(ACTION_WRITE_SHOP);
        } else if (curWriteType == ACTION_WRITE_SHOP) {
            writeStrategyManager.setShopContent(txt);
            writeStrategyManager.setShoppingImage(array);
            writeStrategyManager.setShoppingImgUrlList(chooseImgPathArray);
            writeStrategyManager.setShoppingImgFilePathList(chooseImgFileArray);
            startNextWriteActivity(ACTION_WRITE_MATTERS);
        }
    }

    private void startNextWriteActivity(int writeType) {
        Intent intent = new Intent(this, WriteScenicTrafficActivity.class);
        intent.putExtra(WriteScenicTrafficActivity.ACTION_WRITE_TYPE, writeType);
        // ACTION_WRITE_SENIC (0) is used only as the request code. onActivityResult recognises the
        // chain's end by FINISH_CODE with null data, not by request code.
        startActivityForResult(intent, ACTION_WRITE_SENIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isDestroyed()) {
            // Sent by a later step after a successful commit. This step passes it on and closes.
            if (data == null && resultCode == FINISH_CODE) {
                setResult(FINISH_CODE, null);
                finish();
            } else {
                // Every other result goes to photoFetchHelper first, so camera results are handled
                // whatever the request code.
                photoFetchHelper.onActivityResult(requestCode, resultCode, data);
                if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
                    if (data != null) {
                        ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        creatPostImgFileList(photos);
                    }
                } else {
                    // Gets all remaining results, including Back from a later step (request code
                    // 0) and cancelled pickers. lookBigImgForresult acts on request 72 alone but
                    // always re-saves and refreshes the button.
                    lookBigImgForresult(data, requestCode);
                }
            }
        }
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        // The last tile opens the photo dialog only while the adapter reports that the add-photo
        // tile is shown; any other tile opens the viewer.
        if (position == tourImgListAdapter.getData().size() - 1 && tourImgListAdapter.getIsShowChoosePic()) {
            photoDialog.show();
        } else {
            List<ImageSetActivity.ImageItem> newList = new ArrayList<>();
            int m = chooseImgFileArray.size();
            for (int i = 0; i < m; i++) {
                newList.add(new ImageSetExpandActivity.ImageItem(chooseImgFileArray.get(i).getPath()));
            }
            // Request code 72 is the one lookBigImgForresult checks for the viewer's deletion
            // list.
            ImageSetExpandActivity.showForResult(this, newList, position, 72);
        }
    }

    private void lookBigImgForresult(Intent data, int requestCode) {
        if (data != null) {
            if (requestCode == 72) {
                // The "data" extra holds the indices removed in the image viewer. Each int index is
                // unboxed, so remove(index) removes by index and not by value. Removals run in the
                // given order, so each index applies to the list as it stands after the earlier
                // removals.
                List<Integer> mDeletes = (List<Integer>) data.getSerializableExtra("data");
                if (mDeletes.size() == 0) {
                    return;
                }
                int num = mDeletes.size();
                // The upload state is read once, so a whole batch of deletions is handled one way.
                // On SUCCESS the URLs are removed now; otherwise the indices wait for the upload's
                // answer.
                int curState = POST_IMG_STATE;
                // Only the latest viewer session's indices are kept pending. Earlier pending ones
                // are dropped.
                waitDeleteList.clear();
                for (int i = 0; i < num; i++) {
                    int index = mDeletes.get(i);
                    tourImgListAdapter.getData().remove(index);
                    chooseImgPathArray.remove(index);
                    chooseImgFileArray.remove(index);
                    if (curState == POST_IMG_STATE_SUCCESS) {
                        postImgSuccessurlList.remove(index);
                    } else {
                        waitDeleteList.add(index);
                    }
                }
                if (num > 0) {
                    tourImgListAdapter.setChosePhotoIc();
                    tourImgListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Runs even when nothing was deleted, so returning from any child screen stores the
        // current section again.
        saveDatae();
        String txt = evTontent.getText().toString();
        // With nothing left, the first step goes back to the grey button and middle steps show
        // "skip". The notes step keeps its label.
        if (chooseImgPathArray.size() == 0 && TextUtils.isEmpty(txt)) {
            if (curWriteType == ACTION_WRITE_SENIC) {
                tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.common_text_color_2));
            } else if (curWriteType == ACTION_WRITE_MATTERS) {

            } else {
                tvNext.setText(R.string.strategy_write_skip_txt);
            }
        }
    }

    @Override
    public void postImgUrlSuccess(String tag, ImgPostBean imgPostBean) {
        if (!isDestroyed()) {
            // This answer is for a single image. Its thumbnail name is joined to the upload
            // server's path and shown in the adapter. postImgSuccessurlList is not changed here.
            ImageSetActivity.ImageItem item = new ImageSetExpandActivity.ImageItem("http://www.upload-host.example:8077/uploads/" + imgPostBean.getThumbnail());
            tourImgListAdapter.setImgPath(item);
            // The first and last steps keep their own button labels.
            if (curWriteType == ACTION_WRITE_SENIC || curWriteType == ACTION_WRITE_MATTERS) {

            } else {
                tvNext.setText(R.string.strategy_write_nexthint_txt);
            }
            tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
            saveDatae();
        }
    }

    @Override
    public void postImgUrlFail(String tag, String filePath) {
        // Only a toast is shown here. Upload state and queue are left as they are.
        T.showShort(R.string.bitmap_commit_fail);
    }

    @Override
    public void postManyImgSuccess(int postType, ArrayList<String> imgList) {
        if (curWriteType != ACTION_WRITE_SENIC && curWriteType != ACTION_WRITE_MATTERS) {
            tvNext.setText(R.string.strategy_write_nexthint_txt);
        }

        // SUCCESS is set first, so if no batch is waiting the state stays SUCCESS and later
        // deletions remove URLs at once.
        POST_IMG_STATE = POST_IMG_STATE_SUCCESS;
        postImgRetryCount = 0;
        //如果还有等待上传的文件列表，开始上传
        if (waitPostImgFileList.size() > 0) {
            waitPostImgFileList.remove(0);
            if (waitPostImgFileList.size() > 0) {
                POST_IMG_STATE = POST_IMG_STATE_POSTING;
                presenter.postManyImg(curWriteType, waitPostImgFileList.get(0));
            }
        }
        tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
        // An earlier step's section, uploaded again as a whole by checkPostContent, gets just the
        // new URLs; this step's list and its pending deletions are left alone.
        ArrayList<String> sectionUrlList = postType == curWriteType ? postImgSuccessurlList : new ArrayList<String>();
        sectionUrlList.addAll(imgList);
        //说以图片的时候，可能会删除已经上传的图片，那么如果在这个时候返回上传成功，就会把已经删除的图片又添加了进去
        if (postType == curWriteType && waitDeleteList.size() > 0) {
            int num = waitDeleteList.size();
            for (int i = 0; i < num; i++) {
                int index = waitDeleteList.get(i);
                postImgSuccessurlList.remove(index);
            }
            waitDeleteList.clear();
        }
        //将保存在内存中的信息更新
        JsonArray array = new JsonArray();
        for (String s : sectionUrlList) {
            array.add(s);
        }
        // The array replaces the stored URL list of the section named by postType, which may be an
        // earlier step's section when checkPostContent re-sent it.
        switch (postType) {
            case ACTION_WRITE_SENIC:
                writeStrategyManager.setImpressionImage(array);
                break;
            case ACTION_WRITE_TRAFFIC:
                writeStrategyManager.setTrafficImage(array);
                break;
            case ACTION_WRITE_STAY:
                writeStrategyManager.setAccommodationImage(array);
                break;
            case ACTION_WRITE_FOOD:
                writeStrategyManager.setFoodImage(array);
                break;
            case ACTION_WRITE_SHOP:
                writeStrategyManager.setShoppingImage(array);
                break;
            case ACTION_WRITE_MATTERS:
                writeStrategyManager.setAttentionImage(array);
                break;
        }

        // During a commit, each successful upload runs the section check again until postAllData
        // is reached. Outside a commit the dialog is simply closed.
        if (isClickCommit) {
            checkPostContent();
        } else {
            progress.dismiss();
        }
    }

    //检测是否上传完成
    private void checkPostContent() {
        // Setting the flag makes each upload success started below come back here.
        isClickCommit = true;
        HashMap<String, JsonArray> imgUrlMap = WriteStrategyManager.newInStance().getImgUrlMap();
        // The entries are visited in HashMap order, so which short section is re-sent first is not
        // fixed. Only one section is re-sent per pass.
        for (Map.Entry<String, JsonArray> entrys : imgUrlMap.entrySet()) {
            ArrayList<File> fileList = WriteStrategyManager.newInStance().getChooseImgFileMap().get(entrys.getKey());
            // A section with 3 files and 2 URLs is short. All 3 files are sent again, and the
            // success callback replaces its URLs with the 3 new ones.
            if (entrys.getValue().size() < fileList.size()) {
                progress.show();
                // This step's own section is sent whole, so its URLs start over.
                if (fileList == chooseImgFileArray) {
                    postImgSuccessurlList.clear();
                    waitDeleteList.clear();
                }
                if (entrys.getKey().equals("impressionImage")) {
                    T.showShort("景区印象的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_SENIC, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                } else if (entrys.getKey().equals("trafficImage")) {
                    T.showShort("交通的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_TRAFFIC, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                } else if (entrys.getKey().equals("accommodationImage")) {
                    T.showShort("住宿的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_STAY, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                } else if (entrys.getKey().equals("foodImage")) {
                    T.showShort("美食的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_FOOD, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                } else if (entrys.getKey().equals("shoppingImage")) {
                    T.showShort("购物的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_SHOP, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                } else if (entrys.getKey().equals("attentionImage")) {
                    T.showShort("注意事项的图片上传失败,正在重新上传");
                    presenter.postManyImg(ACTION_WRITE_MATTERS, fileList);
                    POST_IMG_STATE = POST_IMG_STATE_POSTING;
                }
                return;
            }
        }
        // Reached only when no section has fewer URLs than files.
        progress.show();
        presenter.postAllData();
    }

    @Override
    public void postManyImgFailed() {
        // The first failure of a queued batch re-sends the queue head once and marks POSTING. A
        // second failure leaves FAIL, and clickNextWrite then re-sends everything.
        POST_IMG_STATE = POST_IMG_STATE_FAIL;
        if (waitPostImgFileList.size() > 0 && postImgRetryCount == 0) {
            POST_IMG_STATE = POST_IMG_STATE_POSTING;
            presenter.postManyImg(curWriteType, waitPostImgFileList.get(0));
            postImgRetryCount++;
        }
        T.showShort(R.string.bitmap_commit_fail);
        // Clearing the flag stops a later success from starting the commit by itself; the user has
        // to tap confirm again.
        isClickCommit = false;
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void commitAllDataSuccess() {
        if (!isDestroyed()) {
            T.showShort(R.string.commit_success);
            progress.dismiss();
            isClickCommit = true;
            setResult(FINISH_CODE, null);
            finish();
        }
    }

    @Override
    public void commitAllDataFail() {
        if (!isDestroyed()) {
            isClickCommit = false;
            T.showShort(R.string.commit_failed);
            progress.dismiss();
            // A cancelled result with data is not the FINISH_CODE-with-null signal, so the earlier
            // steps stay open.
            setResult(RESULT_CANCELED, new Intent());
        }
    }

    private void setSaveData(String contentType, String imgType) {
        if (!isDestroyed()) {
            // The text is looked up by the section key from initial, for example "traffic", and
            // the photo lists by its image key, for example "trafficImage".
            String txt = writeStrategyManager.getContentMap().get(contentType);
            if (!TextUtils.isEmpty(txt)) {
                evTontent.setText(txt);
                evTontent.setSelection(txt.length(), txt.length());
            }
            // The lists are taken from the store rather than copied, and a missing section gets
            // new empty lists. postImgSuccessurlList is not restored, so each new screen starts
            // with no URLs; checkPostContent re-sends any section short of URLs.
            chooseImgPathArray = writeStrategyManager.getChooseImgUrlMap().get(imgType);
            chooseImgFileArray = writeStrategyManager.getChooseImgFileMap().get(imgType);
            if (chooseImgPathArray == null) {
                chooseImgPathArray = new ArrayList<>();
            }
            if (chooseImgFileArray == null) {
                chooseImgFileArray = new ArrayList<>();
            }
            lastChooseImgNumber = chooseImgPathArray.size();
            if (chooseImgFileArray != null && chooseImgFileArray.size() > 0) {
                ArrayList<String> filePathList = new ArrayList<String>();
                for (File f : chooseImgFileArray) {
                    filePathList.add(f.getPath());
                }
                // The restored tiles come from the compressed file paths, not from the source
                // photo paths.
                tourImgListAdapter.setDataFileImgList(filePathList);
            }
            if (curWriteType == ACTION_WRITE_MATTERS) {
                tvNext.setText(R.string.strategy_write_confirm_txt);
            } else if (curWriteType == ACTION_WRITE_SENIC) {
                tvNext.setText(R.string.strategy_write_nexthint_txt);
                if (!TextUtils.isEmpty(txt) || chooseImgPathArray.size() > 0) {
                    tvNext.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
                }
            } else {
                // Same label rule as the TextWatcher, applied to the restored state.
                if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                    tvNext.setText(R.string.strategy_write_skip_txt);
                } else {
                    tvNext.setText(R.string.strategy_write_nexthint_txt);
                }
            }
        }
    }

    private void saveDatae() {
        if (!isDestroyed()) {
            // Writes the current section's text, uploaded-URL array, path list and file list. The
            // four middle steps also refresh the skip/next label here.
            String txt = evTontent.getText().toString();
            switch (curWriteType) {
                case ACTION_WRITE_SENIC:
                    writeStrategyManager.setImpression(txt);
                    JsonArray array1 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array1.add(s);
                    }
                    writeStrategyManager.setImpressionImage(array1);
                    writeStrategyManager.setImpressionImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setImpressionImgFilePathList(chooseImgFileArray);
                    break;
                case ACTION_WRITE_TRAFFIC:
                    writeStrategyManager.setTrafficContent(txt);
                    JsonArray array2 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array2.add(s);
                    }
                    writeStrategyManager.setTrafficImage(array2);
                    writeStrategyManager.setTrafficImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setTrafficImgFilePathList(chooseImgFileArray);
                    if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                        tvNext.setText(R.string.strategy_write_skip_txt);
                    } else {
                        tvNext.setText(R.string.strategy_write_nexthint_txt);
                    }
                    break;
                case ACTION_WRITE_STAY:
                    writeStrategyManager.setStayContent(txt);
                    JsonArray array3 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array3.add(s);
                    }
                    writeStrategyManager.setAccommodationImage(array3);
                    writeStrategyManager.setAccommodationImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setAccommodationImgFilePathList(chooseImgFileArray);
                    if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                        tvNext.setText(R.string.strategy_write_skip_txt);
                    } else {
                        tvNext.setText(R.string.strategy_write_nexthint_txt);
                    }
                    break;
                case ACTION_WRITE_FOOD:
                    writeStrategyManager.setFoodContent(txt);
                    JsonArray array4 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array4.add(s);
                    }
                    writeStrategyManager.setFoodImage(array4);
                    writeStrategyManager.setFoodImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setFoodImgFilePathList(chooseImgFileArray);
                    if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                        tvNext.setText(R.string.strategy_write_skip_txt);
                    } else {
                        tvNext.setText(R.string.strategy_write_nexthint_txt);
                    }
                    break;
                case ACTION_WRITE_SHOP:
                    writeStrategyManager.setShopContent(txt);
                    JsonArray array5 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array5.add(s);
                    }
                    writeStrategyManager.setShoppingImage(array5);
                    writeStrategyManager.setShoppingImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setShoppingImgFilePathList(chooseImgFileArray);
                    if (TextUtils.isEmpty(txt) && chooseImgPathArray.size() <= 0) {
                        tvNext.setText(R.string.strategy_write_skip_txt);
                    } else {
                        tvNext.setText(R.string.strategy_write_nexthint_txt);
                    }
                    break;
                case ACTION_WRITE_MATTERS:
                    writeStrategyManager.setMattersContent(txt);
                    JsonArray array6 = new JsonArray();
                    for (String s : postImgSuccessurlList) {
                        array6.add(s);
                    }
                    writeStrategyManager.setAttentionImage(array6);
                    writeStrategyManager.setAttentionImgUrlList(chooseImgPathArray);
                    writeStrategyManager.setAttentionImgFilePathList(chooseImgFileArray);
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with DataBinder.bind in initial and keeps photoFetchHelper's state across
        // re-creation.
        DataBinder.save(photoFetchHelper, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 上传一批图片
     */
    private void postManyImgs() {
        if (chooseImgPathArray.size() > lastChooseImgNumber) {
            presenter.postManyImg(curWriteType, chooseImgFileArray);
        }
    }

    /**
     * Created on the main thread with its looper, so the adapter and button are updated there. It
     * shows the compressed files' paths and turns the button to the main colour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArrayList<String> chooseImgFilePathArray = (ArrayList<String>) msg.obj;
            tourImgListAdapter.setDataFileImgList(chooseImgFilePathArray);
            tvNext.setBackgroundColor(ContextCompat.getColor(WriteScenicTrafficActivity.this, R.color.app_main_2));
        }
    };

    /**
     * Indices deleted while this step's upload was not in SUCCESS. Example: 3 URLs held, 2 more
     * photos uploading, index 0 deleted. When the upload succeeds the list grows to 5, and
     * remove(0) leaves 4 URLs for 4 files.
     */
    private ArrayList<Integer> waitDeleteList = new ArrayList<>();//等待上传的时候被删除的图片index

    //压缩图片并添加到本地需要上传的图片列表中
    private void creatPostImgFileList(final ArrayList<String> array) {
        // Paths are added at once on the calling thread, so the picker limit and button state
        // count them before compression ends. Files are appended once compression ends, so the
        // two lists can differ in length in the meantime.
        chooseImgPathArray.addAll(array);
        new Thread() {
            @Override
            public void run() {
                int size = array.size();
                ArrayList<String> chooseImgFilePathArray = new ArrayList<>();
                final ArrayList<File> fileList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String path = array.get(i);
                    // Compressed copies are written under external storage and uploaded in place
                    // of the picked originals.
                    String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
                    File f = BitmapUtil.doCompress(WriteScenicTrafficActivity.this, path, savePath);
                    fileList.add(f);
                    chooseImgFilePathArray.add(f.getPath());
                }
                // The files, the queue and the upload state are changed on the main thread, as
                // taps, deletions and upload answers change them there, and before the new tiles
                // show. The batch is queued first. It is uploaded now only when nothing is in
                // flight; otherwise postManyImgSuccess starts it when its turn comes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseImgFileArray.addAll(fileList);
                        waitPostImgFileList.add(fileList);
                        if (POST_IMG_STATE != POST_IMG_STATE_POSTING) {//如果没有正在上传图片的话，现在开始上传
                            presenter.postManyImg(curWriteType, fileList);
                            POST_IMG_STATE = POST_IMG_STATE_POSTING;
                        }
                    }
                });
                // Both this message and the runnable above go through the main looper in the order
                // they were posted, so the files are queued before the tiles show.
                Message msg = handler.obtainMessage();
                msg.obj = chooseImgFilePathArray;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * A camera shot becomes a one-photo batch, so it is compressed, queued and uploaded like the
     * picker's photos.
     */
    private void addChooseImgTopPostList(String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        creatPostImgFileList(paths);
    }

}
