/*
 * Fills one day of a weather forecast strip from a Dialy record. bindView formats the current time
 * and writes the low and high temperatures, the weekday, the day icon and a MM月dd日 date. When the
 * record's date is today, it labels the row 今天 and swaps in the night icon after sunset.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.Dialy;
import cn.rennetia.youxiang.net.ResourceLookup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日历天气小条目 viewholder
 */
public class WeatherDiaryViewHolder extends RecyclerItemHolder<Dialy> {

    private TextView weekTv;
    private TextView dateTv;
    private TextView tempLowTv;
    private TextView tempHighTv;
    private ImageView weatherImg;
    private Date currentDate = new Date();

    public WeatherDiaryViewHolder(View itemView) {
        super(itemView);

        weekTv = itemView.findViewById(R.id.text_one);
        dateTv = itemView.findViewById(R.id.text_two);
        tempHighTv = itemView.findViewById(R.id.text_foure);
        tempLowTv = itemView.findViewById(R.id.text_three);
        weatherImg = itemView.findViewById(R.id.weather_img);
    }

    @Override
    public void bindView(Activity activity, Dialy dialy, int position) {
        super.bindView(activity, dialy, position);

        // The clock is read on every bind, so the today check follows the current time rather than
        // when the holder was created.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String now = formatter.format(curDate);

        // Splitting "yyyy-MM-dd HH:mm" on the space gives the date in nowParts[0] and the HH:mm time
        // in nowParts[1].
        String[] nowParts = now.split(" ");

        tempLowTv.setText(dialy.night.templow + "°");
        tempHighTv.setText(dialy.day.temphigh + "°");
        // Drops the first two characters of dialy.week and prefixes 周, so week must hold at least
        // two characters or substring throws.
        weekTv.setText("周" + dialy.week.substring(2, dialy.week.length()));
        // The icon id is looked up by the resource name formed from "w_" and the day's image code.
        int imgId = ResourceLookup.getResourceId(itemView.getContext(), "w_" + dialy.day.img);

        weatherImg.setImageResource(imgId);

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // java.sql.Date.valueOf expects dialy.date in yyyy-mm-dd form and throws
        // IllegalArgumentException for any other shape.
        Date itemDate = java.sql.Date.valueOf(dialy.date);
        String itemDateText = sdf.format(itemDate);
        dateTv.setText(itemDateText);

        if (nowParts.length > 0) {
            // Today is detected by plain string equality with the formatter's output, so
            // dialy.date must be zero-padded yyyy-MM-dd; an unpadded month or day never matches.
            if (TextUtils.equals(nowParts[0], dialy.date)) {
                weekTv.setText("今天");
            }

            // On today's row the night icon replaces the day icon once the current HH:mm has
            // reached dialy.sunset.
            if (TextUtils.equals(nowParts[0], dialy.date) && dialy.sunset != null && nowParts[1].compareTo(dialy.sunset) >= 0) {
                // The sunset test compares HH:mm strings character by character, which orders
                // times correctly only when both are zero-padded 24-hour values, e.g. "07:05"
                // sorts before "18:40".
                int nightImgId = ResourceLookup.getResourceId(itemView.getContext(), "w_" + dialy.night.img);

                weatherImg.setImageResource(nightImgId);
            }

        }

    }
}
