/*
 * Holds one page of comments as an int total count and a list. Both are plain fields with getters
 * and setters, and result stays null until it is set.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 评论分页应答; 精彩评论接口只回数组时由 presenter 包进 result.
 */
public class WonderfulList {

    private int totalcount;
    private List<WonderfulCommentInfo> result;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<WonderfulCommentInfo> getResult() {
        return result;
    }

    public void setResult(List<WonderfulCommentInfo> result) {
        this.result = result;
    }
}
