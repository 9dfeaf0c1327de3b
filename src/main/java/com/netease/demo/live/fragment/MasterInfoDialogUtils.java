/*
 * Builds and shows a dialog with a chat room member's avatar, nick, and the introduction,
 * attention and video counts taken from the member's extension map. Configure it through the
 * chained setters before calling showDialog, because the checkbox state and its listener are read
 * only while the dialog is built. A main-page button passes the shown values to MasterPage, and a
 * close button dismisses the dialog. Only cancelling the dialog calls the close callback's
 * playVideo.
 */
package com.netease.demo.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.demo.live.R;
import com.netease.demo.live.activity.MasterPage;
import com.netease.demo.live.nim.widget.CircleImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 主讲人信息控制
 */

public class MasterInfoDialogUtils {
    /**
     * Each showDialog call replaces this dialog, and the click handlers dismiss whichever dialog
     * this field holds when they run.
     */
    public Dialog dialog;

    public interface CloseCallBack {
        void playVideo();
    }

    private CloseCallBack closeCallBack;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private boolean enable = true;
    private CheckBox looksImage;
    public boolean building = true;

    public void showDialog(final Context context, final ChatRoomMember chatRoomMember) {
        dialog = new Dialog(context, R.style.masterDialog);
        View video_dialog = View.inflate(context, R.layout.master_info_dialog_layout, null);
        CircleImageView head = video_dialog.findViewById(R.id.master_head);
        TextView liveName = video_dialog.findViewById(R.id.liveName);
        final TextView jianjie = video_dialog.findViewById(R.id.jianjie);
        final TextView looks = video_dialog.findViewById(R.id.looks);
        final TextView lives = video_dialog.findViewById(R.id.lives);
        looksImage = video_dialog.findViewById(R.id.looksImage);
        // When disabled, the checkbox is forced checked and locked; otherwise it starts unchecked.
        // The listener is attached only after this, so these initial setChecked calls never reach
        // it.
        if(enable == false){
            looksImage.setChecked(true);
            looksImage.setEnabled(false);
        }else{
            looksImage.setChecked(false);
        }
        if (onCheckedChangeListener != null) {
            looksImage.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        ImageView mainPage = video_dialog.findViewById(R.id.mainPage);
        ImageView close = video_dialog.findViewById(R.id.close);
        if (chatRoomMember != null) {
            String headUrl = chatRoomMember.getAvatar();
            if (!TextUtils.isEmpty(headUrl)) {
                ImageLoader.getInstance().displayImage(headUrl, head);
            }
            liveName.setText(chatRoomMember.getNick());
            // The extension is cast to HashMap and each value to String, so a missing key passes
            // null to setText.
            HashMap<String, Object> map = (HashMap<String, Object>) chatRoomMember.getExtension();
            if (map != null) {
                jianjie.setText((String) map.get("personalIntroduce"));
                looks.setText((String) map.get("attention_num"));
                lives.setText((String) map.get("video_num"));
            }
            mainPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MasterPage.class);
                    // The values are re-read from the text views and trimmed, so MasterPage gets
                    // what the dialog displays rather than the raw extension values.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("personalIntroduce", jianjie.getText().toString().trim());
                    map.put("attention_num", looks.getText().toString().trim());
                    map.put("video_num", lives.getText().toString().trim());
                    map.put("anchorid", chatRoomMember.getAccount());
                    map.put("headUrl", chatRoomMember.getAvatar());
                    map.put("liveName", chatRoomMember.getNick());
                    intent.putExtra("MASTER", map);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
        // This uses dismiss rather than cancel, so the cancel listener and playVideo do not run
        // from this button.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(video_dialog);
        // This runs only when the dialog is cancelled, for example with the back key, and not on
        // the dismiss calls in this class.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (closeCallBack != null) {
                    closeCallBack.playVideo();
                }
            }
        });

        dialog.show();
    }

    /**
     * This stores the flag for the next showDialog call and also toggles the enabled state of a
     * checkbox that is already built; unlike showDialog, it leaves the checked state unchanged.
     */
    public MasterInfoDialogUtils setEnable(boolean enable) {
        this.enable = enable;
        if(looksImage != null){
            looksImage.setEnabled(enable);
        }
        return this;
    }

    public MasterInfoDialogUtils setCloseCallBack(CloseCallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
        return this;
    }

    public MasterInfoDialogUtils setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        return this;
    }

}
