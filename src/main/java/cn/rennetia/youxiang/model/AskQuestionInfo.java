/*
 * Request-only type for posting a question: it has no response fields, only the inner Request with
 * the asker's id, the question text and a tag. The annotation silences lint's ParcelCreator check.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 提问 qa/addQuestion 的请求.
 */
@SuppressLint("ParcelCreator")
public class AskQuestionInfo extends BaseRequest<AskQuestionInfo.Request> {

    public AskQuestionInfo() {
        request = new Request();
    }

    public class Request {
        /**
         * 提问人 id
         */
        public String questioner;
        public String requestion;
        /**
         * 标签
         */
        public String tag;

        /**
         * Passes this Request to FieldMapUtils.toFieldMap and returns the map.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
