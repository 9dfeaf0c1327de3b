/*
 * Maps the cities under one first letter, each with its letter, name and code.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

/**
 * 城市分组 region/getgorupcitylt 应答数组的一项: 一个首字母下的城市.
 */
public class CityListBean {

    public List<Data> data;

    public static class Data {
        public String firstLetter;
        public String name;
        /**
         * 城市编码
         */
        public String code;
    }
}
