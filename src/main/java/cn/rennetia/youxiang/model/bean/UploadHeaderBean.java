package cn.rennetia.youxiang.model.bean;

/**
 * 上传头像 myinfo/user/uploaduserheadportrait 的应答: 新头像地址.
 */
public class UploadHeaderBean {

    public String headPortrait;
}
