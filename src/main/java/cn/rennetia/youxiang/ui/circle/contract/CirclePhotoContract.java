package cn.rennetia.youxiang.ui.circle.contract;

import android.support.v4.view.ViewPager;

import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.baselib.base.BaseView;

import java.util.ArrayList;

public interface CirclePhotoContract {

	/**
	 * Like the detail contract's setupPhotoPager, but with an extra transType.
	 */
	interface View2 extends Validatable {


		/**
		 * 改变游记图片
		 *
		 * @param viewPager
		 * @param photoUrls
		 * @param position
		 * @param picCount
		 * @param transType
		 */
		void setupPhotoPager2(ViewPager viewPager, ArrayList<String> photoUrls, int position, int picCount, int transType);


		/**
		 * 修改 发表照片
		 *
		 * @param position
		 * @param count
		 */
		void setPageState(int position, int count);
	}

	/**
	 * Screen-side callbacks for the photo pager.
	 */
	interface Presenter extends BaseView<View2> {


		/**
		 * 照片切换
		 */
		void onPhotoChanged(int selectPosition, int picCount);
	}

}
