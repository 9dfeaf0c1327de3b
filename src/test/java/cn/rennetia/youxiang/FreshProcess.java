package cn.rennetia.youxiang;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part between tests: each test is a new app process, so before its Application is
 * created ARouter's process-wide state is cleared, as a process start would find it.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            ClassLoader loader = FreshProcess.class.getClassLoader();
            Class<?> router = loader.loadClass("com.alibaba.android.arouter.launcher.ARouter");
            Class<?> core = loader.loadClass("com.alibaba.android.arouter.launcher._ARouter");
            ReflectionHelpers.setStaticField(router, "hasInit", false);
            ReflectionHelpers.setStaticField(core, "hasInit", false);
            ReflectionHelpers.setStaticField(core, "interceptorService", null);
            ReflectionHelpers.setStaticField(loader.loadClass("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            ReflectionHelpers.callStaticMethod(loader.loadClass("com.alibaba.android.arouter.core.Warehouse"), "clear");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
