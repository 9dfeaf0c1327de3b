/*
 * Binds one hourly weather entry: the hour taken from item.time plus "时", the temperature plus
 * "°", and a weather icon looked up by resource name. When the entry's hour matches the device's
 * current hour, the time label reads "现在" instead.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.Hourly;
import cn.rennetia.youxiang.net.ResourceLookup;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourlyHolder extends RecyclerItemHolder<Hourly> {
    private TextView timeText, tempText;
    private ImageView weatherImage;

    public HourlyHolder(View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.text_one);
        tempText = itemView.findViewById(R.id.text_two);
        weatherImage = itemView.findViewById(R.id.weather_img);
    }

    @Override
    public void bindData(Activity context, Hourly item, int position) {
        super.bindData(context, item, position);
        // "HH:mm" is a 24-hour clock with zero-padded hours, so index 0 of the split is like "09".
        // The match at the check below is a plain string comparison, so item.time must use the
        // same two-digit form: "9:00" would not match "09".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String now = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] nowParts = now.split(":");
        // This text is written first and replaced by "现在" below only when the hours match.
        timeText.setText(item.time.split(":")[0] + "时");
        tempText.setText(item.temp + "°");
        if (TextUtils.equals(nowParts[0], item.time.split(":")[0])) {
            timeText.setText("现在");
        }
        // The icon is found by resource name: "h_" plus item.img, so img "3" looks up "h_3".
        int id = ResourceLookup.getResourceId(itemView.getContext(), "h_" + item.img);
        weatherImage.setImageResource(id);
    }
}
