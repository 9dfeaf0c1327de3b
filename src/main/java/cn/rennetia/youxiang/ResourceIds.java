package cn.rennetia.youxiang;

/**
 * 应用资源 id 的分组引用.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleables {
        /**
         * 评论列表的属性：下标 0 为条目颜色，1 为按下（选中）颜色.
         */
        public static final int[] PraiseListView = R.styleable.PraiseListView;
    }
}
