/*
 * Screen where the user types and publishes a comment. Target id, type, reply player id, order id
 * and title come in as bound fields. initial sets the title by type, warns when no token is
 * stored, shows a live character count and forces the keyboard open. The publish menu item sends
 * non-empty text through CommentPresenter while a progress dialog shows. Success returns RESULT_OK
 * and closes the screen, failure only hides the dialog, and destroying the activity cancels
 * pending requests.
 */
package cn.rennetia.youxiang.ui.comment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.widget.FontTextView;

public class CommentWriteActivity extends BaseActivity implements CommentContract.View {
    public static final String PARAM_TARGET_ID = "targetId";
    public static final String PARAM_TYPE = "commentType";
    public static final String PARAM_PLAYER_ID = "playerId";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_TITLE = "toolbar_title";
    /**
     * Shown as the denominator of the count label, for example 12/255.
     */
    private static final int MAX_STRING_LENGTH = 255;
    @BindView(R.id.comment_input)
    EditText commentInput;
    @BindData(PARAM_TARGET_ID)
    String targetID;
    @BindData(PARAM_TYPE)
    int type;
    @BindData(PARAM_PLAYER_ID)
    String playerId;
    @BindData(PARAM_ORDER_ID)
    String orderId;
    @BindData(PARAM_TITLE)
    String mTitle;
    @BindView(R.id.limit_count)
    FontTextView limitCount;

    CommentContract.Presenter presenter;
    ProgressDialog dialog;

    @Override
    public int contentView() {
        return R.layout.activity_comment_write;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        presenter = new CommentPresenter(this);
        showBackNavigation();
        // The strategy type gets its own title; every other type uses the generic comment title.
        if (type == CommentContract.TYPE_STRAREGY) {
            toolbar.setCenterTitle(R.string.write_comment_title_strategydetail_ask);
        } else {
            toolbar.setCenterTitle(R.string.comment);
        }
        // A missing token only raises a toast; the screen stays open and publishing can still be
        // attempted.
        if (TextUtils.isEmpty(AccountManager.getToken())) {
            Toast.makeText(this, "need user login info", Toast.LENGTH_SHORT).show();
        }

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the UTF-16 chars of the whole text after each edit; typing "hello" shows
                // 5/255.
                int inputStringLength = s.toString().length();
                limitCount.setText(String.valueOf(inputStringLength + "/" + MAX_STRING_LENGTH));
            }
        });


        // Focusing the input and forcing the soft keyboard visible let the user type as soon as
        // the screen opens.
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_comment_write, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btn_publish) {
            // Empty text is rejected with a toast before any request or dialog is shown;
            // whitespace-only text is not empty by this test and is sent.
            if (!TextUtils.isEmpty(commentInput.getText().toString())) {
                showLoadingDialog(true);
                presenter.publishToPlayer(commentInput.getText().toString(), playerId);
            } else {
                Toast.makeText(this, R.string.error_comment_write_empty, Toast.LENGTH_SHORT).show();
            }
            // Returns true for the publish item whether or not anything was sent, so the event is
            // consumed either way.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommentSuccess() {
        showLoadingDialog(false);
        // RESULT_OK tells the launching screen that a comment was posted before this one closes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onCommentFailure() {
        showLoadingDialog(false);
    }

    private void showLoadingDialog(boolean show) {
        // The dialog is created on first use and reused for later show and dismiss calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }

        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public String getTargetId() {
        return targetID;
    }

    @Override
    public int getCommentType() {
        return type;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with the presenter's model before the base teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
