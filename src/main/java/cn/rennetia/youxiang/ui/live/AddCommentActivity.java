/*
 * Lets the user write a text comment on one video and posts it to the comment endpoint together
 * with that video's id, which arrives in the launching intent under VIDEO_ID. A TextWatcher keeps
 * a live character counter out of 50. The submit button trims and checks the text before sending
 * it, and the screen closes only when the server answers with code 1.
 */
package cn.rennetia.youxiang.ui.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.net.StringCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class AddCommentActivity extends BaseActivity implements TextWatcher {

    private String videoId;

    public static final String VIDEO_ID = "videoId";

    @BindView(R.id.comment)
    EditText comment;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.title)
    TextView title;

    String comm;

    private MyDialog myDialog;


    @Override
    public int contentView() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initial(Bundle savedInstanceState) {
        // Read once at start-up; if the extra is missing, videoId stays null.
        videoId = getIntent().getStringExtra(VIDEO_ID);
        comment.addTextChangedListener(this);
        myDialog = new MyDialog(this);

        title.setText("评 论");
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @OnClick({R.id.back_but, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_but:
                finish();
                break;

            case R.id.submit:
                addComment();
                break;

        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter counts the untrimmed text, while addComment trims before its checks, so "
        // hi  " shows 6/50 but is submitted as "hi" with length 2.
        int len = comment.getText().toString().length();
        total.setText(len + "/50");
    }

    private void addComment() {
        comm = comment.getText().toString().trim();

        // Text that is empty after trimming, or longer than 50 characters, stops here with a toast
        // and no request is sent; exactly 50 characters passes.
        if (comm.length() == 0) {
            T.showShort("评论内容不能为空。");
            return;
        } else if (comm.length() > 50) {
            T.showShort("评论内容不能超过50个字。");
            return;
        }

        try {
            HttpParams httpParams = new HttpParams();
            httpParams.put("content", comm);
            httpParams.put("videoid", videoId);
            CommonNet.connectNetParams(this, "http://live-api.example:8077/web/api/webcast/valid/commentVideo", httpParams, new StringCallback(myDialog) {
                @Override
                public void onSuccess(ExtraData result, String dataObj, Call call, Response response) {
                    if (result != null) {
                        // Code 1 means success, so the screen closes and a success toast is shown;
                        // any other code shows the server's msg; a null result does nothing.
                        if (result.code == 1) {
                            finish();
                            T.showShort("评论成功。");
                        } else {
                            T.showShort(result.msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
