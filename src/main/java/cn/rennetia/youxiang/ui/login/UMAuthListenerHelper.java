/*
 * Adapts a Umeng authorization callback into a simpler listener. obtainAuthListener stores the
 * listener and returns one shared UMAuthListener. That listener shows a progress dialog on start
 * and dismisses it on complete, error or cancel. On completion it copies uid, name, gender and
 * icon url from the result map into an AuthBean and passes it on with a numeric platform code.
 */
package cn.rennetia.youxiang.ui.login;

import android.content.Context;

import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMAuthListenerHelper {
	private Context mContext;
	private OnAuthSuccessListener mListener;
	private ProgressDialog mProgressDialog;

	private UMAuthListener mAuthListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA share_media) {
			// A new dialog is created on each start and kept in the field, so the later callbacks
			// need onStart to have run first; they dismiss the most recent dialog.
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.show();
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			if (mListener != null) {
				AuthBean authBean = new AuthBean();
				authBean.setUid(map.get("uid"));
				authBean.setName(map.get("name"));
				authBean.setGender(map.get("gender"));
				authBean.setIconurl(map.get("iconurl"));
				mListener.onAuthSuccess(authBean, transType(share_media));
			}
			// The dialog is dismissed whether or not a listener is set, and only after the
			// listener has run.
			mProgressDialog.dismiss();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			mProgressDialog.dismiss();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			mProgressDialog.dismiss();
		}
	};

	public UMAuthListenerHelper(Context context) {
		mContext = context;
	}

	/**
	 * This replaces any earlier listener, and every call returns the same UMAuthListener instance,
	 * so only the latest listener receives results.
	 */
	public UMAuthListener obtainAuthListener(OnAuthSuccessListener listener) {
		setOnAuthSuccessListener(listener);
		return mAuthListener;
	}

	/**
	 * Maps QQ to 3 and WEIXIN to 1. Any other platform keeps the starting value, so the listener
	 * receives type -1.
	 */
	private int transType(SHARE_MEDIA share_media) {
		int type = -1;
		switch (share_media) {
			case QQ:
				type = 3;
				break;
			case WEIXIN:
				type = 1;
				break;
		}
		return type;
	}

	public void setOnAuthSuccessListener(OnAuthSuccessListener listener) {
		mListener = listener;
	}

	public interface OnAuthSuccessListener {
		void onAuthSuccess(AuthBean data, int type);
	}
}
