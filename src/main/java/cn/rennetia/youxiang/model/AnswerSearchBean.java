/*
 * Plain data holder for an answer search hit, with an id and requestion text read and written
 * through its getters and setters.
 */
package cn.rennetia.youxiang.model;

public class AnswerSearchBean {

    private String id;
    private String requestion;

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
}
