/*
 * Plain scenery entry with a first word, an id and a name. Each setter returns this, so calls can
 * be chained. Unlike the other beans in this package, this class is not Serializable.
 */
package cn.rennetia.youxiang.ui.shop.bean;

public class SceneryBean {
    private String firstWord;
    private String id;
    private String name;

    public String getFirstWord() {
        return firstWord;
    }

    public SceneryBean setFirstWord(String firstWord) {
        this.firstWord = firstWord;
        return this;
    }

    public String getId() {
        return id;
    }

    public SceneryBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public SceneryBean setName(String name) {
        this.name = name;
        return this;
    }
}
