/*
 * Abstract base for app screens. onCreate runs a fixed sequence: preInit sets window flags,
 * registers with AppManager and makes extras non-null; then the optional layout, status bar,
 * ButterKnife binding and message listener, then the subclass hooks onBindComplete, initTitleBar,
 * initViews and initData. One static CallbackHandler on the main looper is shared by every
 * instance, and whichever activity last ran onCreate or onResume is its listener, receiving
 * messages through handleMessage. onStart, onResume and onStop keep the visible flag. onDestroy
 * unbinds views, leaves AppManager, and clears the listener only if this instance still owns it.
 * Dialog helpers handle permission prompts and the system app-settings page.
 */
package cn.rennetia.youxiang.baselib.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import permissions.dispatcher.PermissionRequest;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.baselib.BaseLibResources;
import cn.rennetia.youxiang.baselib.handler.CallbackHandler;
import cn.rennetia.youxiang.baselib.handler.MessageListener;
import cn.rennetia.youxiang.baselib.utils.AppManager;
import cn.rennetia.youxiang.baselib.view.flyn.Eyes;

/**
 * 基类的Activty
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 上下文
     */
    protected Context context = null;

    /**
     * 将Activity的可见性暴露给子类
     */
    protected boolean visible;

    /**
     * Set by ButterKnife.bind in onCreate. onDestroy calls unbind on it, and the null check there
     * covers an onCreate that ended before binding.
     */
    public Unbinder unbinder;

    /**
     * 消息处理组件
     */
    protected static CallbackHandler handler = new CallbackHandler(Looper.getMainLooper());

    /**
     * Static record of which instance's listener the shared handler holds. onDestroy compares
     * against it so that a closing activity does not remove a listener a newer activity installed.
     */
    private static MessageListener currentListener;

    /**
     * This instance's listener, replaced with a new object on each registerMessageListener call,
     * that is, in onCreate and every onResume.
     */
    private MessageListener messageListener;
    /**
     * Never null once preInit has run. It is an empty Bundle when the launching intent had no
     * extras, so subclasses can read from it without a null check.
     */
    protected Bundle extras = null;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preInit must come before setContentView, because requestWindowFeature is only accepted
        // before content is added to the window; swapping these lines makes Android throw at
        // startup.
        this.preInit();
        // A return of 0 skips setContentView, leaving the subclass to set its own content or have
        // none.
        if (this.getLayoutId() != 0) {
            setContentView(this.getLayoutId());
        }
        initStatusBar();
        visible = true;
        // Binding runs after setContentView so ButterKnife finds the inflated views. With no
        // layout set, only views the subclass added earlier could be found.
        unbinder = ButterKnife.bind(this);
        // preInit already set context to this. This call lets subclasses override initContext to
        // point context elsewhere before the hooks below run.
        initContext();
        // The handler is static and shared by every BaseActivity. onCreate and onResume set its
        // listener, so the activity on top receives the messages.
        registerMessageListener();
        // Every hook runs after binding and listener registration, so @BindView fields are set and
        // handleMessage can already receive messages. The hook order is onBindComplete,
        // initTitleBar, initViews, initData.
        onBindComplete();
        initTitleBar();
        initViews();
        initData();
    }

    /**
     * 子类中定义的对应Activity布局文件ID
     *
     * @return 返回这个Activity对应的布局ID，为0时不设置布局
     */
    protected abstract int getLayoutId();

    /**
     * 执行在绑定View和上下文都初始化完成之后，会首先调用子类的对应方法
     */
    protected void onBindComplete() {
    }

    /**
     * Hooks for screens: the title bar before initViews, the first data after it.
     */
    protected void initTitleBar() {
    }

    protected void initData() {
    }

    /**
     * 执行BaseActivity的预初始化方法，在这个方法中，将子类Activity的基本信息取出
     */
    protected void preInit() {

        // Must run before any content view is set, which is why preInit is the first step in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        // Paired with removeActivity in onDestroy; the exitApp calls in the dialogs act on the
        // activities AppManager holds.
        AppManager.getInstance().addActivity(this);
        // getExtras returns null for an intent without extras, which the next check replaces with
        // an empty Bundle.
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
    }

    /**
     * 实现对上下文的初始化，这里直接将上下文指向自己实例
     */
    protected void initContext() {
        context = this;
    }

    /**
     * 注册消息监听，将收到的消息交给handleMessage处理
     */
    private void registerMessageListener() {
        // The anonymous listener forwards to handleMessage on this instance, so a subclass only
        // overrides handleMessage.
        messageListener = new MessageListener() {
            @Override
            public void onMessage(Message msg) {
                handleMessage(msg);
            }
        };
        // setListener replaces whatever listener the shared handler had, so the previous activity
        // stops receiving messages until its own onResume runs again.
        BaseActivity.handler.setListener(messageListener);
        currentListener = messageListener;
    }

    @SuppressLint("ResourceAsColor")
    protected void initStatusBar() {
        // Subclasses override initStatusBar to change or skip this white light-mode styling; it
        // runs after the layout is set.
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    /**
     * 消息处理的入口，所有的操作都会通过这个入口来将控制权集中，并且将具体地任务分配给先前注册好的消息处理器
     */
    protected void handleMessage(Message msg) {
    }


    /**
     * 实现在BaseActivity中重写onStart方法，将状态绑定为激活状态
     */
    @Override
    protected void onStart() {
        super.onStart();
        // visible goes true on start and false on stop, so an activity that is paused but still
        // shown counts as visible.
        visible = true;
    }

    /**
     * 实现在BaseActivity中重写onResume方法，将状态绑定为激活状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // Re-registering on resume lets an activity take back the shared handler after a screen
        // that covered it had taken it.
        registerMessageListener();
    }

    /**
     * 重写在BaseActivity中重写onStop方法，将状态绑定为未激活状态
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only onStop clears visible; onPause leaves it true.
        visible = false;
    }

    /**
     * 当被销毁时移除这个Activity对应活动管理器中的引用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
        // Clears the handler only if this activity still owns it. Example: A opens B, so B's
        // onCreate takes the handler; B finishes, A's onResume re-registers A, then B's onDestroy
        // finds currentListener equal to A's listener and leaves it in place.
        if (messageListener != null && currentListener == messageListener) {
            BaseActivity.handler.setListener(null);
            currentListener = null;
        }
        // Passing null removes every pending message and callback on the shared handler, including
        // ones posted while other activities are alive, not only this activity's.
        BaseActivity.handler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化并且绑定View，视图控制，这个方法会在完成控件的绑定之后执行
     */
    protected abstract void initViews();


    /**
     * Confirm calls permissionRequest.proceed(). Cancel calls permissionRequest.cancel() and then exits the
     * whole app.
     */
    public void showPermissionDialog(String message, String title, PermissionRequest permissionRequest, Activity activity) {
        // The dialog is built on the given activity, not necessarily this one.
        // setCancelable(false) stops back presses and outside taps from closing it, so the user
        // has to choose one of the two buttons.
        new AlertDialog.Builder(activity).setPositiveButton(BaseLibResources.string.txt_permission_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                permissionRequest.proceed();
                dialog.dismiss();
            }
        }).setNegativeButton(BaseLibResources.string.txt_permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                permissionRequest.cancel();
                dialog.dismiss();
                AppManager.getInstance().exitApp(getApplicationContext());
            }
        }).setCancelable(false).setTitle(title).setMessage(message).create().show();
    }

    /**
     * Same dialog as showPermissionDialog, except that cancel only cancels the request and
     * dismisses, leaving the app running.
     */
    public void showPermissionDialogNoExit(String message, String title, PermissionRequest permissionRequest, Activity activity) {
        new AlertDialog.Builder(activity).setPositiveButton(BaseLibResources.string.txt_permission_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                permissionRequest.proceed();
                dialog.dismiss();
            }
        }).setNegativeButton(BaseLibResources.string.txt_permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                permissionRequest.cancel();
                dialog.dismiss();
            }
        }).setCancelable(false).setTitle(title).setMessage(message).create().show();
    }

    /**
     * Confirm opens this app's system details page and delivers the result to onActivityResult
     * with the given code; "think again" exits the app. The dialog is cancelable, so a back press
     * closes it without either action.
     */
    public void showSettingsDialog(String title, int code) {
        new AlertDialog.Builder(this).setTitle(title).setPositiveButton(BaseLibResources.string.txt_permission_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The "package:" URI names this app for ACTION_APPLICATION_DETAILS_SETTINGS. For a
                // package a.b, the URI is "package:a.b".
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivityForResult(intent, code);
                dialog.dismiss();
            }
        }).setNegativeButton(BaseLibResources.string.txt_permission_think_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getInstance().exitApp(getApplicationContext());
            }
        }).create().show();

    }

    /**
     * Same as showSettingsDialog, but the negative button only dismisses and does not exit the
     * app.
     */
    public void showSettingsDialogSimple(String title, int code) {
        new AlertDialog.Builder(this).setTitle(
                title)
                .setPositiveButton(BaseLibResources.string.txt_permission_sure,
                        (dialogInterface, i) -> {
                            Uri uri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            startActivityForResult(intent, code);
                            dialogInterface.dismiss();
                        })
                .setNegativeButton(BaseLibResources.string.txt_permission_think_again, (dialogInterface, i) -> dialogInterface.dismiss()).create().show();

    }

}
