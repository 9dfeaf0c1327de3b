/*
 * Orders regions by first letter, with "@" before every other letter, "#" after them, and the rest
 * in String.compareTo order.
 */
package cn.rennetia.youxiang.net;

import cn.rennetia.youxiang.model.PositioningRegionBean;

import java.util.Comparator;

/**
 * 地区列表排序规则的实现类
 */
public class RegionComparator implements Comparator<PositioningRegionBean> {

	@Override
	public int compare(PositioningRegionBean o1, PositioningRegionBean o2) {
		// Equal letters are checked first, so "@" against "@" gives 0 rather than -1.
		if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
			return 0;
		} else if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
			return -1;
		} else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
			return 1;
		} else {
			return o1.getFirstLetter().compareTo(o2.getFirstLetter());
		}
	}

}
