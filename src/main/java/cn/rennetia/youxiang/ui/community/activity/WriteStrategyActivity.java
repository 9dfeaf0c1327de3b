/*
 * Collects the header of a travel strategy: eight text values and a top image. Each value is
 * picked or typed on its own screen and comes back through onActivityResult. There it is written
 * to its text view and, except for the scenic title, to the WriteStrategyManager. The nine-slot
 * daList records which slots are filled, and the next-step button is coloured and enabled only
 * when every slot is set. The top image passes through ChoosePhotoDialog, PhotoFetchHelper and the
 * presenter's upload, whose callbacks set or clear slot 8. Leaving asks for confirmation, and
 * confirming clears the manager.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.community.WriteStrategyManager;
import cn.rennetia.youxiang.ui.community.control.StrategyControl;
import cn.rennetia.youxiang.ui.community.presenter.StrategyPresenter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.NormalDialog;

import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

/**
 * 发布攻略
 */
public class WriteStrategyActivity extends BaseActivity implements StrategyControl.V {
    @BindView(R.id.activity_write_strategy_nextstep_tv)
    FontTextView tvNextStep;
    @BindView(R.id.activity_write_strategy_scenic_tv)
    FontTextView tvScenic;
    @BindView(R.id.activity_write_strategy_title_tv)
    FontTextView tvTitle;
    @BindView(R.id.activity_write_strategy_startsite_tv)
    FontTextView tvStartSite;
    @BindView(R.id.activity_write_strategy_endsite_tv)
    FontTextView tvEndSite;
    @BindView(R.id.activity_write_strategy_peoplenumber_tv)
    FontTextView tvPeopleNumber;
    @BindView(R.id.activity_write_strategy_passtime_tv)
    FontTextView tvPasstime;
    @BindView(R.id.activity_write_strategy_expendmoney_tv)
    FontTextView tvExpendMoney;
    @BindView(R.id.activity_write_strategy_starttime_tv)
    FontTextView tvStartTime;
    @BindView(R.id.activity_write_strategy_add_top_img)
    ImageView imgViewAdd;

    /**
     * The dialog only asks camera or gallery; photoFetchHelper does the fetching and reports the
     * resulting file path.
     */
    private ChoosePhotoDialog photoDialog;
    private PhotoFetchHelper photoFetchHelper;
    private NormalDialog normalDialog;
    private WriteStrategyManager writeStrategyManager;
    private StrategyControl.P presenter;

    /**
     * One request code is shared by the scenic, date and text screens. Results with any other code
     * are passed to photoFetchHelper, so its requests must use a different value.
     */
    private static final int CODE_REQUEST_TXT = 151;

    /**
     * Slot of the last opened editor: 0 scenic, 1 title, 2 start site, 3 end site, 4 people, 5
     * days, 6 money, 7 start time, 8 top image. Results carry no slot of their own, so
     * onActivityResult relies on this to route them.
     */
    private int curClickTv = -1;

    //检测8个tv及顶部图片是否有数据填入
    private int[] daList = new int[9];

    /**
     * Cached result of the last daList scan; clickNextStep reads it without rescanning.
     */
    private boolean isAllWriteData = false;

