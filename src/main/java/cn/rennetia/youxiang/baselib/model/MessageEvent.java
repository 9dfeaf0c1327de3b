package cn.rennetia.youxiang.baselib.model;

/**
 * EventBus 消息. message 标明事件（如 "JUMP_DETAIL"），errCode 是微信支付结果码：0 成功，-1 失败，-2 取消.
 */
public class MessageEvent {

    private String message;
    private int errCode;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrCode() {
        return errCode;
    }
}
