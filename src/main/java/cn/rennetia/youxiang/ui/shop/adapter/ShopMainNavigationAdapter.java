/*
 * Shows the shop main-screen navigation entries, each an icon and a name from
 * ShopMainNavigationBean, as recycler rows. The constructor fetches the WindowManager that
 * measureItemView uses on every bind to size the icon from the screen width and density. The
 * holder's view fields are filled by ButterKnife when it is built. Row taps report the bound
 * position to the listener set through setItemClickListener.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopMainNavigationBean;
import cn.rennetia.youxiang.widget.FontTextView;

public class ShopMainNavigationAdapter extends BaseRecyclerAdapter<ShopMainNavigationBean, ShopMainNavigationAdapter.ShopMainNavigationHolder> {
    private Context context;

    /**
     * Read on every bind for display size and density.
     */
    private WindowManager windowManager;

    public ShopMainNavigationAdapter(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public ShopMainNavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_main_navigation, null);
        ShopMainNavigationHolder holder = new ShopMainNavigationHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShopMainNavigationHolder holder, final int position) {
        ShopMainNavigationBean bean = getData().get(position);
        // Gives an icon 14% of the screen width, square, with nothing deducted. On a 1080 px wide
        // display that is (int)(1080 * 0.14) = 151 px by 151 px.
        measureItemView(0.14, 1.0, 0, holder.ivIcon);
        holder.ivIcon.setImageResource(bean.getImgRes());
        holder.ftvName.setText(bean.getName());
        // Reports the position passed to this bind, not a position read at tap time.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onShopMainNavigationItemClick(position);
                }
            }
        });
    }

    /**
     * Optional; taps do nothing while it is null.
     */
    private onShopMainNavigationItemClickListener itemClickListener;

    public void setItemClickListener(onShopMainNavigationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopMainNavigationItemClickListener {
        void onShopMainNavigationItemClick(int position);
    }

    /**
     * 设置图片宽高
     * @param scaleX        宽为屏宽的百分比值，10%传0.1
     * @param scaleY        高/宽，4/3传1.3333，相等传1
     * @param deduct        计算前先从屏宽中减去的dp值
     * @param imageView     imageView
     */
    private void measureItemView(double scaleX, double scaleY, int deduct, ImageView imageView) {
        Point outSize = new Point();                                                    // 获取屏幕宽度
        windowManager.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float den = metrics.density;
        // deduct is in dp, so it is scaled by density before subtracting. Example: width 1080,
        // density 3, deduct 10, scaleX 0.2 gives (1080 - 30) * 0.2 = 210 px wide, and scaleY
        // 1.3333 then gives (int)(210 * 1.3333) = 279 px tall.
        int targetViewWidth = (int)((width - deduct * den) * scaleX);
        // Modifies the view's existing params, so the icon must already have params from
        // inflation. setLayoutParams then requests layout.
        ViewGroup.LayoutParams param = imageView.getLayoutParams();
        param.width = targetViewWidth;
        param.height = (int) (targetViewWidth * scaleY);
        imageView.setLayoutParams(param);
    }

    /**
     * Holds the container, icon and name views of one item_shop_main_navigation row.
     */
    static class ShopMainNavigationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_shop_main_navigation_container)
        LinearLayout llContainer;

        @BindView(R.id.iv_shop_main_navigation_icon)
        ImageView ivIcon;

        @BindView(R.id.ftv_shop_main_navigation_name)
        FontTextView ftvName;

        ShopMainNavigationHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class. They stay null
            // until this runs, so it must come before any bind reads them.
            ButterKnife.bind(this, view);
        }

    }

}
