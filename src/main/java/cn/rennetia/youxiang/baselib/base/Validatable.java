package cn.rennetia.youxiang.baselib.base;

/**
 * Implementers return false to stop the current flow from continuing.
 */
public interface Validatable {
    /**
     * 检查能否继续
     *
     * @return if can continue
     */
    boolean canProceed();
}
