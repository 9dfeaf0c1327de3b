package cn.rennetia.youxiang.ui.scenicspot.bean;

import java.io.Serializable;

/**
 * @TODO 语音讲解文件
 */

public class SoundFile implements Serializable {

    private String title;
    private String url;//服务器上的地址（相对上传目录）
    /**
     * Local state only: the download / play status (SpotGuideManager.STATUS_*) and the path of the
     * downloaded file. 0 (waiting for download) until the guide manager changes it.
     */
    private int status;
    private String localPath;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
