package cn.rennetia.youxiang.ui.circle.contract;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;

public interface CircleLocationContract {

	/**
	 * Actions the presenter side implements. onLocationPicked takes longitude before latitude.
	 */
	interface View2 extends Validatable {

		/**
		 * 加载最新的图片资源
		 *
		 * @param recentPictures
		 */
		void showPictures(ArrayList<String> recentPictures);

		/**
		 * @param recentPictures
		 * @param recyclerView
		 */
		void showPicturesInList(ArrayList<String> recentPictures, RecyclerView recyclerView);

		/**
		 * 显示位置信息
		 *
		 * @param key
		 * @param poiResult
		 */
		void showLocation(String key, AMapLocation poiResult);

		/**
		 * 选择了位置，设置经纬度
		 *
		 * @param longitude
		 * @param latitude
		 * @param detailAddress
		 */
		void onLocationPicked(double longitude, double latitude, String detailAddress);
	}

	/**
	 * Screen-side interface, bound to View2 through BaseView.
	 */
	interface Presenter extends BaseView<View2> {

		/**
		 * @param mPicChooseDialog
		 */
		void setupView(HeadChooseDialog mPicChooseDialog);

		void loadData();

		/**
		 * 选择某个地点时的文字描述
		 */
		String getKeyword();

	}

}
