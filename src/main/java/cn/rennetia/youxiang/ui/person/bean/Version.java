/*
 * Getter-only data for the latest version. num is an integer version number, and isForce is an
 * integer flag rather than a boolean.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 最新版本（版本检查接口）：版本号、安装包在上传服务器上的路径、是否强制更新（1 强制）.
 */
public class Version {

    private int num;
    private String filePath;
    private int isForce;

    public int getNum() {
        return num;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIsForce() {
        return isForce;
    }
}
