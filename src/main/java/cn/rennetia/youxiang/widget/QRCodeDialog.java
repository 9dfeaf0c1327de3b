/*
 * Shows a ticket in a dialog. newInstance stores the TicketUseInfo as a serializable argument, and
 * onCreateView reads it back and stacks its texts and a QR image made from its code in a rounded
 * card. A tap on the card dismisses it. Without the argument the card stays empty.
 */
package cn.rennetia.youxiang.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.net.QrCodeHelper;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;

import com.google.zxing.WriterException;

/**
 * Shows the QR code of a ticket to be scanned at the gate, with the ticket's name, number and
 * date. A tap anywhere closes it.
 */
public class QRCodeDialog extends DialogFragment {

    private static final String ARG_INFO = "info";

    public static QRCodeDialog newInstance(TicketUseInfo info) {
        QRCodeDialog dialog = new QRCodeDialog();
        Bundle args = new Bundle();
        // The info is passed as a Serializable in the arguments, so it is restored when the
        // fragment is recreated.
        args.putSerializable(ARG_INFO, info);
        dialog.setArguments(args);
        return dialog;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TicketUseInfo info = getArguments() == null ? null : (TicketUseInfo) getArguments().getSerializable(ARG_INFO);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        // Null info leaves only the padded, empty card, which still closes on a tap.
        if (info != null) {
            addText(root, info.getScenicAreaName(), 17, 0xff333333);
            // The count suffix is added only for a positive number: with 2 tickets the name is
            // followed by " × 2", and with 0 it stands alone.
            addText(root, info.getTicketName() + (info.getNum() > 0 ? " × " + info.getNum() : ""), 14, 0xff666666);
            addText(root, info.getUseDate(), 14, 0xff666666);
            // The QR bitmap is rendered at the same pixel size as its image view, 200dp each way.
            int size = dp(200);
            ImageView qr = new ImageView(getContext());
            try {
                // With no code the image view stays empty but still takes up its 200dp square.
                if (!TextUtils.isEmpty(info.getCode())) {
                    Bitmap bitmap = QrCodeHelper.createQrCode(info.getCode(), size, size);
                    qr.setImageBitmap(bitmap);
                }
            } catch (WriterException e) {
                // If the encoder fails, the image stays empty and the dialog still opens.
                qr.setImageDrawable(null);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.topMargin = dp(12);
            root.addView(qr, lp);
            // The code is also shown as text under the image.
            addText(root, info.getCode(), 15, 0xff333333);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window's own background is made transparent so only the rounded card shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return root;
    }

    /**
     * Adds a centred line of text with 4dp of space above it. Empty or null text adds nothing, so
     * a missing field leaves no blank row.
     */
    private void addText(LinearLayout root, String text, float sp, int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(4), 0, 0);
        root.addView(view);
    }
}
