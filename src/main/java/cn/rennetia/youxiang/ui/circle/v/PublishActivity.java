/*
 * Lets the user write a mood post with photos and a location, then publish it. initViews fills the
 * photo list from the bundle's paths, keeps a character count under the text field, and starts a
 * one-time location request. A successful location fix stores coordinates, city code and the
 * location object; the title bar's right button sends the text and that location to the presenter.
 * The location row opens a picker with the stored coordinates, and a picked place and newly chosen
 * photos come back through onActivityResult. Photos from there are shown in the next onResume.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.ui.circle.contract.CircleLocationContract;
import cn.rennetia.youxiang.ui.circle.presenter.PublishCirclePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

/**
 * It implements both the contract's Presenter side, so the presenter can call back, and the
 * location listener for the location client.
 */
@Route(path = "/app/PublishActivity")
public class PublishActivity extends BaseActivity implements CircleLocationContract.Presenter, AMapLocationListener {
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;
    @BindView(R.id.rcv_img_list)
    RecyclerView rcvImgList;
    @BindView(R.id.tv_del_tip)
    TextView tvDelTip;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.llayout_circle_location)
    LinearLayout llayoutCircleLocation;

    private TitleHelper titleBar;
    /**
     * Held only so that onDestroy can cancel the dialog if it is still open.
     */
    private HeadChooseDialog picChooseDialog;

    private CircleLocationContract.View2 presenter;
    //所选图片
    private ArrayList<String> selectedPhotos;
    //地址经纬度以及所在地区
    private double latitude;
    private double longitude;
    private String cityCode;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //定位信息
    private AMapLocation location;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new PublishCirclePresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        //公共标题栏
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_circle);
        //显示分隔线
        titleBar.showLine();
        //添加返回按钮
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        //添加白色背景
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // The right-hand title text is the publish action, wired below.
        titleBar.setRightTextResource(R.string.txt_circle_comment_publish);

        //点击监听
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Publishes the current text with the last successful location, which is null if none has
        // arrived yet.
        titleBar.getRightContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布
                presenter.publishPost(edtInputContent.getText().toString(), location);
            }
        });
    }

    @Override
    protected void initViews() {
        //默认位置
        tvLocation.setText(getString(R.string.txt_circle_location_tip, ""));

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The photo paths come from the "photoList" entry of the launching intent's bundle.
        ArrayList<String> paths = bundle.getStringArrayList("photoList");
        //图片适配
        presenter.showPicturesInList(paths, rcvImgList);
        tvContentNumber.setText(getString(R.string.txt_circle_content_number, 0));
        //内容时时监听
        edtInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The counter shows the full current length of the text on every change, not the size
            // of the edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //更新内容字数
                tvContentNumber.setText(getString(R.string.txt_circle_content_number, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Location starts once the views exist, because the listener writes into tvLocation.
        startLocating();
    }

    /**
     * Sets up a location client with the sign-in purpose and this activity as listener, then
     * starts it. The client is kept so that onDestroy can release it.
     */
    private void startLocating() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位参数
        locationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void setPresenter(CircleLocationContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.llayout_circle_location)
    public void onViewClicked() {
        //跳转到位置列表页面
        presenter.openLocationPicker(latitude, longitude, cityCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // selectedPhotos is set in onActivityResult, which runs before onResume when returning
        // from another page, so new picks appear at once. Empty or null selections are skipped.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            presenter.showPictures(selectedPhotos);
        }
    }

    @Override
    public void showPicChooseDialog(HeadChooseDialog picChooseDialog) {
        // The dialog is kept for cleanup in onDestroy before it is shown.
        this.picChooseDialog = picChooseDialog;
        picChooseDialog.show();
    }

    @Override
    public void onPublished() {
        // Returns result code 110 to the caller and closes this page.
        setResult(110);
        finish();
    }

    @Override
    public String getKeyword() {
        // Drops the first five characters of the location label and returns the rest; a label
        // shorter than five characters throws StringIndexOutOfBoundsException.
        return tvLocation.getText().toString().substring(5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 106 with data replaces the photo selection with the "select_result" list.
        switch (requestCode) {
            case 106:
                if (data != null) {
                    //数据所选图片数据
                    selectedPhotos = data.getStringArrayListExtra("select_result");
                }
                break;
        }
        // Result code 113 is checked on its own, whatever the request code, and puts the returned
        // "location" text into the label.
        switch (resultCode) {
            case 113:
                if (data != null) {
                    String poiSelect = data.getStringExtra("location");
                    tvLocation.setText(getString(R.string.txt_circle_location_tip, poiSelect));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picChooseDialog != null) {
            picChooseDialog.cancel();
            picChooseDialog = null;
        }
        // Releases the location client created in startLocating.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 is success: the fix is stored for publishing and the picker, and the label
        // shows the city. Any other code keeps earlier values and shows a failure toast.
        if (amapLocation.getErrorCode() == 0) {
            //解析定位结果
            Logger.debug("alocation success");
            location = amapLocation;
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            cityCode = amapLocation.getCityCode();
            tvLocation.setText(getString(R.string.txt_circle_location_tip, amapLocation.getCity()));
        } else {
            //定位失败
            Logger.debug("alocation fail");
            onFailure(getString(R.string.toast_location_fail));
        }
    }
}
