/*
 * Holds one row of the community points ranking: user id, avatar, nickname, rank position and two
 * point strings. The setters can be chained.
 */
package cn.rennetia.youxiang.ui.community.bean;

/**
 * Description:社区积分排名
 */
public class RankBean {

    private String id; //  用户id
    private String portrait; //  用户头像
    private String nickName; //  用户昵称
    /**
     * An int, so it reads 0 when never set.
     */
    private int rank; //  排名
    /**
     * Points are kept as text rather than numbers, so any parsing or formatting is left to the
     * caller.
     */
    private String data; // 积分（底部）
    private String grade; // 积分

    public String getId() {
        return id;
    }

    public RankBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getPortrait() {
        return portrait;
    }

    public RankBean setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public RankBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public int getRank() {
        return rank;
    }

    public RankBean setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public String getGrade() {
        return grade;
    }

    public RankBean setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public String getData() {
        return data;
    }

    public RankBean setData(String data) {
        this.data = data;
        return this;
    }
}
