/*
 * Signals a failed server reply whose message is the raw JSON body. The body is parsed into a
 * SimpleResponse at construction, and handlers read its fields through getResponse.
 */
package cn.rennetia.youxiang.exception;

import cn.rennetia.youxiang.model.SimpleResponse;

import com.alibaba.fastjson.JSON;

/**
 * @ClassName ResponseException
 */
public class ResponseException extends IllegalStateException {
    private SimpleResponse response;

    public ResponseException(String detailMessage) {
        super(detailMessage);
        response = JSON.parseObject(detailMessage, SimpleResponse.class);
    }

    public SimpleResponse getResponse() {
        return response;
    }
}
