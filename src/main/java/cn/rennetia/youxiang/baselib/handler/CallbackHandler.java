/*
 * A Handler that passes its messages, on the looper given to the constructor, to one listener that
 * can be swapped.
 */
package cn.rennetia.youxiang.baselib.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把消息转交给当前注册的 {@link MessageListener}. 没有监听时消息被丢弃.
 */
public class CallbackHandler extends Handler {

    private MessageListener listener;

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    /**
     * 替换当前监听，传 null 则之后的消息不再转交.
     */
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener is read at delivery time, so a listener set after posting still receives
        // the message.
        super.handleMessage(msg);
        if (listener != null) {
            listener.onMessage(msg);
        }
    }
}
