/*
 * Dialog for typing a custom coin count: the confirm button passes the text to
 * ICoinNumber.writeNum only when it parses to an integer of at least 2, and otherwise clears the
 * field. A TextWatcher switches the button's background by the same rule while the user types. The
 * window is stretched to full width and wraps its content height.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * <奖赏自定义游币的数量>
 *
 */

public class CustomAwardsCoinNumberDialog extends Dialog {

    private EditText evNum;

    private TextView tvCommit;

    /**
     * Receiver of accepted counts; when it is null, confirm does nothing at all.
     */
    private ICoinNumber coinNumber;


    public interface ICoinNumber {
        void writeNum(String number);
    }

    public CustomAwardsCoinNumberDialog(@NonNull Context context, ICoinNumber coinNumber) {
        super(context, R.style.dialog_translucent_black);
        this.coinNumber = coinNumber;
        initView();
    }

    protected void initView() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_custom_coinnumber_layoutlayout);
        evNum = (EditText)findViewById(R.id.dialog_custom_number_ev);
        tvCommit= (TextView) findViewById(R.id.dialog_custom_confirm_tv);
        tvCommit.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (null!=coinNumber) {
                    String txt = evNum.getText().toString();
                    // Empty text is ignored and the field is left as it is.
                    if (!TextUtils.isEmpty(txt)){
                        Integer intTxt;
                        try {
                            // Non-numeric or out-of-int-range text counts as 0, so it is rejected
                            // below; for example "1" and "abc" both clear the field.
                            intTxt=Integer.valueOf(txt);
                        } catch (NumberFormatException e) {
                            intTxt=0;
                        }
                        if (intTxt<2){
                            evNum.setText("");
                        }else {
                            // The raw text is passed, not the parsed number, so "007" parses to 7,
                            // passes the check and is sent as "007"; the dialog is not dismissed
                            // here.
                            coinNumber.writeNum(txt);
                        }
                    }

                }
            }
        });
        evNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (txt.length()>=1){
                   Integer intNum;
                   try {
                       intNum= Integer.valueOf(txt);
                   } catch (NumberFormatException e) {
                       intNum= 0;
                   }
                    // Same threshold as confirm: anything below 2, including unparseable text,
                    // gets the inactive background.
                    if (intNum<2){
                        tvCommit.setBackgroundResource(R.drawable.shape_take_photo_next_inactive);
                    }else {
                            tvCommit.setBackgroundResource(R.drawable.shape_confirm_tv_bg);
                    }
                }else {
                    // Empty text also shows the inactive background.
                    tvCommit.setBackgroundResource(R.drawable.shape_take_photo_next_inactive);
                }
            }
        });
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Width and height are set on a copy of the window attributes and then written back with
        // setAttributes.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        onWindowAttributesChanged(params);
    }
}
