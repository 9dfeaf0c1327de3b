/*
 * Request for posting an answer: the question id, the answer text and the answerer's id sit in the
 * inner Request, and there are no response fields. The annotation silences lint's ParcelCreator
 * check.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 回答问题 qa/addAnswer 的请求 (图片随文件上传).
 */
@SuppressLint("ParcelCreator")
public class MyAnswerInfo extends BaseRequest<MyAnswerInfo.Request> {

    public MyAnswerInfo() {
        request = new Request();
    }

    public class Request {
        public String questionId;
        public String answer;
        /**
         * 回答人 id
         */
        public String answerer;

        /**
         * Returns FieldMapUtils.toFieldMap for this Request.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
