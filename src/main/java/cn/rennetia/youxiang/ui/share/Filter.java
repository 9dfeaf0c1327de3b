/*
 * Collects filter choices as key/value entries in a Bundle plus an ordered list of unique filter
 * IDs, and travels between screens as a Parcelable. Values are stored either plainly or wrapped in
 * NameValue, which carries a display name beside the value, and the getters unwrap both forms.
 * apply copies each entry into HTTP request parameters as strings. getCount totals the active
 * choices, letting Counter groups cap how much related keys add.
 */
package cn.rennetia.youxiang.ui.share;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Filter implements Parcelable {

    private Bundle bundle = new Bundle();
    private List<String> filterIds = new ArrayList<>();

    public Filter() {
    }

    /**
     * Reads the bundle before the ID list, the same order writeToParcel writes them; changing one
     * order without the other would mismatch the two reads.
     */
    protected Filter(Parcel in) {
        bundle = in.readBundle();
        filterIds = in.createStringArrayList();
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * 添加Filter ID，已存在时不重复添加
     */
    public void putFilterID(String filterID) {
        // The linear scan keeps IDs unique while preserving insertion order.
        if (!isFilterIdExist(filterID)) {
            filterIds.add(filterID);
        }
    }

    public boolean isFilterIdExist(String filterID) {
        boolean isAdd = false;
        for (int i = 0; i < filterIds.size(); i++) {
            if (filterID.equals(filterIds.get(i))) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }

    public List<String> getFilterIds() {
        return filterIds;
    }

    /**
     * Removes only the first match, and does nothing if the ID is absent.
     */
    public void removeFilterID(String filterID) {
        for (int i = 0; i < filterIds.size(); i++) {
            if (filterID.equals(filterIds.get(i))) {
                filterIds.remove(i);
                break;
            }
        }
    }

    public void put(String key, String value) {
        // An empty or null value removes the key instead of storing it, so a cleared choice drops
        // out of apply and getCount.
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        } else {
            bundle.remove(key);
        }
    }

    public void put(String key, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putSerializable(key, new NameValue(name, value));
        } else {
            bundle.remove(key);
        }
    }

    /**
     * Int values are always stored, zero included, unlike the string overloads.
     */
    public void put(String key, int value) {
        bundle.putInt(key, value);
    }

    public void put(String key, String name, int value) {
        bundle.putSerializable(key, new NameValue(name, value));
    }

    public void remove(String key) {
        bundle.remove(key);
    }

    /**
     * A NameValue yields its value, not its name, through String.valueOf, and any other stored
     * object is converted the same way; a missing key gives null.
     */
    @Nullable
    public String getString(String key) {
        String result = null;
        Object object = bundle.get(key);
        if (object != null && object instanceof NameValue) {
            NameValue nameValue = (NameValue) object;
            try {
                result = String.valueOf(nameValue.value);
            } catch (ClassCastException e) {
            }
        } else if (object != null) {
            result = String.valueOf(object);
        }
        return result;
    }

    /**
     * For a NameValue, the value is parsed from its string form, so a wrapped "12" gives 12 and a
     * wrapped "abc" leaves defaultValue. Otherwise Bundle.getInt is used, which returns
     * defaultValue when the key is missing or holds a non-int such as a String.
     */
    public int getInt(String key, int defaultValue) {
        int result = defaultValue;
        Object object = bundle.get(key);
        if (object != null && object instanceof NameValue) {
            NameValue nameValue = (NameValue) object;
            try {
                result = Integer.valueOf(String.valueOf(nameValue.value));
            } catch (ClassCastException | NumberFormatException e) {
            }
        } else {
            result = bundle.getInt(key, defaultValue);
        }
        return result;
    }

    /**
     * Returns null unless the entry was stored through a put overload that takes a name.
     */
    @Nullable
    public String getName(String key) {
        String result = null;
        Object object = bundle.get(key);
        if (object instanceof NameValue) {
            NameValue nameValue = (NameValue) object;
            result = nameValue.name;
        }
        return result;
    }

    /**
     * Every key becomes a string parameter, so NameValue entries send their value and drop the
     * name.
     */
    public void apply(HttpParams params) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            params.put(key, getString(key));
        }
    }

    /**
     * Each key counts 1, unless it belongs to a Counter, in which case it draws from that
     * counter's budget of countAs; the number of filter IDs is then added. For example, with one
     * Counter over {a,b} and countAs 1, keys a, b, c and two IDs: a gives 1, b gives 0, c gives 1,
     * and adding 2 makes 4.
     */
    public int getCount(List<Counter> counters) {
        if (counters != null) {
            // Resetting first keeps budget spent in an earlier call from carrying over.
            for (int i = 0; i < counters.size(); i++) {
                counters.get(i).reset();
            }
        }
        int result = 0;
        for (String key : bundle.keySet()) {
            boolean isAdd = false;
            if (counters != null) {
                for (int i = 0; i < counters.size(); i++) {
                    if (counters.get(i).contain(key)) {
                        result += counters.get(i).getOneCount();
                        isAdd = true;
                        // A key is charged to the first matching counter only, even if later
                        // counters also list it.
                        break;
                    }
                }
            }
            if (!isAdd) {
                result++;
            }
        }
        return result + filterIds.size();
    }

    public void clear() {
        bundle.clear();
        filterIds.clear();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
        dest.writeStringList(filterIds);
    }

    static public class NameValue implements Serializable {
        public String name;
        public Object value;

        public NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Groups related keys so that together they add at most countAs to getCount; count holds the
     * remaining budget between reset and the getOneCount calls.
     */
    static public class Counter {
        private int count = 1;
        private int countAs = 1;
        public String[] group;

        public Counter(String[] group, int countAs) {
            this.group = group;
            this.countAs = countAs;
        }

        public Counter(String[] group) {
            this(group, 1);
        }

        public boolean contain(String key) {
            for (int i = 0; i < group.length; i++) {
                if (group[i].equals(key)) {
                    return true;
                }
            }
            return false;
        }

        public void reset() {
            count = countAs;
        }

        /**
         * Returns 1 and decrements while budget remains, then returns 0 for any further key in the
         * group.
         */
        public int getOneCount() {
            int result = 0;
            if (count > 0) {
                count--;
                result = 1;
            }
            return result;
        }
    }
}
