/*
 * Binds one city row in a recycler list: the constructor finds the city text view once, and each
 * bindView call, after the base class binding, writes the bound city's name into that view.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.PositioningHotCity;

public class CurrentCityViewHolder extends RecyclerItemHolder<PositioningHotCity> {

    private TextView currentCityTv;

    public CurrentCityViewHolder(View itemView) {
        super(itemView);
        currentCityTv = (TextView) itemView.findViewById(R.id.current_city_tv);
    }

    @Override
    public void bindView(Activity activity, PositioningHotCity positioningHotCity, int position) {
        super.bindView(activity, positioningHotCity, position);

        currentCityTv.setText(positioningHotCity.getName());
    }

}
