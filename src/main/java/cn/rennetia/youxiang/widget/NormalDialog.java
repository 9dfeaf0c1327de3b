/*
 * Builds a two-button confirmation dialog in code. newInstance stores the title and button texts
 * in the fragment arguments, and onCreateView reads them back to lay out a rounded white card with
 * the title, a hairline and a row of two equal-width buttons. The click listeners are plain fields
 * read only when a button is tapped, so they can be set before or after the dialog is shown. A
 * button with no listener just dismisses the dialog.
 */
package cn.rennetia.youxiang.widget;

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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with two buttons. The positive button does what its listener says (the listener
 * dismisses the dialog itself); the negative button runs its listener, or just dismisses the
 * dialog when it has none. Button texts default to "确定" and "取消".
 */
public class NormalDialog extends DialogFragment {

    /**
     * Keys of the fragment arguments, read back in onCreateView.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    private View.OnClickListener positiveClickListener;
    private View.OnClickListener negativeClickListener;

    public static NormalDialog newInstance(String title) {
        // Null texts fall back to the default button labels in onCreateView.
        return newInstance(title, null, null);
    }

    public static NormalDialog newInstance(String title, String positive, String negative) {
        NormalDialog dialog = new NormalDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        dialog.setArguments(args);
        return dialog;
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
    }

    /**
     * Converts dp to pixels for the current screen, truncating the fraction: 9dp at density 2.75
     * is 24.75, so it becomes 24 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments an empty Bundle is used, so every text reads null: the title is blank
        // and both buttons get their default labels.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The minimum width stops the card from shrinking to fit a short title.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText(args.getString(ARG_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xff333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(title);

        View line = new View(getContext());
        line.setBackgroundColor(0xffe5e5e5);
        // Height 1 here is one raw pixel, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // An empty or missing text falls back to the default label; the negative button is added
        // first, so it sits on the left.
        TextView negative = button(TextUtils.isEmpty(args.getString(ARG_NEGATIVE)) ? "取消" : args.getString(ARG_NEGATIVE), 0xff999999);
        TextView positive = button(TextUtils.isEmpty(args.getString(ARG_POSITIVE)) ? "确定" : args.getString(ARG_POSITIVE), 0xffff8a00);
        // Width 0 with weight 1 on both buttons splits the row evenly.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, closing the dialog is up to that listener; without one, the
                // tap only dismisses.
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // The window's own background is made transparent so only the rounded card shows;
        // getDialog is null when the fragment is shown as an embedded view rather than a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return root;
    }

    /**
     * A plain centred text view that acts as a button; the caller attaches its click handling.
     */
    private TextView button(String text, int color) {
        TextView buttonView = new TextView(getContext());
        buttonView.setText(text);
        buttonView.setTextColor(color);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonView.setGravity(Gravity.CENTER);
        return buttonView;
    }
}
