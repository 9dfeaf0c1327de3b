/*
 * Serves both as one legal question entry and as a request for one entry by id and userId. As an
 * entry it holds question, answer, lawyer, counts, adoption status, state and modifyDate, all as
 * strings. LawInfo holds its result as a list of LawBean, and because the constructor builds a
 * Request, each entry made through it also carries one.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class LawBean extends BaseRequest<LawBean.Request> {

    /**
     * browseNum and adoptNum are strings that stay null until set, so any count shown or compared
     * has to be parsed first, and a missing value is null rather than zero.
     */
    private String adoptNum;
    private String adoptStatus;
    private String answer;
    private String browseNum;
    private String id;
    private String lawyer;
    private String modifyDate;
    private String question;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public LawBean() {
        request = new Request();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLawyer() {
        return lawyer;
    }

    public void setLawyer(String lawyer) {
        this.lawyer = lawyer;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getAdoptNum() {
        return adoptNum;
    }

    public void setAdoptNum(String adoptNum) {
        this.adoptNum = adoptNum;
    }

    public String getAdoptStatus() {
        return adoptStatus;
    }

    public void setAdoptStatus(String adoptStatus) {
        this.adoptStatus = adoptStatus;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * The request side needs only id and userId; none of the entry fields above reach toMap,
     * because toMap maps this inner Request, not the LawBean.
     */
    public class Request {
        public String id;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
