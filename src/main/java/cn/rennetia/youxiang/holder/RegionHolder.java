/*
 * Builds one row of a region list: a first-letter heading, the region name, and a nested list of
 * the region's scenic spots that can be expanded. Unlike the view-based holders, it inflates its
 * own layout through ItemViewHolder and getLayoutId. It is also given the full region list, so
 * bindData can compare each entry with the one before it and show the heading only on the first
 * region of each letter group. Tapping scenicImage shows or hides the nested recycler, and the
 * expanded field tracks which of the two states is current.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.PositioningRegionBean;

import java.util.HashMap;
import java.util.List;

public class RegionHolder extends ItemViewHolder<PositioningRegionBean> {
    private TextView letterText, regionNameText;
    /**
     * Used only to look up the entry at position - 1 when deciding whether to show the letter
     * heading.
     */
    private List<PositioningRegionBean> regions;
    private String[] letters;
    private RecyclerView scenicRecycler;
    private LayoutInflater inflater;
    private ImageView scenicImage;
    /**
     * Tracks whether the nested recycler is currently shown. Each tap on scenicImage flips it.
     */
    private Boolean expanded = false;
    private HashMap<String, Integer> letterPositions;

    @Override
    protected int getLayoutId() {
        return R.layout.region_recl_item;
    }

    /**
     * The views are looked up from rootView, so rootView must already be set when super(context)
     * returns.
     */
    public RegionHolder(Activity context, List<PositioningRegionBean> regions) {
        super(context);
        letterText = rootView.findViewById(R.id.letter_tv);
        regionNameText = rootView.findViewById(R.id.region_name_tv);
        scenicRecycler = rootView.findViewById(R.id.scenic_recl);
        // The nested list is laid out vertically.
        scenicRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        this.regions = regions;
        inflater = LayoutInflater.from(rootView.getContext());
        scenicImage = rootView.findViewById(R.id.scenic_img);
    }


    @Override
    public void bindData(Activity context, PositioningRegionBean item, int position) {
        if(!TextUtils.isEmpty(item.getFirstLetter())){
            // With first letters A, A, B: position 0 shows "A", position 1 hides its heading
            // because it matches position 0, and position 2 shows "B". When position is not inside
            // the list, neither branch runs and the heading keeps its previous visibility.
            if(position > 0 && this.regions != null && this.regions.size() > position){
                if(item.getFirstLetter().equals(regions.get(position-1).getFirstLetter())){
                    letterText.setVisibility(View.GONE);
                }else {
                    letterText.setVisibility(View.VISIBLE);
                    letterText.setText(item.getFirstLetter());
                }
            }else if(position == 0){
                letterText.setVisibility(View.VISIBLE);
                letterText.setText(item.getFirstLetter());
            }
        }
        if(!TextUtils.isEmpty(item.getName())){
            regionNameText.setText(item.getName());
        }
        // A new adapter over the region's scenic list is built on every bind. Each item is a
        // ScenicHotHolder inflated from position_scenic_item with no parent.
        if(item.getRegionSecnicList() != null && item.getRegionSecnicList().size() > 0){
            scenicImage.setVisibility(View.VISIBLE);
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(item.getRegionSecnicList(), context) {
                @Override
                protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    return new ScenicHotHolder(inflater.inflate(R.layout.position_scenic_item,null));
                }
            };
            scenicRecycler.setAdapter(adapter);
            // The click listener is replaced on each bind, so it refers to this bind's adapter.
            scenicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap shows the list and refreshes the adapter. The next tap hides
                    // it again.
                    if(expanded){
                        scenicRecycler.setVisibility(View.GONE);
                        expanded = false;
                    }else{
                        scenicRecycler.setVisibility(View.VISIBLE);
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                        expanded = true;
                    }
                }
            });
        }else {
            // With no scenic list the toggle icon and the recycler are hidden, and the list is
            // collapsed.
            scenicImage.setVisibility(View.GONE);
            scenicRecycler.setVisibility(View.GONE);
            expanded = false;
        }
    }
}
