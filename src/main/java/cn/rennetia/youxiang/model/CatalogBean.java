/*
 * Pairs a type code with its display name for one catalog entry; a reselection sends the code, not
 * the name.
 */
package cn.rennetia.youxiang.model;

/**
 * 攻略目录的一项; 点选后按 type 重新请求攻略详情.
 */
public class CatalogBean {

    private String type;
    private String typeName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
