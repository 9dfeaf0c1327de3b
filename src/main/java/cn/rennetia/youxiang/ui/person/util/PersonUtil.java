/*
 * Static helpers shared by the person screens. They style order lists, decorate floating buttons,
 * add a right-aligned text or image item to a toolbar, detect paging past the last page, and show
 * or hide one reusable progress dialog. All addToolbarSend overloads lead to the CharSequence
 * version, which builds the view. addToolbarDrawable reaches that version through a one-character
 * image span. showLoadingIndicator returns the dialog it used, so callers keep it and pass it back
 * on the next call.
 */
package cn.rennetia.youxiang.ui.person.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.utils.TypefaceUtil;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.ProgressDialog;
import cn.rennetia.youxiang.widget.QRCodeDialog;

public class PersonUtil {

    public static void initOrderList(Context context, ListRecyclerView list) {
        Resources res = context.getResources();
        int bgColor = ResourcesCompat.getColor(res, R.color.background_list, null);
        list.setBackgroundColor(bgColor);
        list.setDivider(null, 0);
        int padding = (int) res.getDimension(R.dimen.person_order_ticket_layout_margin_7);
        list.setPadding(0, padding, 0, padding);
        // Lets list items scroll into the top and bottom padding instead of being clipped at its
        // edge.
        list.setClipToPadding(false);
    }

    public static void editFloatingButton(Context context, TextView btn, @StringRes final int strRes, @DrawableRes final int drawableRes) {
        // A zero drawable resource leaves the button entirely untouched. The text is set only when
        // a drawable actually loaded, and only when strRes is non-zero.
        if (drawableRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            if (drawable != null) {
                // setCompoundDrawables draws nothing visible unless bounds are set. Here the
                // bounds are taken from the drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                btn.setCompoundDrawables(null, null, drawable, null);

                if (strRes != 0) {
                    btn.setText(strRes);
                }
            }
        }
    }

    public static FontTextView addToolbarDrawable(Context context, Toolbar toolbar, @DrawableRes int resource) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The single space is a placeholder that the ImageSpan covers, so the toolbar item renders
        // as the image. Passing text color 0 therefore does not hide the image.
        spannableString.append(" ");
        ImageSpan imageSpan = new ImageSpan(context, resource);
        spannableString.setSpan(imageSpan,0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return addToolbarSend(context, toolbar, 0, spannableString);
    }

    public static FontTextView addToolbarSend(Context context, Toolbar toolbar, int textColor) {
        return addToolbarSend(context, toolbar, textColor, R.string.person_feedback_send);
    }

    public static FontTextView addToolbarSend(Context context, Toolbar toolbar, int textColor, @StringRes int titleRes) {
        String title = context.getResources().getString(titleRes);
        return addToolbarSend(context, toolbar, textColor, title);
    }

    public static FontTextView addToolbarSend(Context context, Toolbar toolbar, int textColor, CharSequence title) {
        FontTextView btn = new FontTextView(context);
        btn.setText(title);
        btn.setFont(TypefaceUtil.FZLT_HEI);
        btn.setTextColor(textColor);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        // The margin is 80 raw pixels, not dp, so the visible gap changes with screen density.
        lp.rightMargin = 80;
        btn.setLayoutParams(lp);
        toolbar.addView(btn);
        return btn;
    }

    public static boolean outOfTotalPage(int pageNo, int totalPage, boolean isRefresh) {
        // The page about to load is 1 on refresh, otherwise pageNo + 1. It is out of range only
        // when a positive total is known and the page exceeds it. For example, pageNo 3, totalPage
        // 3, not refreshing gives page 4 > 3, so true. A totalPage of 0 always gives false.
        int nextPage = isRefresh ? 1 : pageNo + 1;
        return totalPage > 0 && nextPage > totalPage;
    }

    public static ProgressDialog showLoadingIndicator(Context context, ProgressDialog progressDialog, boolean active) {
        if (active) {
            // The dialog is created on first use and cannot be cancelled by touching outside it.
            // Later calls reuse the instance passed in.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            // Hiding with a null or already hidden dialog does nothing and returns the same
            // reference, which may be null.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        return progressDialog;
    }

    public static void showQrCodeDialog(TicketUseInfo info, FragmentManager fragmentManager) {
        QRCodeDialog dialog = QRCodeDialog.newInstance(info);
        dialog.show(fragmentManager, "dialog");
    }
}
