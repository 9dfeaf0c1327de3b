/*
 * Shows an image pager as a full-screen dialog. onCreateView removes the title, stretches the
 * window to fill its parent on a black background, stops the dialog closing on an outside touch,
 * and inflates the layout that holds the ViewPager. onActivityCreated then attaches a
 * LookImagePagerAdapter and seeds it with eight empty-string entries. setIMGUrlPath appends
 * further URLs one at a time, so it depends on onActivityCreated having run first.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.community.adapter.LookImagePagerAdapter;

import java.util.ArrayList;

public class LookImgDiagFragment extends DialogFragment {
    public static String ACTION_IMG_URL_LIST = "ACTION_IMG_URL_LIST";

    private ViewPager viewPager;
    private LookImagePagerAdapter pagerAdapter;


    public static LookImgDiagFragment newInstance(ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ACTION_IMG_URL_LIST, data);
        LookImgDiagFragment fragment = new LookImgDiagFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These window changes happen in onCreateView, before the dialog's content view is set,
        // because Window.requestFeature is accepted only before content is added.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawableResource(R.color.black);

            // wl is the window's own attributes object, edited in place; this call reports the
            // change so the new width and height take effect.
            getDialog().onWindowAttributesChanged(wl);
        }
        View view = inflater.inflate(R.layout.dialog_fragment_look_bigimg_layout, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.dialog_lookbig_img_viewpager);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pagerAdapter = new LookImagePagerAdapter(getContext());
        viewPager.setAdapter(pagerAdapter);

        // The adapter starts with a list of eight empty strings.
        ArrayList<String> urlDataList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            urlDataList.add("");
        }
        pagerAdapter.setUrlDataList(urlDataList);
    }

    /**
     * Wraps path in a one-element list and appends it through AddUrlDataList. pagerAdapter is null
     * until onActivityCreated, so calling this earlier throws a NullPointerException.
     */
    public void setIMGUrlPath(String path) {
        ArrayList<String> urlDataList = new ArrayList<>();
        urlDataList.add(path);
        pagerAdapter.AddUrlDataList(urlDataList);
    }
}
