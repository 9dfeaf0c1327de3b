package cn.rennetia.youxiang;

public final class Manifest {
    public static final class permission {
        /**
         * Both permission names start with the package name cn.rennetia.youxiang.
         */
        public static final String JPUSH_MESSAGE = "cn.rennetia.youxiang.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "cn.rennetia.youxiang.permission.RECEIVE_MSG";
    }
}
