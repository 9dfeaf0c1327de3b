/*
 * Groups railway stations under an index string. Each station works out its pinyin and a
 * one-letter sort key from its name the first time that key is asked for, which lets stations be
 * sorted and grouped through ISortBean.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import android.text.TextUtils;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.ISortBean;
import cn.rennetia.youxiang.ui.shop.buyticket.util.CharacterParser;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 火车站铁路站点信息
 */
public class TrainCityBean {

    /**
     * Group label for the stations list; nothing here derives it from or checks it against the
     * stations' letters.
     */
    private String index;
    private ArrayList<CityCodeBean> station;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public ArrayList<CityCodeBean> getStation() {
        return station;
    }

    public void setStation(ArrayList<CityCodeBean> station) {
        this.station = station;
    }

    public static class CityCodeBean implements ISortBean {

        private String stationName;
        private String stationCode;
        /**
         * firstLetter and pinyin are cached results of getFirstLetter and stay null until its
         * first call.
         */
        @Expose
        private String firstLetter;
        @Expose
        private String pinyin;

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        /**
         * pinyin == null marks "not yet computed". synchronized keeps pinyin and firstLetter
         * written together. A null or empty name gives pinyin "" rather than null, so it is not
         * recomputed. After the first call, changing stationName does not refresh the letter.
         */
        @Override
        public synchronized String getFirstLetter() {
            if (pinyin == null) {
                pinyin = getPinyin(stationName);
                firstLetter = getFirstLetterByPinyin(pinyin);
            }
            return firstLetter;
        }

        /**
         * A null or empty name yields "" without calling the parser.
         */
        public String getPinyin(String src) {
            return TextUtils.isEmpty(src) ? "" : CharacterParser.getInstance().getSelling(src);
        }

        /**
         * Only an ASCII letter counts. "beijing" gives "B", "3rd" gives "#", and an empty or null
         * string gives "".
         */
        public String getFirstLetterByPinyin(String py) {
            String letter;
            if (TextUtils.isEmpty(py)) {
                letter = "";
            } else {
                char firstLetter = py.charAt(0);
                if (firstLetter >= 'A' && firstLetter <= 'Z' || firstLetter >= 'a' && firstLetter <= 'z') {
                    letter = firstLetter + "";
                    letter = letter.toUpperCase();
                } else {
                    letter = "#";
                }
            }
            return letter;
        }
    }
}
