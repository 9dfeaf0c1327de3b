/*
 * Edits one value for a reservation guest, either a name or an 11-digit phone number, chosen by
 * infoType, and hands it back to the caller as an activity result. initial sets up the single
 * EditText for the chosen mode with a title, the old value and input filters. The save menu item
 * then checks the text and, if it passes, returns it under the extra "name" or "phone" with
 * RESULT_OK and finishes. Any infoType other than the name constant is handled as phone.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.utils.T;

public class EditSleepManInfoActivity extends BaseActivity {

    /**
     * Defaults to name mode when no type is bound.
     */
    @BindData("infoType")
    private int infoType = 0;
    @BindData("oldName")
    private String oldName;
    @BindData("oldPhone")
    private String oldPhone;

    @BindView(R.id.et_sleep_man_info)
    EditText etSleepManInfo;


    public static final int PARAM_INFO_TYPE_NAME = 0;
    public static final int PARAM_INFO_TYPE_PHONE = 1;

    @Override
    public int contentView() {
        return R.layout.activity_edit_sleep_man_info;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        if (infoType == PARAM_INFO_TYPE_NAME) {
            toolbar.setCenterTitle(R.string.shop_room_reserve_room_sleep_man_count);
            if (oldName != null) {
                etSleepManInfo.setText(oldName);
            }
            //过滤特殊字符
            etSleepManInfo.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (!source.toString().matches("[\u4E00-\u9FA5]+") &&
                        !source.toString().matches("[a-zA-Z]+")) {
                        return "";
                    }
                    return null;
                }
            },
                new InputFilter.LengthFilter(8)});

        } else {
            etSleepManInfo.setHint(getString(R.string.shop_room_reserve_phone_hint));
            etSleepManInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Digits only and at most 11 characters, which matches the exact-length check on save.
            etSleepManInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            toolbar.setCenterTitle(R.string.shop_room_reserve_room_sleep_man_phone);
            if (oldPhone != null) {
                etSleepManInfo.setText(oldPhone);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first drops any items already in the menu before the save action is inflated.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_shop_room_sleep_man_info_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_shop_room_sleep_man_info_save) {
            Intent sleepManInfoIntent = new Intent();
            if (infoType == PARAM_INFO_TYPE_NAME) {
                // A blank or whitespace-only name shows a tip and keeps the screen open; the saved
                // name is trimmed.
                if (TextUtils.isEmpty(etSleepManInfo.getText().toString().trim())) {
                    T.showShort(R.string.shop_room_reserve_non_sleep_man_name);
                } else {
                    sleepManInfoIntent.putExtra("name", etSleepManInfo.getText().toString().trim());
                    setResult(RESULT_OK,sleepManInfoIntent);
                    finish();
                }
            } else {
                // The length is checked after trimming; for example, 10 digits shows the tip and
                // the screen stays open.
                if (etSleepManInfo.getText().toString().trim().length() != 11) {
                    T.showShort(R.string.create_order_tips_please_input_phone);
                } else {
                    sleepManInfoIntent.putExtra("phone", etSleepManInfo.getText().toString());
                    setResult(RESULT_OK,sleepManInfoIntent);
                    finish();
                }
            }

        }
        // Returning true marks every selected item as handled, not only save.
        return true;
    }
}
