/*
 * Bottom-anchored dialog listing phone numbers. Tapping a number opens the dialer with it, and a
 * tap on a number or on cancel closes the dialog. setPhones rebuilds the list with position-based
 * backgrounds and dividers between rows, and onClick reads the number back from each row's tag.
 */
package cn.rennetia.youxiang.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * 电话列表对话框
 */

public class PhoneDialog extends Dialog implements View.OnClickListener {

    private LinearLayout phoneContainer;

    public PhoneDialog(@NonNull Context context) {
        super(context, R.style.dialog_translucent_black);
        setContentView(R.layout.dialog_phone);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        phoneContainer = (LinearLayout) findViewById(R.id.phone_container);

        // Full width, content height, and pinned to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.x = 0;
        lp.y = 0;
        getWindow().setAttributes(lp);

    }

    public void setPhones(String[] phones) {

        // Clearing first lets setPhones be called again without duplicating rows. An empty array
        // leaves the list empty.
        phoneContainer.removeAllViews();

        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_phone_item_height);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        for (int i = 0; i < phones.length; i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_sos_phone, null);
            // The tag carries the number to onClick.
            textView.setTag(phones[i]);
            textView.setOnClickListener(this);
            textView.setText(phones[i]);

            // Example: three numbers get the first, center and last backgrounds, and a single
            // number gets the single-item one.
            if (i == 0) {
                textView.setBackgroundResource(phones.length != 1 ?
                        R.drawable.selector_phone_dialog_first_item :
                        R.drawable.selector_phone_dialog_single_item);
            } else if(i == phones.length-1){
                textView.setBackgroundResource(R.drawable.selector_phone_dialog_last_item);
            } else {
                textView.setBackgroundResource(R.drawable.selector_phone_dialog_center_item);
            }

            phoneContainer.addView(textView, lp);
            // Dividers go only between rows, so n numbers get n - 1 lines.
            if (i<phones.length-1){
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_divider ));
                phoneContainer.addView(line, lineLp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every other view registered here is a phone row, so its tag is the number. ACTION_DIAL
        // only opens the dialer with the number filled in, and FLAG_ACTIVITY_NEW_TASK lets it
        // start from a non-activity context.
        if (v.getId() != R.id.btn_cancel){
            String phone = (String) v.getTag();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // Dismisses after both cancel and a number tap.
        dismiss();
    }
}
