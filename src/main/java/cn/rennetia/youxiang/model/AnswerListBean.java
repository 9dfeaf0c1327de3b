/*
 * Data holder for one answer to a question, with its author, timestamp, approval count, adoption
 * flag and images. images is the raw comma-separated text; imageList is filled separately from it
 * for display and starts out null.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 问题的一条回答 (AnswerListInfo.result 的一项).
 */
public class AnswerListBean {

    private String id;
    private String answer;
    private String answerNickName;
    private String answerHeadPortrait;
    private String createDate;
    /**
     * 赞同数
     */
    private String adoptNum;
    /**
     * "0" 未采纳，"1" 已采纳
     */
    private String adoptStatus;
    /**
     * 图片地址，以逗号分隔
     */
    private String images;
    /**
     * 由 images 拆出，显示时填入
     */
    private List<String> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerNickName() {
        return answerNickName;
    }

    public void setAnswerNickName(String answerNickName) {
        this.answerNickName = answerNickName;
    }

    public String getAnswerHeadPortrait() {
        return answerHeadPortrait;
    }

    public void setAnswerHeadPortrait(String answerHeadPortrait) {
        this.answerHeadPortrait = answerHeadPortrait;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The count is kept as text and must be parsed before any arithmetic.
     */
    public String getAdoptNum() {
        return adoptNum;
    }

    public void setAdoptNum(String adoptNum) {
        this.adoptNum = adoptNum;
    }

    /**
     * Compare as text: "1" means adopted and "0" means not adopted.
     */
    public String getAdoptStatus() {
        return adoptStatus;
    }

    public void setAdoptStatus(String adoptStatus) {
        this.adoptStatus = adoptStatus;
    }

    /**
     * Raw form, for example "a.jpg,b.jpg"; splitting it on commas gives the two entries that
     * imageList would hold.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Stays null until setImageList is called; it is not derived from images automatically, so the
     * two can disagree.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
