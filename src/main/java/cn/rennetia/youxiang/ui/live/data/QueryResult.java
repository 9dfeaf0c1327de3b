/*
 * Holds one search result as mapped from JSON by Gson, where "level" fills startLevel. Setters
 * return this for chaining.
 */
package cn.rennetia.youxiang.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class QueryResult {
    /**
     * The type constants and the HOT_ constants share values (0 and 1). Nothing in this class
     * checks type or sex against any of these constants.
     */
    public static final int TYPE_PERSON_WOMEN = 0;
    public static final int TYPE_PERSON_MAN = 1;
    public static final int TYPE_POSITION = -1;

    public static final int HOT_POSITION = 0;
    public static final int HOT_PERSON = 1;


    private String id;
    private String name;
    /**
     * Filled from the "level" key.
     */
    @SerializedName("level")
    private int startLevel;
    /**
     * A primitive, so it reads 0 when never set, which equals TYPE_PERSON_WOMEN.
     */
    private int type;
    private int sex;

    public int getType() {
        return type;
    }

    public QueryResult setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public QueryResult setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public QueryResult setId(String id) {
        this.id = id;
        return this;
    }

    public int getStartLevel() {
        return startLevel;
    }

    public QueryResult setStartLevel(int startLevel) {
        this.startLevel = startLevel;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public QueryResult setSex(int sex) {
        this.sex = sex;
        return this;
    }
}
