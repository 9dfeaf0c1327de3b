/*
 * Compile-time channel name that TourismApplication passes to ServerConfig.setEnvironment at
 * startup.
 */
package cn.rennetia.youxiang.config;

public interface ChannelConfig {
    String CHANNEL = "product";


}