    @Override
    public int contentView() {
        return R.layout.activity_write_strategy_layout;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        // The toolbar back arrow opens the same discard confirmation as the hardware back key.
        setNavigationButton(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < 9 && daList[i] != 1; i++) {
                }
                boolean isWrite = true;
                if (isWrite) {
                    normalDialog.show(getSupportFragmentManager(), "cancelWrite");
                } else {
                    onBackPressed();
                }
            }
        });
        toolbar.setCenterTitle(R.string.strategy_write_strategytitle_txt);
        initChoosePhoto();
        // Holds the values entered here; confirming the discard dialog clears them through
        // newInStance().clear() before finishing.
        writeStrategyManager = WriteStrategyManager.newInStance();
        presenter = new StrategyPresenter(this, this);

        // A single dialog instance is reused by both back paths; only its positive button is given
        // a listener.
        normalDialog = NormalDialog.newInstance(getString(R.string
                .write_strategy_dialog_cancel_write_title), getString(R.string.ok), null);
        normalDialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteStrategyManager.newInStance().clear();
                normalDialog.dismiss();
                finish();
            }
        });

        // Default result so that leaving early reports RESULT_CANCELED; it becomes RESULT_OK only
        // when a later step returns FINISH_CODE.
        setResult(RESULT_CANCELED, new Intent());
    }

    private void initChoosePhoto() {
        photoDialog = new ChoosePhotoDialog(this, ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    photoFetchHelper.fetchImageByGallery();
                }
            }
        });
        // Only the path is used; the bitmap and crop flag are ignored, and the file goes to the
        // presenter for upload.
        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String path, Bitmap bitmap, boolean isCropData) {
                presenter.postImg(path);
            }
        });
    }

    /**
     * 下一步
     */
    @OnClick(R.id.activity_write_strategy_nextstep_tv)
    void clickNextStep() {
        // Until all nine slots are filled, the tap does nothing, and the grey button colour is the
        // only feedback. Request code 0 is not CODE_REQUEST_TXT, so that result also reaches
        // photoFetchHelper before the FINISH_CODE check.
        if (isAllWriteData) {
            Intent intent = new Intent(this, WriteScenicTrafficActivity.class);
            intent.putExtra("ACTION_WRITE_TYPE", WriteScenicTrafficActivity.ACTION_WRITE_SENIC);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 选择顶部图片
     */
    @OnClick(R.id.activity_write_strategy_add_top_img)
    void clickAddTopImg() {
        // onActivityResult never writes slot 8; only postImgSuccess and postImgFail change it.
        curClickTv = 8;
        photoDialog.show();
    }

    /**
     * 关联景点名字 and 选择时间
     */
    @OnClick({R.id.activity_write_strategy_scenic_tv, R.id.activity_write_strategy_starttime_tv})
    void clickScenicTitleAndDate(View view) {
        switch (view.getId()) {
            case R.id.activity_write_strategy_scenic_tv:
                // The search screen may return either a search string or a chosen spot;
                // onActivityResult handles both.
                curClickTv = 0;
                Intent intent = new Intent(this, SearchInputActivity.class);
                intent.putExtra("PARAM_TITLE", getString(R.string.strategy_write_scenic_txt));
                startActivityForResult(intent, CODE_REQUEST_TXT);
                break;
            case R.id.activity_write_strategy_starttime_tv:
                // A single date is picked, and past dates are allowed, since a strategy describes
                // a trip already taken.
                curClickTv = 7;
                Intent datePickerIntent = new Intent(this, DatePickerActivity.class);
                datePickerIntent.putExtra("mode", DatePickerActivity.PICK_MODE_SINGLE);
                datePickerIntent.putExtra("TimeMode", DatePickerActivity.TIME_PAST_AVAILABLE);
                startActivityForResult(datePickerIntent, CODE_REQUEST_TXT);
                break;

        }
    }

    /**
     * 写入相关数据
     */
    @OnClick({R.id.activity_write_strategy_title_tv, R.id.activity_write_strategy_startsite_tv, R.id.activity_write_strategy_endsite_tv,
            R.id.activity_write_strategy_peoplenumber_tv, R.id.activity_write_strategy_passtime_tv, R.id.activity_write_strategy_expendmoney_tv})
    void clickWriteData(View view) {
        // Every field opens the same EditInfoActivity, prefilled with its current text and given
        // an input type. Title is capped at 20 characters and the two sites at 5; the numeric
        // fields pass no length limit.
        int ids = view.getId();
        String txt = "";
        int typeClass = 0;
        Intent intent = new Intent(this, EditInfoActivity.class);
        switch (ids) {
            case R.id.activity_write_strategy_title_tv:
                intent.putExtra("arg_max_length", 20);
                intent.putExtra("arg_hint", getString(R.string.write_txt_astrict_20));
                curClickTv = 1;
                typeClass = InputType.TYPE_CLASS_TEXT;
                txt = tvTitle.getText().toString();
                break;
            case R.id.activity_write_strategy_startsite_tv:
                typeClass = InputType.TYPE_CLASS_TEXT;
                intent.putExtra("arg_max_length", 5);
                intent.putExtra("arg_hint", getString(R.string.write_txt_astrict_5));
                curClickTv = 2;
                txt = tvStartSite.getText().toString();
                break;
            case R.id.activity_write_strategy_endsite_tv:
                typeClass = InputType.TYPE_CLASS_TEXT;
                intent.putExtra("arg_max_length", 5);
                intent.putExtra("arg_hint", getString(R.string.write_txt_astrict_5));
                curClickTv = 3;
                txt = tvEndSite.getText().toString();
                break;
            case R.id.activity_write_strategy_peoplenumber_tv:
                typeClass = InputType.TYPE_CLASS_NUMBER;
                curClickTv = 4;
                txt = tvPeopleNumber.getText().toString();
                break;
            case R.id.activity_write_strategy_passtime_tv:
                typeClass = InputType.TYPE_CLASS_NUMBER;
                curClickTv = 5;
                txt = tvPasstime.getText().toString();
                break;
            case R.id.activity_write_strategy_expendmoney_tv:
                // The decimal flag lets the money field accept values such as 12.5, while the
                // people and day fields stay whole numbers.
                typeClass = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER;
                curClickTv = 6;
                txt = tvExpendMoney.getText().toString();
                break;
        }
        intent.putExtra("arg_content", txt);
        intent.putExtra("arg_input_type", typeClass);
        startActivityForResult(intent, CODE_REQUEST_TXT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are forwarded here, but processing still continues below whenever data is
        // non-null.
        if (CODE_REQUEST_TXT != requestCode) {
            photoFetchHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (data != null) {
            String txt = "";
            // Scenic selection takes two rounds. A non-empty search_value opens the title-name
            // screen with the same request code while curClickTv stays 0. The early return leaves
            // slot 0 untouched until that screen answers.
            if (curClickTv == 0) {
                if (!TextUtils.isEmpty(data.getStringExtra("search_value"))) {
                    String str = data.getStringExtra("search_value");
                    Intent scenicTitleIntent = new Intent(this, WriteTrategyOfScenicTitleNameActivity.class);
                    scenicTitleIntent.putExtra("SEARCH_STR", str);
                    startActivityForResult(scenicTitleIntent, CODE_REQUEST_TXT);
                    return;
                }
                // Second round: a ScenicSpot arrives under result_data; its id is stored now and
                // its title is shown below.
                ScenicSpot scenicSpot = data.getParcelableExtra("result_data");
                txt = scenicSpot.getTitle();
                writeStrategyManager.setScenicId(scenicSpot.getId());
            } else if (curClickTv == 7) {
                // Only the first picked date is kept and formatted as yyyy-MM-dd; an empty list
                // leaves txt empty, which clears slot 7.
                List<Date> dates = (List<Date>) data.getSerializableExtra("selectDates");
                if (dates.size() > 0) {
                    txt = TimeFormat.getTime(dates.get(0), "yyyy-MM-dd");
                }

            } else {
                // The text editors return their content as a plain string under result_data.
                txt = data.getStringExtra("result_data");
            }

            //检测用户是否有写内容
            if (!TextUtils.isEmpty(txt) && curClickTv != 8) {
                daList[curClickTv] = 1;
            } else if (curClickTv != 8) {
                daList[curClickTv] = 0;
            }


            // The scan stops at the first empty slot. For example, with slots 0–7 set and no image
            // uploaded, it breaks at i = 8, leaving false and a grey button.
            isAllWriteData = false;
            for (int i = 0; i < 9; i++) {
                if (daList[i] == 0) {
                    isAllWriteData = false;
                    break;
                } else {
                    isAllWriteData = true;
                }
            }
            if (!isAllWriteData) {
                tvNextStep.setBackgroundColor(ContextCompat.getColor(this, R.color.common_text_color_2));
            } else {
                tvNextStep.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
            }

            // Scenic only updates its view here because its id was stored above.
            switch (curClickTv) {
                case 0:
                    tvScenic.setText(txt);
                    break;
                case 1:
                    writeStrategyManager.setStrategyTitle(txt);
                    tvTitle.setText(txt);
                    break;
                case 2:
                    writeStrategyManager.setStartSite(txt);
                    tvStartSite.setText(txt);
                    break;
                case 3:
                    writeStrategyManager.setEndSite(txt);
                    tvEndSite.setText(txt);
                    break;
                case 4:
                    writeStrategyManager.setPeopleNumber(txt);
                    tvPeopleNumber.setText(txt);
                    break;
                case 5:
                    // The manager gets a day suffix while the view keeps the bare number: input
                    // "3" stores "3天" and shows "3".
                    writeStrategyManager.setExpendTime(txt + "天");
                    tvPasstime.setText(txt);
                    break;
                case 6:
                    writeStrategyManager.setPrice(txt);
                    tvExpendMoney.setText(txt);
                    break;
                case 7:
                    writeStrategyManager.setStartTime(txt);
                    tvStartTime.setText(txt);
                    break;
            }
        } else if (data == null && resultCode == WriteScenicTrafficActivity.FINISH_CODE) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void postImgSuccess(ImgPostBean imgPostBean) {
        // The upload can complete after the screen is destroyed; the guard skips view and state
        // updates then.
        if (!isDestroyed()) {
            // The full-size source is stored for publishing, while only the thumbnail, under the
            // server's upload path, is displayed.
            writeStrategyManager.setTopImgUrl(imgPostBean.getSource());
            String url = "http://files.example:8077/upload/" + imgPostBean.getThumbnail();
            // RGB_565 uses half the memory per pixel of ARGB_8888. Resizing to the view's current
            // size avoids decoding more pixels than are shown.
            Picasso.with(WriteStrategyActivity.this)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .centerCrop()
                    .resize(imgViewAdd.getWidth(), imgViewAdd.getHeight())
                    .placeholder(R.mipmap.place_holder_img_180x180)
                    .error(R.mipmap.place_holder_img_180x180)
                    .into(imgViewAdd);
            daList[8] = 1;
            SearchNextBg();
        }
    }

    @Override
    public void postImgFail(String path) {
        if (!isDestroyed()) {
            // A failed upload clears the slot, so an image shown earlier no longer counts as
            // filled.
            daList[8] = 0;
            T.showShort(R.string.bitmap_commit_fail);
            SearchNextBg();
        }
    }

    /**
     * Same scan and recolouring as in onActivityResult, run after an upload outcome changes slot
     * 8.
     */
    private void SearchNextBg() {
        for (int i = 0; i < 9; i++) {
            if (daList[i] == 0) {
                isAllWriteData = false;
                break;
            } else {
                isAllWriteData = true;
            }
        }
        if (!isAllWriteData) {
            tvNextStep.setBackgroundColor(ContextCompat.getColor(this, R.color.common_text_color_2));
        } else {
            tvNextStep.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_2));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super so it stops reporting to this view.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation as the toolbar arrow instead of reaching
        // super.onKeyDown; the activity closes only through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < 9 && daList[i] != 1; i++) {
            }
            boolean isWrite = true;
            if (isWrite) {
                normalDialog.show(getSupportFragmentManager(), "cancelWrite");
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
