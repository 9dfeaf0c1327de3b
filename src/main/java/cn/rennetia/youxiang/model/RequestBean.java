/*
 * Plain bean for one entry of the result lists in MyAnswerFragmentInfo and RequsetInfo. It has
 * twelve String properties and two int counters, each with a getter and a setter that store and
 * return the value without checks. It extends nothing and carries no request part, so it is only
 * filled and read by other code.
 */
package cn.rennetia.youxiang.model;

public class RequestBean {

    private String attentionStatus;
    /**
     * browseNum and answerNum are primitive ints, so an unset counter reads as 0, while the String
     * fields read as null.
     */
    private int browseNum;
    /**
     * createDate and modifyDate are kept as Strings; nothing here parses or checks their format,
     * so any sorting or comparison by date is left to callers.
     */
    private String createDate;
    private String id;
    private String modifyDate;
    private String orderCode;
    private String questioner;
    private String questionerHeadPortrait;
    private String questionerNickName;
    private String remark;
    private String requestion;
    /**
     * state and attentionStatus are free Strings; nothing in this class limits them to a fixed set
     * of values.
     */
    private String state;
    private String tag;
    private int answerNum;

    public int getAnswerNum() {
        return answerNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    /**
     * Accepts any int, including negative values; no bound is applied before storing.
     */
    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public String getQuestionerHeadPortrait() {
        return questionerHeadPortrait;
    }

    public void setQuestionerHeadPortrait(String questionerHeadPortrait) {
        this.questionerHeadPortrait = questionerHeadPortrait;
    }

    public String getQuestionerNickName() {
        return questionerNickName;
    }

    public void setQuestionerNickName(String questionerNickName) {
        this.questionerNickName = questionerNickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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

    public String getRequestion() {
        return requestion;
    }

    public void setRequestion(String requestion) {
        this.requestion = requestion;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getQuestioner() {
        return questioner;
    }

    public void setQuestioner(String questioner) {
        this.questioner = questioner;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
