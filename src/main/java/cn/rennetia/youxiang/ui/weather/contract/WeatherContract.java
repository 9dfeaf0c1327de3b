/*
 * Pairs two callbacks for the weather screen: the page side receives a parsed WeatherInfo through
 * showWeather, and the requesting side starts a fetch through requestWeather.
 */
package cn.rennetia.youxiang.ui.weather.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.WeatherInfo;

/**
 * 功能： 天气网络请求的
 * 与具体子类之间的接口
 */
public class WeatherContract {
    //由页面实现--接收天气结果
    public interface WeatherPresenter extends BaseView<WeatherView> {
        void showWeather(WeatherInfo data);
    }

    //由请求方实现--发起天气请求
    public interface WeatherView {
        void requestWeather(WeatherInfo bean);
    }
}
