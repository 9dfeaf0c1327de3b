/*
 * Shows one legal question with its answer, lets a logged-in user adopt the answer, and offers a
 * call to an online lawyer behind the CALL_PHONE permission. initContext creates the presenter and
 * reads the question id from the launching intent; onBindComplete builds the title bar; initViews
 * then anchors the call popup on that title bar and asks the presenter for online lawyers and for
 * the detail. initViews needs titleBar and initContext needs the bound views, so BaseActivity must
 * call them after binding and onBindComplete. Presenter results return through showLawDetail and
 * showOnlineLawyers, and permission outcomes come back from LawDetailPermissionHelper into the
 * annotated methods at the end.
 */
package cn.rennetia.youxiang.ui.law.v;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.net.LawerCallHelper;
import cn.rennetia.youxiang.model.LawBean;
import cn.rennetia.youxiang.model.OnlineLawer;
import cn.rennetia.youxiang.ui.law.contract.LawContract;
import cn.rennetia.youxiang.ui.law.presenter.LawPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 律法详情
 */
@RuntimePermissions
@Route(path = "/app/LawDetailActivity")
public class LawDetailActivity extends BaseActivity implements View.OnClickListener, LawContract.LawView {

    /**
     * These views are assigned by LawDetailActivity_ViewBinding from the layout, so they are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.call_lawer_img)
    public ImageView call_lawer_img;
    @BindView(R.id.zan_img)
    public ImageView zan_img;
    @BindView(R.id.use_tv)
    public TextView use_tv;
    @BindView(R.id.use_layout)
    public LinearLayout use_layout; //采纳

    /**
     * Created in initContext; setPresenter can replace it, and every later request goes through
     * whichever instance is held here.
     */
    private LawContract.LawPresenter presenter;
    private TitleHelper titleBar;
    /**
     * Built in initViews; its right text is the dial button, handled by the right_tv case in
     * onClick.
     */
    private MiddlePopup callDialog; //律师信息
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.des_tv)
    TextView des_tv;

    /**
     * Question id from the launching intent, sent with both the detail request and the adopt
     * request.
     */
    private String lawId;
    /**
     * Starts empty so the dial button does nothing until showOnlineLawyers stores a number.
     */
    private String answerPhone = ""; //拨打电话
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_law_detail;
    }

    @Override
    protected void initViews() {
        // Uses titleBar created in onBindComplete; if that has not run yet this line throws.
        callDialog = LawerCallHelper.createPopup(LawDetailActivity.this, titleBar.getLeftContainer());
        /*--接口获取电话--*/
        presenter.loadOnlineLawyers();
        // The request pairs the question id with the current user id; onActivityResult builds the
        // same request again after login.
        LawBean lawBean = new LawBean();
        lawBean.request.id = lawId;
        lawBean.request.userId = UserSession.getUid(LawDetailActivity.this);
        presenter.loadLawDetail(lawBean);
        use_layout.setOnClickListener(this::onClick);
        callDialog.getRightText().setOnClickListener(this);
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new LawPresenterImpl(this);
        call_lawer_img.setOnClickListener(this);
        // The intent must carry a Bundle extra named "bundle" holding key "id"; without the bundle
        // getBundleExtra returns null and this line throws.
        lawId = getIntent().getBundleExtra("bundle").getString("id");
    }

    @Override
    public void setPresenter(LawContract.LawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_lawer_img : //打电话
                callDialog.showAtBottom();
                break;
            case R.id.use_layout:
                // Adopts only when checkLogin returns true; 102 is the request code that
                // onActivityResult matches to reload the detail once login returns.
                if (UserSession.checkLogin(LawDetailActivity.this, 102)) {
                    presenter.adoptAnswer(lawId, UserSession.getUid(this));
                }
                break;
            case R.id.right_tv:
                // Dialing is skipped until a phone number has arrived from showOnlineLawyers.
                if (!TextUtils.isEmpty(answerPhone)) {
                    LawDetailPermissionHelper.callPhoneWithPermissionCheck(LawDetailActivity.this);
                }
                break;
        }
    }

    @Override
    public void showLawDetail(LawBean lawBean) {
        if (null != lawBean){
            title_tv.setText(lawBean.getQuestion());
            des_tv.setText(Html.fromHtml(lawBean.getAnswer()));
            // An adopt status of "1" marks the answer as already adopted, so the adopted styling
            // is applied by reusing onAdoptSuccess.
            if(!TextUtils.isEmpty(lawBean.getAdoptStatus()) && lawBean.getAdoptStatus().equals("1")){
                onAdoptSuccess();
            }
        }
    }

    /*------------------------------拨打电话-------------------------------*/
    @Override
    public void showOnlineLawyers(OnlineLawer onlineLayer) {
        if (null != onlineLayer){
            // Stored before the popup is filled so the popup's dial button has a number to call.
            answerPhone = onlineLayer.getAnswerPhone();
            LawerCallHelper.showOnlineLawer(onlineLayer, callDialog, LawDetailActivity.this);
        }
    }

    @Override
    public void onAdoptSuccess() {
        // Changes only the look of the adopt button; nothing in this class switches it back.
        zan_img.setImageResource(R.drawable.content_icon_zan_selected);
        use_tv.setTextColor(getResources().getColor(R.color.colorWhite));
        use_layout.setBackgroundResource(R.color.colorOrange);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // initViews depends on this instance to anchor the call popup.
        titleBar = new TitleHelper(this);
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LawDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the detail is reloaded, with whatever uid the session now
        // holds, even when login was abandoned.
        if(requestCode == 102){ //登录返回
            LawBean lawBean = new LawBean();
            lawBean.request.id = lawId;
            lawBean.request.userId = UserSession.getUid(LawDetailActivity.this);
            presenter.loadLawDetail(lawBean);
        }
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // delegate the permission handling to the helper
        LawDetailPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through LawDetailPermissionHelper, once CALL_PHONE is granted, and dials the
     * stored answerPhone.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(){
        LawerCallHelper.callPhone(LawDetailActivity.this, answerPhone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showCallPermissionDenied(){
        ToastUtils.show(getContext(), R.string.call_premission);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showCallPermissionNeverAskAgain(){
        showSettingsDialog(getString(R.string.call_premission), 100);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhoneRationale(PermissionRequest request){
        // The request is passed on so the dialog can either proceed with the system prompt or
        // cancel into showCallPermissionDenied.
        showPermissionDialogNoExit(getString(R.string.txt_ocr_no_per_expl), getString(R.string.txt_ocr_no_per_call_msg), request, this);
    }
}
