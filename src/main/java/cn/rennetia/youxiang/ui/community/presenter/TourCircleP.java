/*
 * Holds a context, a tour-circle view and a CommunityModel created in the constructor.
 * getTourCircleData sends no request and never calls the view.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;

import cn.rennetia.youxiang.ui.community.fragment.ITourCircleView;
import cn.rennetia.youxiang.ui.community.model.CommunityModel;

public class TourCircleP {


    private Context context;
    private ITourCircleView iTourCircleView;

    private CommunityModel tourCircleModel;

    public TourCircleP(Context context, ITourCircleView iTourCircleView) {
        this.context = context;
        this.iTourCircleView = iTourCircleView;

        tourCircleModel = new CommunityModel();
    }

    public void getTourCircleData() {


    }

}
