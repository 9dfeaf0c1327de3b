/*
 * An editor screen where text and images are composed in a single EditText. initial() records the
 * screen size and installs a watcher that recolours the next-step button and sets isWrite once any
 * text is present. Each tap on the add button creates a PhotoFetchHelper. onActivityResult
 * forwards results to it. Its callback appends an img tag rendered through Html.fromHtml.
 * imageGetter decodes that file downsampled to fit the screen width, so a result can only be
 * handled after the add button has been tapped at least once.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;

/**
 * 撰写攻略，创建image and text 攻略
 */
public class WriteStrategyImgAndTxtActivity extends BaseActivity {

    @BindView(R.id.activity_write_strategyimgly_txt_ev)
    EditText evAdd;
    @BindView(R.id.activity_write_strategyimgly_nextstep_tv)
    TextView tvImgNextStep;

    /**
     * Null until clickAddImg runs, and replaced by a fresh helper on every tap, so only the latest
     * helper receives forwarded results.
     */
    PhotoFetchHelper photoFetchHelper;
    /**
     * Set in initial() and read by imageGetter as the widest bitmap it will decode at full step;
     * the height is stored but not read by the code here.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Set to true by the first non-empty text. Nothing here sets it back to false when the text is
     * cleared.
     */
    private boolean isWrite = false;


    @Override
    public int contentView() {
        return R.layout.activity_write_strategy_img_and_txt_layout;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics are read once at startup, so the width is fixed for the life of the
        // activity.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        evAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("11", "beforeTextChanged..." + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("11", "onTextChanged..." + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // An empty field gets the muted colour, and any text gets the main colour.
                // Clearing the field only changes the colour, not isWrite.
                if (TextUtils.isEmpty(text)) {
                    tvImgNextStep.setBackgroundColor(ContextCompat.getColor(WriteStrategyImgAndTxtActivity.this, R.color.common_text_color_3));
                } else {
                    tvImgNextStep.setBackgroundColor(ContextCompat.getColor(WriteStrategyImgAndTxtActivity.this, R.color.app_main_2));
                    isWrite = true;
                }
                //editText监听到到图片详
                Log.e("11", "afterTextChanged..." + text);
                // Html.fromHtml puts the object replacement character U+FFFC under each image
                // span, so splitting on it yields the text runs between images.
                String[] segments = text.split("\ufffc");
                for (int x = 0, m = segments.length; x < m; x++) {
                    Log.e("11", "afterTextChanged...split.." + segments[x]);
                }
            }
        });
    }

    @OnClick(R.id.activity_write_strategyimgly_nextstep_tv)
    void clickWriteComplete() {
        if (!isWrite) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any image was requested have no helper to go to and are
        // ignored here.
        if (photoFetchHelper != null) {
            photoFetchHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.activity_write_strategyimgly_add_btn)
    void clickAddImg() {
        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String realImgPath, Bitmap bitmap, boolean isCropData) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. A
                // file that cannot be decoded leaves both at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(realImgPath, options);
                int picWidth = options.outWidth;
                int picHeight = options.outHeight;
                options.inJustDecodeBounds = false;

                Log.e("11", "picWidth....." + picWidth);
                Log.e("11", "picHeight....." + picHeight);

                if (picWidth > screenWidth) {
                }

                Editable edit = evAdd.getText();

                //先添加换行符
                if (evAdd.getText().length() != 0) {
                    edit.append("\n");
                }
                // Html.fromHtml calls imageGetter with the src path and returns a Spanned whose
                // image span sits on one U+FFFC character.
                Spanned object = Html.fromHtml("<img src=\"" + realImgPath + "\" />", imageGetter, null);
                edit.append(object);

                //添加紧跟img后面的换行符
                edit.append("\n");
                edit.append("\r");
            }
        });
    }

    /**
     * Decodes the file downsampled to at most the screen width and sizes the drawable to the
     * bitmap's own pixel size.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, opts);
            int sample = 1;
            // The sample size doubles until the sampled width fits the screen. For example, 4000
            // px on a 1080 px screen gives 4000 > 1080, then 2000 > 1080, then 1000 ≤ 1080, so the
            // sample is 4. An undecodable file (outWidth -1) keeps the sample at 1.
            while (opts.outWidth / sample > screenWidth) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            Bitmap bit = BitmapFactory.decodeFile(source, opts);
            drawable = new BitmapDrawable(bit);
            if (drawable != null) {
                // The span lays the image out by its bounds, so the bounds are set to the decoded
                // bitmap's size, which is the file size divided by the sample.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    };

}
