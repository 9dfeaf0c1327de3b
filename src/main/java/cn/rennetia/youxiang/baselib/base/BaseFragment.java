/*
 * Abstract base for fragments. onCreateView runs a fixed sequence: it ensures the arguments
 * bundle, inflates via createView, binds ButterKnife to the root, refreshes context and installs
 * the message listener. It then calls initTitleBar, initView, initData, initViews, initListener
 * and initListeners, and finally loadData. A static CallbackHandler on the main looper, separate
 * from BaseActivity's, serves one listener at a time, the fragment whose view was created last,
 * and forwards to handleMessage. setUserVisibleHint turns visibility changes into onUserVisible or
 * onUserInvisible once a view exists. Dialog helpers cover permission prompts and the system
 * app-settings page.
 */
package cn.rennetia.youxiang.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import permissions.dispatcher.PermissionRequest;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.baselib.handler.CallbackHandler;
import cn.rennetia.youxiang.baselib.handler.MessageListener;
import cn.rennetia.youxiang.baselib.utils.AppManager;
import cn.rennetia.youxiang.baselib.BaseLibResources;

/**
 * 基类的Fragment
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 将Fragment的可见性暴露给子类
     */
    protected boolean visible;

    /**
     * Set by ButterKnife.bind in each onCreateView and unbound in onDestroy.
     */
    protected Unbinder unbinder;

    /**
     * Fragment中共享的上下文引用
     */
    protected Context context;

    /**
     * handler，用于处理子线程向主线程的数据传递
     */
    protected static CallbackHandler mainHandler = new CallbackHandler(Looper.getMainLooper());

    /**
     * Static owner record for mainHandler. onDestroy checks it so a fragment being destroyed does
     * not clear a listener that a newer fragment installed.
     */
    private static MessageListener currentListener;

    /**
     * This fragment's listener, recreated in every onCreateView through setupHandler.
     */
    private MessageListener messageListener;
    /**
     * 传递的参数的容器
     */
    protected Bundle arguments;
    /**
     * The root view returned by createView. It is replaced each time onCreateView runs and is
     * returned to the framework.
     */
    protected View rootView;
    /**
     * View 创建完毕
     */
    protected boolean viewCreated = false;

    /**
     * 当子类实现这个方法的时候，执行子类布局的inflat方法和所有View的初始化，可供子类重写
     *
     * @param inflater           传入的布局填充器
     * @param container          传入的容器容器
     * @param savedInstanceState 传入的保存状态
     * @return 返回生成的View
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 在子类中初始化View，并且注册监听器等操作
     */
    protected void initViews() {
    }

    /**
     * Hooks the tab fragments fill in: title bar, views, listeners, then the first data load.
     */
    protected void initTitleBar() {
    }

    /**
     * initView and initViews are both called, with initData between them: initView, then initData,
     * then initViews. Subclasses may use either name.
     */
    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    /**
     * Runs last in onCreateView, after listeners are attached, so early results can reach views
     * that are already set up.
     */
    protected void loadData() {
    }

    /**
     * Called when the fragment becomes visible to the user.
     */
    protected void onFragmentVisible() {
    }

    /**
     * Called from onUserVisible right after onFragmentVisible.
     */
    protected void scrollToTopOnShow() {
    }

    /**
     * 执行传递view的可见状态和创建view，并且初始化view和托管view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // visible is set before any subclass hook runs, so the hooks already see the fragment as
        // visible.
        visible = true;
        // Set here and never cleared in this class, so once the first view exists, every later
        // setUserVisibleHint call reaches the visible or invisible hooks.
        viewCreated = true;
        // arguments is this class's own field, not getArguments(); it is only created empty here,
        // and an existing bundle is kept.
        this.ensureArguments();
        // ButterKnife binds against this returned root, so every @BindView id must sit inside the
        // tree that createView builds.
        rootView = createView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // context is this fragment's activity; a fragment kept across activities (the tab singletons)
        // takes the new one.
        ensureContext();
        // setupHandler makes this fragment the mainHandler listener, taking it from any fragment
        // that registered earlier.
        setupHandler();
        // The hooks run only after binding, context and handler setup, in the fixed order shown,
        // with loadData last.
        initTitleBar();
        initView();
        initData();
        initViews();
        initListener();
        initListeners();
        loadData();
        return rootView;
    }

    protected void initData() {
    }

    /**
     * 保证上下文不为空
     */
    protected void ensureContext() {
        // Reassigns only when the activity changed, for example when a retained fragment is
        // attached to a new activity. getActivity returns null while detached, and context then
        // becomes null.
        if (context != this.getActivity()) {
            context = this.getActivity();
        }
    }

    /**
     * 将传值的容器初始化
     */
    protected void ensureArguments() {
        // The bundle is created once and kept on later onCreateView calls, so values put into it
        // survive view recreation.
        if (arguments == null) {
            arguments = new Bundle();
        }
    }

    /**
     * 当状态为开始时，设置状态为激活
     */
    @Override
    public void onStart() {
        super.onStart();
        // visible follows onStart and onStop, separately from the user-visible hint.
        visible = true;
    }

    /**
     * 当状态为停止时，设置状态为不激活
     */
    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop only; onPause leaves visible as it was.
        visible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The same ownership check as in BaseActivity. Unlike BaseActivity, this does not remove
        // pending messages from the shared handler, and it runs in onDestroy rather than when the
        // view is destroyed.
        if (messageListener != null && currentListener == messageListener) {
            BaseFragment.mainHandler.setListener(null);
            currentListener = null;
        }
    }

    /**
     * 绑定Handler
     */
    private void setupHandler() {
        // The listener only forwards to handleMessage, so subclasses override handleMessage
        // instead of touching the handler.
        messageListener = new MessageListener() {
            @Override
            public void onMessage(Message msg) {
                handleMessage(msg);
            }
        };
        // Replaces the previous listener, so only the most recently created fragment view receives
        // messages.
        BaseFragment.mainHandler.setListener(messageListener);
        currentListener = messageListener;
    }

    /**
     * 消息处理的入口，所有的操作都会通过这个入口来将控制权集中，并且将具体地任务分配给先前注册好的消息处理器
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * 是否可见再执行
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. Hints that arrive before the first
        // onCreateView reach neither hook; for example, a hint of true given before the view
        // exists does not call onUserVisible.
        if (getUserVisibleHint()) {
            if (viewCreated) {
                onUserVisible();
            }
        } else {
            if (viewCreated) {
                onUserInvisible();
            }
        }
    }

    /**
     * 不可见
     */
    protected void onUserInvisible() {
    }

    /**
     * 可见
     */
    protected void onUserVisible() {
        // A subclass that overrides onUserVisible without calling super loses both
        // onFragmentVisible and scrollToTopOnShow.
        onFragmentVisible();
        scrollToTopOnShow();
    }

    /**
     * 显示常用的权限对话框
     *
     * @param message           提示的消息
     * @param title             提示框标题
     * @param permissionRequest 权限设置
     * @param activity          需要权限的Activity
     */

    public void showPermissionDialog(String message, String title, PermissionRequest permissionRequest, Activity activity) {
        // Confirm calls proceed(), cancel calls cancel(); neither exits the app.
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
     * 显示权限对话框
     *
     * @param message           提示消息
     * @param title             提示标题
     * @param permissionRequest 权限请求
     * @param activity          请求权限的Activity
     */
    public void showPermissionDialogWithCallback(String message, String title, PermissionRequest permissionRequest, Activity activity) {
        // Cancel exits the app through the context field, so this must be called after
        // onCreateView has set context to a live activity. The dialog itself is built on the
        // activity passed in.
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
                AppManager.getInstance().exitApp(context.getApplicationContext());
            }
        }).setCancelable(false).setTitle(title).setMessage(message).create().show();
    }

    /**
     * 在用户设置中设置权限的dialog
     *
     * @param title 提示title
     * @param code  跳转code
     */

    public void showSettingsDialog(String title, int code) {
        // Built on the context field, so it needs onCreateView to have run first.
        // Fragment.startActivityForResult sends the result to this fragment's onActivityResult
        // with the given code. The dialog is cancelable, so a back press closes it without either
        // action.
        new AlertDialog.Builder(context).setTitle(title).setPositiveButton(BaseLibResources.string.txt_permission_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "package:" followed by the package name tells the settings page which app's
                // details to open.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivityForResult(intent, code);
                dialog.dismiss();
            }
        }).setNegativeButton(BaseLibResources.string.txt_permission_think_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getInstance().exitApp(context.getApplicationContext());
            }
        }).create().show();
    }

    /**
     * Same as showSettingsDialog, but the negative button only dismisses and does not exit the
     * app.
     */
    public void showSettingsDialogQuiet(String title, int code) {
        new AlertDialog.Builder(context).setTitle(title).setPositiveButton(BaseLibResources.string.txt_permission_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivityForResult(intent, code);
                dialog.dismiss();
            }
        }).setNegativeButton(BaseLibResources.string.txt_permission_think_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();

    }
}
