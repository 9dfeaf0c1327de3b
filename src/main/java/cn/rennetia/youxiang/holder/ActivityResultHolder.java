/*
 * Binds one activity-result row: a start-to-end date range shortened to days, a cover image, and a
 * status button whose look depends on the item's state code. The button's layout text is captured
 * once at construction. That lets a reused row go back to the running label after it has shown the
 * ended one.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.OvalImageView;
import cn.rennetia.youxiang.model.ActivityResultBean;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityResultHolder extends RecyclerItemHolder<ActivityResultBean> {
    private OvalImageView topImage;
    private TextView timeView;
    /**
     * Output format for the range. Each end is parsed with the full date-time format below and
     * printed with this one, so the time of day is dropped and the two ends are joined by "~".
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Button statusBtn;
    /**
     * Taken from the layout before any bind. State "0" overwrites the button text, and state "1"
     * puts this back.
     */
    private CharSequence defaultStatusText;

    public ActivityResultHolder(View itemView) {
        super(itemView);
        topImage = (OvalImageView) itemView.findViewById(R.id.top_image);
        timeView = (TextView) itemView.findViewById(R.id.time_tv);
        statusBtn = (Button) itemView.findViewById(R.id.status_btn);
        defaultStatusText = statusBtn.getText();
    }

    @Override
    public void bindView(Activity activity, ActivityResultBean itemModel, int itemPosition) {
        super.bindView(activity, itemModel, itemPosition);
        if (itemModel != null) {
            try {
                // The range is set only when both ends are non-empty. If either end is missing or
                // fails to parse, the view is left empty.
                timeView.setText("");
                if (!TextUtils.isEmpty(itemModel.getStartDate()) && !TextUtils.isEmpty(itemModel.getEndDate())) {
                    Date startDate = dateTimeFormat.parse(itemModel.getStartDate());
                    Date endDate = dateTimeFormat.parse(itemModel.getEndDate());
                    timeView.setText(dateFormat.format(startDate) + "~" + dateFormat.format(endDate));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The cover is loaded only for a non-null URL; with a null URL the view keeps its
            // current image.
            if (itemModel.getUrl() != null) {
                ImageLoader.loadImage(itemView.getContext(), itemModel.getUrl(), topImage);
            }

            // State "0" shows the ended label in white on one background. State "1" restores the
            // default label, the orange background and dark text. Any other code leaves the button
            // as it was.
            if (itemModel.getState().equals("0")) {
                statusBtn.setText("已结束");
                statusBtn.setBackgroundResource(R.drawable.bg_f9_r5);
                statusBtn.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            } else if (itemModel.getState().equals("1")) {
                statusBtn.setText(defaultStatusText);
                statusBtn.setBackgroundResource(R.drawable.bg_orange_r5);
                statusBtn.setTextColor(itemView.getContext().getResources().getColor(R.color.color2E2E2E));
            }
        }
    }
}
