package cn.rennetia.youxiang.net;

/**
 * Callback of the several-images upload (/youxiang_upload/manyUpload.do); the answer is read the
 * same way as a single upload's.
 */
public abstract class ManyImageCallback<T> extends ImageCallback<T> {
}
