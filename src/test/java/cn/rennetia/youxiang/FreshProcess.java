package cn.rennetia.youxiang;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part between tests: each test is a new app process, so before its Application is
 * created ARouter's process-wide state, the default EventBus, the app's fragment singletons (the tabs' getInstance())
 * and ButterKnife's click guard are reset and answers to an earlier test's requests are dropped, as
 * a process start would find them, and the stand-in server's data goes back to its seed.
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
            clearFragmentSingletons(loader);
            // the other version's process-wide state: MyApp over the Application, the profile cache
            ReflectionHelpers.setStaticField(loader.loadClass("cn.rennetia.youxiang.base.MyApp"), "instance", null);
            ReflectionHelpers.callStaticMethod(loader.loadClass("cn.rennetia.youxiang.common.PersonalManager"), "cleanPersonal");
            // the guide writer's draft
            ReflectionHelpers.setStaticField(loader.loadClass("cn.rennetia.youxiang.ui.community.WriteStrategyManager"), "writeStrategyManager", null);
            // FileProvider's roots, kept per authority from its first use, while each test has its own storage
            ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(loader.loadClass("android.support.v4.content.FileProvider"), "sCache")).clear();
            // the default EventBus, with the screens of an earlier test still registered on it
            ReflectionHelpers.setStaticField(loader.loadClass("org.greenrobot.eventbus.EventBus"), "defaultInstance", null);
            dropEarlierRequests(loader);
            TestHost.reseedServer();
        } catch (ClassNotFoundException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests an earlier test left in flight would answer into this one: wait (at most 5 s) until
     * they are done, then drop the answers they posted to the main thread.
     */
    private static void dropEarlierRequests(ClassLoader loader) throws ClassNotFoundException {
        sun.misc.Unsafe unsafe = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
        Class<?> api = Class.forName("cn.rennetia.youxiang.api.ApiClient", false, loader);
        if (!unsafe.shouldBeInitialized(api)) {
            drop(ReflectionHelpers.getStaticField(api, "client"), ReflectionHelpers.getStaticField(api, "mainHandler"));
        }
        // the other version's OkGo 2, whose one instance is held by OkGo.Holder
        Class<?> holder = Class.forName("com.lzy.okgo.OkGo$Holder", false, loader);
        if (!unsafe.shouldBeInitialized(holder)) {
            Object okGo = ReflectionHelpers.getStaticField(holder, "INSTANCE");
            drop(ReflectionHelpers.getField(okGo, "client"), ReflectionHelpers.getField(okGo, "delivery"));
        }
        // Glide's loads, which post their results to the main thread: its engine waits for them and goes, as in a new process
        Class<?> glide = Class.forName("com.bumptech.glide.Glide", false, loader);
        if (!unsafe.shouldBeInitialized(glide)) {
            ReflectionHelpers.callStaticMethod(glide, "tearDown");
        }
        // and what other background work of the earlier test (image loads) posted to the main thread after it ended
        if (android.os.Looper.getMainLooper() != null) {
            ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(android.os.Looper.getMainLooper().getQueue())).reset();
        }
    }

    private static void drop(okhttp3.OkHttpClient client, android.os.Handler handler) {
        long end = System.currentTimeMillis() + 5000;
        while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** The main screen's tab fragments, kept by the app as static singletons (getInstance()). */
    private static final String[] SINGLETONS = {
            "cn.rennetia.youxiang.ui.fragment.v.HomeFragment",
            "cn.rennetia.youxiang.ui.fragment.v.CircleFragment",
            "cn.rennetia.youxiang.ui.fragment.v.RequestFragment",
            "cn.rennetia.youxiang.ui.fragment.v.MineFragment",
            "cn.rennetia.youxiang.ui.answerfragment.v.AnswerFragment",
    };

    /** Only classes an earlier test initialized hold one; the others are left uninitialized. */
    private static void clearFragmentSingletons(ClassLoader loader) throws ClassNotFoundException {
        sun.misc.Unsafe unsafe = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name, false, loader);
            if (!unsafe.shouldBeInitialized(type)) {
                ReflectionHelpers.setStaticField(type, "instance", null);
            }
        }
        // ButterKnife's click guard, a static flag that the main looper re-enables after each click
        Class<?> debounce = Class.forName("butterknife.internal.DebouncingOnClickListener", false, loader);
        if (!unsafe.shouldBeInitialized(debounce)) {
            ReflectionHelpers.setStaticField(debounce, "enabled", true);
        }
    }
}
