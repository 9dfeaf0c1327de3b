package cn.rennetia.youxiang.baselib.handler;

import android.os.Message;

/**
 * 消息监听，由 {@link CallbackHandler} 把收到的消息转交给它.
 */
public interface MessageListener {

    void onMessage(Message msg);
}
