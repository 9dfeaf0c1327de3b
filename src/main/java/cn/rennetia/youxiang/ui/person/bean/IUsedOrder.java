/*
 * Contract for a used order that exposes its own id and a target id.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 已使用订单
 */

public interface IUsedOrder {

    String getId();

    String getTargetId();
}
