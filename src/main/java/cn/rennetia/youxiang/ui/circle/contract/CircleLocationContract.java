package cn.rennetia.youxiang.ui.circle.contract;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;

public interface CircleLocationContract {

	/**
	 * Actions the presenter side implements. openLocationPicker takes latitude before longitude.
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
		 * 发布
		 *
		 * @param content
		 * @param location
		 */
		void publishPost(String content, AMapLocation location);

		/**
		 * 打开位置列表，传入经纬度
		 *
		 * @param latitude
		 * @param longitude
		 * @param cityCode
		 */
		void openLocationPicker(double latitude, double longitude, String cityCode);
	}

	/**
	 * Screen-side interface, bound to View2 through BaseView.
	 */
	interface Presenter extends BaseView<View2> {

		/**
		 * @param picChooseDialog
		 */
		void showPicChooseDialog(HeadChooseDialog picChooseDialog);

		void onPublished();

		/**
		 * 选择某个地点时的文字描述
		 */
		String getKeyword();

	}

}
