/*
 * Shows a full-screen search input. It pre-fills the hint and any earlier query from the fields
 * bound to PARAM_HINT and DATA. When the keyboard's search action or an Enter key fires, it
 * returns the typed text under DATA with RESULT_OK and finishes.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;

public class SearchInputActivity extends BaseActivity {
    /**
     * The same key carries the initial query in and the result back out.
     */
    public static final String DATA = "search_value";
    public static final String PARAM_HINT = "PARAM_TITLE";

    @BindView(R.id.input)
    EditText input;
    @BindData(PARAM_HINT)
    private String hint;
    @BindData(DATA)
    private String searchValue;

    @Override
    protected void beforeSetContentView() {
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar; they are
        // applied before the layout is set, and only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public int contentView() {
        return R.layout.activity_search_input;
    }

    @Override
    public void initial(Bundle savedInstanceState) {
        showBackNavigation();
        toolbar.setNavigationIcon(R.mipmap.ic_close);
        toolbarLine.setVisibility(View.GONE);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives as IME_ACTION_UNSPECIFIED with a KeyEvent, and the
                // null check keeps unspecified actions without an event from submitting.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        && event != null)) {
                    // 返回输入的搜索内容
                    String search_value = input.getText().toString();
                    // An empty field is still returned, as an empty string.
                    Intent intent = new Intent();
                    intent.putExtra(DATA, search_value);
                    setResult(RESULT_OK, intent);
                    finish();
                    // Returning true consumes the action so the editor does nothing more with it.
                    return true;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }
        if (!TextUtils.isEmpty(searchValue)) {
            input.setText(searchValue);
            // Puts the cursor after the pre-filled text so typing continues it.
            input.setSelection(searchValue.length(), searchValue.length());
        }

    }

    @Override
    protected void onStatusBarCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            // The same flags as beforeSetContentView; the toolbar's parent is then set to fit
            // system windows so the toolbar is padded below the status bar.
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            ((View) toolbar.getParent()).setFitsSystemWindows(true);
            setToolbarBackground(0);
        }
    }
}
