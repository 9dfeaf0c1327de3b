/*
 * Lets code pass in a block to run later through execute.
 */
package cn.rennetia.youxiang.baselib.impl;

/**
 * 无参数、无返回值的回调动作.
 */
public interface Action {

    void execute();
}
