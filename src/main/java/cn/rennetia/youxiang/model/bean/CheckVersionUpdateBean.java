/*
 * Plain data holder for the result of a version check: the new version, an update flag, an update
 * address and a description. Every field is a public string, and each getter or setter reads or
 * replaces that field directly.
 */
package cn.rennetia.youxiang.model.bean;

public class CheckVersionUpdateBean {

  public String newVersion;              //新版本号
  /**
   * This flag is a string, not a boolean, and nothing in this class checks its value.
   */
  public String updFlg;                 //是否需要更新
  public String updAddress;            //更新地址
  public String updDesc;              //更新描述

  public String getNewVersion() {
    return newVersion;
  }

  public void setNewVersion(String newVersion) {
    this.newVersion = newVersion;
  }

  public String getUpdFlg() {
    return updFlg;
  }

  public void setUpdFlg(String updFlg) {
    this.updFlg = updFlg;
  }

  public String getUpdAddress() {
    return updAddress;
  }

  public void setUpdAddress(String updAddress) {
    this.updAddress = updAddress;
  }

  public String getUpdDesc() {
    return updDesc;
  }

  public void setUpdDesc(String updDesc) {
    this.updDesc = updDesc;
  }
}
