/*
 * Shows a titled, horizontally scrolling row of image cards with a more button, built from
 * ImageW32StyleViewHolder items. The constructor inflates the layout and converts the default
 * paddings and spacing from dp. It then overrides them from XML attributes and sets up a
 * horizontal layout manager, the adapter and edge-aware item spacing. setData replaces the adapter
 * list, and binding loads the image, fills the texts and may reserve room at the start of the
 * title for a money amount. Item clicks, more-button clicks and collect toggles are forwarded to
 * listeners set by the owner, and setCollectStatus writes a collect result back to the bean and to
 * any visible holder.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalInfoView extends LinearLayout implements ImageW32StyleViewHolder.OnCollectChangedListener {

    /**
     * Padding before the first item; it is in dp until the constructor converts it to pixels.
     */
    private int customPaddingLeft = 20;
    private int customPaddingRight = 20;

    /**
     * Title row padding; it defaults to the converted item padding unless XML attributes set it.
     */
    private int customTitlePaddingLeft = 0;
    private int customTitlePaddingRight = 0;


    @BindView(R.id.recycler_view)
    ListRecyclerView recyclerView;

    @BindView(R.id.name)
    FontTextView groupTitle;
    @BindView(R.id.btn_more)
    FontTextView btnMore;

    private OnCollectChangedListener onCollectChangedListener;

    public interface OnUIListener {

        ImageW32StyleViewHolder onViewHolderCreated(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder holder);

        void onBindViewHolder(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder holder, int position);
    }

    public interface OnClickListener {
        void onMordClicked(HorizontalInfoView view);

        void onItemClickedListener(HorizontalInfoView container, ListRecyclerView.BaseAdapter adapter, int position);
    }

    /**
     * Gap applied on each inner side of an item, so adjacent items end up two gaps apart; it is in
     * dp until converted.
     */
    private int itemSpace = 5;

    /**
     * Default hook used until setUIListener replaces it; a null replacement skips both hooks.
     */
    private OnUIListener uiListener = new OnUIListener() {
        @Override
        public ImageW32StyleViewHolder onViewHolderCreated(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder holder) {
            //设置图片的宽高比为3:2
            ViewGroup.LayoutParams lp = holder.getItemImage().getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
            // Width is 1.5 times the dimen-based height; for example, 100 px high gives 150 px
            // wide.
            lp.width = (int) (lp.height * 1.5f);

            holder.getItemImage().setProportion(0, 0f);
            holder.getItemImage().setLayoutParams(lp);
            return holder;
        }

        @Override
        public void onBindViewHolder(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder holder, int position) {

        }
    };

    public void setUIListener(OnUIListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Notified of more-button and item clicks; while it is null, clicks are ignored.
     */
    public OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    private MyAdapter adapter;

    /**
     * This constructor delegates with no attributes, so the defaults apply.
     */
    public HorizontalInfoView(Context context) {
        this(context, null);
    }

    public HorizontalInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalInfoView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_info_view, this);
        // Binding must follow inflation so that the annotated views exist before the code below
        // uses them.
        ButterKnife.bind(this, this);

        // The dp defaults are converted to pixels first, so they serve as pixel fallbacks for the
        // attribute reads.
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpace
                , getResources().getDisplayMetrics());

        customPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, customPaddingLeft, getResources().getDisplayMetrics());

        customPaddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, customPaddingRight, getResources().getDisplayMetrics());

        customTitlePaddingLeft = customPaddingLeft;
        customTitlePaddingRight = customPaddingRight;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalInfoView, defStyleAttr, 0);
            itemSpace = a.getDimensionPixelSize(4, itemSpace);

            customPaddingLeft = a.getDimensionPixelSize(0, customPaddingLeft);

            customPaddingRight = a.getDimensionPixelSize(1, customPaddingRight);

            // Falls back to customPaddingLeft as already read from the attributes, so the title
            // follows the item padding unless it is set on its own.
            customTitlePaddingLeft = a.getDimensionPixelSize(2, customPaddingLeft);

            customTitlePaddingRight = a.getDimensionPixelSize(3, customPaddingRight);


            // The title text comes from the styleable entry at index 5; if that attribute is
            // absent, the text is null.
            groupTitle.setText(a.getString(5));

            a.recycle();
        }

        View titleLayout = (View) groupTitle.getParent();
        titleLayout.setPadding(customTitlePaddingLeft, 0, customTitlePaddingRight, 0);

        // Default item params wrap the width and match the row height, so the card width comes
        // from the holder's image width.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView.setAdapter(adapter = new MyAdapter());
        recyclerView.setDivider(null, 0);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With 3 items, position 0 gets customPaddingLeft then itemSpace, position 1 gets
                // itemSpace on both sides, and position 2 gets itemSpace then customPaddingRight.
                // A single item falls into the position-0 branch, so its right edge gets itemSpace
                // rather than customPaddingRight.
                int position = recyclerView.getLayoutManager().getPosition(view);
                if (position > 0 && position < recyclerView.getAdapter().getItemCount() - 1) {
                    outRect.set(itemSpace, 0, itemSpace, 0);
                } else if (position == 0) {
                    outRect.set(customPaddingLeft, 0, itemSpace, 0);
                } else {
                    outRect.set(itemSpace, 0, customPaddingRight, 0);
                }
            }
        });
        // Disabling nested scrolling keeps the row from passing its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setOnItemClickListener(new ListRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onItemClickedListener(HorizontalInfoView.this, adapter, position);
                }
            }
        });
    }

    public void setName(String name) {
        groupTitle.setText(name);
    }

    /**
     * Always clears first. A null list leaves the row empty; otherwise the items are copied into
     * the adapter list and the whole list is redrawn.
     */
    public void setData(List<? extends ImageW32StyleViewHolder.Bean> data) {
        if (data != null) {
            adapter.getData().clear();
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public ListRecyclerView.BaseAdapter getAdapter() {
        return adapter;
    }

    @OnClick(R.id.btn_more)
    public void onClick() {
        if (clickListener != null) {
            clickListener.onMordClicked(this);
        }
    }

    private class MyAdapter extends BaseRecyclerAdapter<ImageW32StyleViewHolder.Bean, ImageW32StyleViewHolder> {

        @Override
        public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The UI hook may replace the holder. Collect callbacks are wired only if the holder's
            // collect button is visible at creation.
            ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
            if (uiListener != null) {
                holder = uiListener.onViewHolderCreated(HorizontalInfoView.this, holder);
            }
            if (holder.getBtnCollect().getVisibility() == VISIBLE) {
                holder.setOnCollectChangedListener(HorizontalInfoView.this);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageW32StyleViewHolder holder, int position) {
            ImageW32StyleViewHolder.Bean bean = getItem(position);

            Context context = holder.itemView.getContext();

            // The image path is appended to a fixed server prefix. fit resizes the image to the
            // view, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
            Picasso.with(context).load("http://www.images.example:8077/upload" + bean.getItemImageUrl())
                    .fit()
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.place_holder_img_435x290)
                    .into(holder.getItemImage());
            holder.getItemImageLabel().setText(bean.getItemImageLabel());
            holder.getItemImageInfo().setText(bean.getItemImageInfo());
            //针对拍卖的时候
            if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
                holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());

                //开始画一幅图片  借此来支撑title的空间
                Rect rect = new Rect();
                // Measures the amount with the amount view's own paint, so the spacer matches its
                // drawn size.
                holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), rect);
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(bean.getItemTitle());
                SpannableString spn = new SpannableString("[]");
                // A blank bitmap 30 px wider than the amount text, for example 90 by 20 for bounds
                // of 60 by 20, replaces the two placeholder characters at the start of the title.
                // This leaves empty room at the start of the title's first line.
                Bitmap bitmap = Bitmap.createBitmap(rect.width() + 30, rect.height(), Bitmap.Config.ARGB_4444);
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spn.setSpan(new ImageSpan(drawable), 0, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.insert(0, spn);
                holder.getItemTitle().setText(spanBuilder);
            } else {
                holder.getItemTitle().setText(bean.getItemTitle());
            }
            holder.getItemSecondTitle().setText(bean.getItemSecondTitle(context));
            holder.getItemThirdLabelLeft().setText(bean.getItemThirdLabelLeft(context));
            holder.getItemThirdLabelRight().setText(bean.getItemThirdLabelRight(context));

            // The checked state comes from the bean, so recycled holders show the right collect
            // state.
            holder.getBtnCollect().setChecked(bean.isHeartChecked());

            // Runs after the default binding, so the hook can override any value set above.
            if (uiListener != null) {
                uiListener.onBindViewHolder(HorizontalInfoView.this, holder, position);
            }
        }
    }

    @Override
    public boolean onCollectChanged(boolean curChecked, int position) {
        // Forwards the holder's position together with this view; returns false when no listener
        // is set.
        return onCollectChangedListener != null ?
                onCollectChangedListener.onCollectChanged(this, curChecked, position) : false;
    }

    public void setOnCollectChangedListener(OnCollectChangedListener onCollectChangedListener) {
        this.onCollectChangedListener = onCollectChangedListener;
    }

    public void setCollectStatus(boolean isCollect, int position) {

        // Returns null when the item is not laid out on screen. In that case only the bean is
        // updated, and the next bind shows the new state.
        ImageW32StyleViewHolder holder = (ImageW32StyleViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.getBtnCollect().setChecked(isCollect);
        }
        ImageW32StyleViewHolder.Bean bean = adapter.getItem(position);
        bean.setHeartChecked(isCollect);
    }

    public interface OnCollectChangedListener {
        boolean onCollectChanged(HorizontalInfoView horizontalInfoView, boolean curChecked, int position);
    }
}
