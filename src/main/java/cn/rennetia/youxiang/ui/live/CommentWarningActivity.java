/*
 * Lets the user report a video by choosing one of three reasons, the third being free text, and
 * sends the choice to the report endpoint. The request parameters arrive as a serialized
 * HttpParams in the PARAM extra, and the chosen reason is added to them under "reason". The commit
 * button first asks for confirmation; then checkCommit resolves the reason into commentStr and
 * commit sends it, so commit depends on checkCommit having run first.
 */
package cn.rennetia.youxiang.ui.live;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.net.StringCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class CommentWarningActivity extends BaseActivity implements TextWatcher {

    private HttpParams params;

    public static final String PARAM = "PARAM";

    public static final int WARNNING_FIRST = 1;

    public static final int WARNNING_SECOND = 2;

    public static final int WARNNING_THREED = 3;

    /**
     * Defaults to the first reason, so a report sent without touching the radio group uses the
     * label of R.id.first.
     */
    private int currentWarn = WARNNING_FIRST;

    @BindView(R.id.warnType)
    RadioGroup warnType;

    @BindView(R.id.comment)
    EditText comment;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.title)
    TextView title;

    private String commentStr;

    private MyDialog myDialog;

    @Override
    public int contentView() {
        return R.layout.comment_warning;
    }

    @Override
    public void initial(Bundle savedInstanceState) {

        title.setText("举 报");

        params = (HttpParams) getIntent().getSerializableExtra(PARAM);

        myDialog = new MyDialog(this);

        comment.addTextChangedListener(this);

        warnType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked radio button to a reason constant; any other id leaves
                // currentWarn unchanged.
                if (R.id.first == checkedId) {
                    currentWarn = WARNNING_FIRST;
                } else if (R.id.second == checkedId) {
                    currentWarn = WARNNING_SECOND;
                } else if (R.id.threed == checkedId) {
                    currentWarn = WARNNING_THREED;
                }
            }
        });

    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @OnClick({R.id.back_but, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;

            case R.id.commit:
                myDialog.showNormalDialog("游享提示", "确定提交举报信息？", new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                        // Validation runs only after the user confirms, and the dialog is closed
                        // whether the check passes or not.
                        if (checkCommit()) {
                            commit();
                        }
                        myDialog.closeDialog();
                    }
                }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                        myDialog.closeDialog();
                    }
                });
                break;
        }
    }


    private void commit() {
        try {
            // commentStr holds the reason that checkCommit resolved just before this call.
            params.put("reason", commentStr);
            CommonNet.connectNetParams(this, "http://live-api.example:8077/web/api/webcast/valid/reportVideo", params, new StringCallback(myDialog) {
                @Override
                public void onSuccess(ExtraData result, String dataObj, Call call, Response response) {
                    if (result != null) {
                        if (result.code == 1) {
                            T.showShort("举报成功！");
                            finish();
                        } else {
                            T.showShort(result.msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the request shows a generic error toast and
            // leaves the screen open.
            T.showShort("系统错误，请退出重试。");
        }
    }

    private boolean checkCommit() {

        // For the two preset reasons, the radio button's own label text becomes the reason; only
        // the third reason reads the text box and applies the blank check and the 50-character
        // limit.
        switch (currentWarn) {

            case WARNNING_FIRST:
                commentStr = ((RadioButton) findViewById(R.id.first)).getText().toString().trim();
                break;

            case WARNNING_SECOND:
                commentStr = ((RadioButton) findViewById(R.id.second)).getText().toString().trim();
                break;

            case WARNNING_THREED:

                commentStr = comment.getText().toString().trim();

                if (StringUtils.isBlank(commentStr)) {
                    T.showShort("请输入具体的举报内容。");
                    return false;
                } else if (commentStr.length() > 50) {
                    T.showShort("举报内容不能超过50个字。");
                    return false;
                }

                // A missing PARAM extra is reported here, so the request is not started without
                // its parameters.
                if (params == null) {
                    T.showShort("系统错误，请退出重试。");
                    return false;
                }

                break;

        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the untrimmed length of the free-text box and updates on every edit,
        // even while a preset reason is selected.
        int len = comment.getText().toString().length();
        total.setText(len + "/50");
    }
}
