package cn.rennetia.youxiang.model.bean;

import java.io.Serializable;

/**
 * 评论
 */

public class CommentItem implements Serializable {
}
