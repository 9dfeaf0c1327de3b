/*
 * Flattens grouped city data into one list and shows it with a letter header above the first city
 * of each run sharing a firstLetter. The constructor builds the list once and records where each
 * letter's run starts, which getLetterPositions exposes. getView works out headers by comparing
 * each city with the one before it, so the list is expected to be ordered by first letter. City
 * taps go to an optional OnCityClickListener with the city's position, name and code.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.model.bean.CityListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:城市列表的Adapter
 */
public class CityListAdapter extends BaseAdapter {

    private OnCityClickListener listener;

    // 所有城市列表
    private List<CityListBean.Data> cities;
    // 城市列表的位置
    private Map<String, Integer> letterPositions;
    // 城市英文列表
    private String[] letters;
    // 上下文对象
    private Context context;

    private LayoutInflater inflater;

    /**
     * Every CityListBean in total must be non-null with a non-null data list. Groups are appended
     * in the order given.
     */
    public CityListAdapter(Context context, List<CityListBean> total) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (cities != null) {
            cities.clear();
        } else {
            cities = new ArrayList<>();
        }
        for (int i = 0; i < total.size(); i++) {
            cities.addAll(total.get(i).data);
        }
        LogUtils.Logger.log("所有城市总数", cities.size());

        // 记录每个首字母第一次出现的位置
        letterPositions = new HashMap<>();
        letters = new String[cities.size()];
        // For firstLetters A, A, B this yields letterPositions {A=0, B=2} and letters [A, null,
        // B]. If a letter reappears after a different letter, put overwrites its earlier start
        // with the later one.
        for (int i = 0; i < cities.size(); i++) {
            // 初始化conmpareStr为前一个城市fristLetter
            String conmpareStr = i - 1 >= 0 ? cities.get(i - 1).firstLetter : "";
            // 如果当前城市的fristLetter和前一个的fristLetter不一样，则记录该字母及其位置
            if (!conmpareStr.equals(cities.get(i).firstLetter)) {
                String firstLetter = cities.get(i).firstLetter;
                letterPositions.put(firstLetter, i);
                letters[i] = firstLetter;
            }
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list, null);
            holder = new CityViewHolder();
            holder.letterView = (TextView) convertView.findViewById(R.id.item_city_group);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_city_name);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rlayout_item);
            // The holder is stored as the view tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        holder.nameView.setText(cities.get(position).name);

        /**
         * 当前分类字母首现的位置
         */
        // 初始化previewStr为前一个city的fristLetter
        String currentStr = cities.get(position).firstLetter;
        // Headers are decided here from the neighbouring row rather than from letterPositions. The
        // first row has no predecessor and is compared against an empty string, so it gets a
        // header.
        String previewStr = (position - 1) >= 0 ? cities.get(position - 1).firstLetter : "";
        if (!previewStr.equals(currentStr)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(currentStr);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so the captured position matches the row now
        // shown. The listener field is read at tap time, so setting it after binding still takes
        // effect.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCityClick(position, cities.get(position).name, cities.get(position).code);
            }
        });

        return convertView;
    }

    private class CityViewHolder {
        RelativeLayout layout;
        TextView letterView;
        TextView nameView;
    }

    /**
     * Maps each first letter to the list position where its run starts. The map itself is
     * returned, not a copy.
     */
    public Map<String, Integer> getLetterPositions() {
        return letterPositions;
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        /**
         * cityId receives the city's code field.
         */
        void onCityClick(int position, String name, String cityId);
    }



}
