/*
 * Base fragment that inflates its layout once and returns that same view whenever the fragment's
 * view is recreated. After each creation it merges arguments with saved state, injects them
 * through DataBinder, binds ButterKnife views and calls initialView. onSaveInstanceState writes
 * fields through DataBinder for the next onViewCreated, and isDestroyView reports whether
 * onDestroyView has cleared the unbinder.
 */
package cn.rennetia.youxiang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment 父类
 */
public abstract class BaseFragment extends Fragment {

    private View contentView;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused when the fragment's view is recreated, so its widget state
        // carries over, but onViewCreated binds it and runs initialView on it again each time.
        if(contentView == null) {
            Log.i("", "view is null ,create one");
            contentView = LayoutInflater.from(getActivity()).inflate(fragmentView(), container, false);
            contentView.setBackgroundColor(0xffffffff);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final Bundle dataBind = DataBinder.mergeBundle(getArguments(), savedInstanceState, null);
        DataBinder.bind(this, dataBind);
        mUnbinder = ButterKnife.bind(this, view);
        initialView(view,dataBind);
    }

    public abstract int fragmentView();

    public abstract void initialView(View view, Bundle saveInstanceState);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DataBinder.save(this, outState);
        super.onSaveInstanceState(outState);
    }

    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /**
     * Searches only the cached content view, so it returns null until onCreateView has run.
     */
    public View findViewById(int id){
        return contentView != null ? contentView.findViewById(id) : null;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        mUnbinder = null;
        super.onDestroyView();
    }

    public boolean isDestroyView(){
        return mUnbinder == null;
    }

    /**
     * 当所在tab显示时回调
     */
    public void onTabShowing(){
    }
}
