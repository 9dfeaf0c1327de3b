package cn.rennetia.youxiang.model;

import com.alibaba.fastjson.JSON;

/**
 * 接口应答的外层. 业务接口为 {code, msg, data}（code 为 "1" 表示成功），
 * 天气接口为 {status, msg, result}（status 为 "0" 表示成功）. 失败时 msg 是给用户看的原因.
 */
public class SimpleResponse {

    public String code;

    public String status;

    public String msg;

    /**
     * 应答数据的 JSON 文本，失败时通常为空
     */
    public String data;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
