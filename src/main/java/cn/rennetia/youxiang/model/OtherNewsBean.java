/*
 * Pairs one page of ResultNewsBean news items with totalcount, an int that reads 0 when unset
 * while result stays null.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 新闻页头条以外的新闻分页 (NewsInfo.otherNews).
 */
public class OtherNewsBean {

    private int totalcount;
    private List<ResultNewsBean> result;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<ResultNewsBean> getResult() {
        return result;
    }

    public void setResult(List<ResultNewsBean> result) {
        this.result = result;
    }
}
