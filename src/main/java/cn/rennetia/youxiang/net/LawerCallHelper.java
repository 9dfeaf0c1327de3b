/*
 * Prepares a centred popup for an online lawyer. createPopup sets fixed labels and makes the left
 * text close the popup. showOnlineLawer fills in the lawyer's photo, name and profile and keeps
 * the answer number in a static field. callPhone starts a call to a given number.
 */
package cn.rennetia.youxiang.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.model.OnlineLawer;

/**
 * 律师在线电话的帮助类
 */
public class LawerCallHelper {

    private static String answerPhone = "";

    public static MiddlePopup createPopup(final Activity activity, View view) {
        final MiddlePopup popupWindow = new MiddlePopup(activity, view);
        popupWindow.getLeftText().setText(R.string.useless_txt);
        popupWindow.getRightText().setText(R.string.call_txt);
        popupWindow.getFocusText().setText(R.string.txt_lawyer_online);
        // Only the left text gets a click listener here; the right text, labelled for calling, is
        // only coloured.
        popupWindow.getRightText().setTextColor(activity.getResources().getColor(R.color.colorOrange));

        popupWindow.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    public static void showOnlineLawer(OnlineLawer lawer, MiddlePopup middlePopup, Context context) {
        // Each field is shown only when the lawyer supplies it, so missing data leaves the popup's
        // earlier visibility and default focus text in place.
        if (lawer.getHeadPortrait() != null) {
            middlePopup.getLawImage().setVisibility(View.VISIBLE);
            ImageLoader.load(context, lawer.getHeadPortrait(), middlePopup.getLawImage());
        }
        if (!TextUtils.isEmpty(lawer.getLawyerName())) {
            middlePopup.getNameText().setVisibility(View.VISIBLE);
            middlePopup.getNameText().setText(lawer.getLawyerName());
        }
        if (!TextUtils.isEmpty(lawer.getProfile())) {
            middlePopup.getFocusText().setText(lawer.getProfile());
        }

        answerPhone = lawer.getAnswerPhone();
    }

    public static void callPhone(final Activity activity, String phone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly rather than opening the dialer, which on Android
        // needs the CALL_PHONE permission; phone 12345 gives the URI tel:12345.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

}
