package cn.rennetia.youxiang.ui.scenicspot.bean;

/**
 * @TODO 景点讨论
 */

public class Discuss {

    private String name;
    private String content;
    /**
     * Kept as text; the list request sends the date of the last item back as the paging cursor.
     */
    private String date;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
