/*
 * Holds one text value, content; its setter returns the bean so calls can be chained.
 */
package cn.rennetia.youxiang.ui.signup.bean;

public class ThankingBean {
    private String content;

    public String getContent() {
        return content;
    }

    public ThankingBean setContent(String content) {
        this.content = content;
        return this;
    }
}
