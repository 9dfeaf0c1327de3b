/*
 * Drives the screen for publishing a circle post. showPicturesInList builds a 5-column picture
 * grid whose callbacks open a full-size browser, remove a picture on long press, or open an album
 * chooser dialog. publishPost checks the text, fills a reused PublishCircle request with content,
 * location and address, and uploads it with the grid's picture paths. The upload result comes back
 * through the SimpleRequestApi callbacks, and only requestWithParam acts on it. The grid adapter
 * is created only by showPicturesInList, so showPictures does nothing and publishPost sends an
 * empty path list until that call has run.
 */
package cn.rennetia.youxiang.ui.circle.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.PublishPicAdapter;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.model.PublishCircle;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.circle.contract.CircleLocationContract;
import cn.rennetia.youxiang.view.GridDividerItemDecoration;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class PublishCirclePresenter implements SimpleRequestApi, CircleLocationContract.View2 {
    /**
     * The presenter-typed object that supplies the Context, keyword and messages; canProceed
     * requires it to be non-null and active.
     */
    private CircleLocationContract.Presenter view;
    /**
     * One request object is reused across publishes, so publishPost overwrites every field it
     * sends, including ones it clears to empty strings.
     */
    private PublishCircle publishCircle = new PublishCircle();
    /**
     * Null until showPicturesInList runs.
     */
    private PublishPicAdapter adapter;
    /**
     * Created on the first add click and reused afterwards; its texts and click listeners are set
     * again on every add click.
     */
    private HeadChooseDialog dialog;
    /**
     * Reused across location picker launches; each launch overwrites the same three keys.
     */
    private Bundle bundle;

    public PublishCirclePresenter(CircleLocationContract.Presenter view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void showPicturesInList(final ArrayList<String> pictures, RecyclerView rcv) {
        if (canProceed()) {
            rcv.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
            rcv.addItemDecoration(new GridDividerItemDecoration(view.getContext(), R.drawable.publish_list_rcv_divider));
            //创建适配器
            adapter = new PublishPicAdapter(pictures, view.getContext());
            rcv.setAdapter(adapter);
            //设置监听
            adapter.setListener(new PublishPicAdapter.OnPicActionListener() {

                @Override
                public void onItemClick(View view, int position) {
                    //浏览大图
                    openPicBrowser(pictures, position + 1, pictures.size());
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    //删除图片
                    adapter.removePath(position);
                }

                @Override
                public void onAddClick(View view, int position) {
                    //选择相册
                    if (canProceed()) {
                        if (dialog == null) {
                            // The cast requires the view's Context to be an Activity.
                            dialog = DialogFactory.createHeadChooseDialog((Activity) PublishCirclePresenter.this.view.getContext());
                        }
                        dialog.albumText.setText(PublishCirclePresenter.this.view.getContext().getString(R.string.txt_circle_choose_alum));
                        dialog.photoText.setText(PublishCirclePresenter.this.view.getContext().getString(R.string.txt_circle_shoot_video));
                        //设置监听
                        dialog.albumText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the album picker from the screen's Activity and passes the
                                // current pictures list, then closes the chooser.
                                com.donkingliang.imageselector.utils.ImageSelectorUtils.openPhoto(((Activity) PublishCirclePresenter.this.view.getContext()),
                                        106, false, 9, pictures);
                                dialog.dismiss();
                            }
                        });
                        //视频录制
                        dialog.photoText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        //显示对话框
                        PublishCirclePresenter.this.view.showPicChooseDialog(dialog);
                    }
                }
            });
        }
    }

    @Override
    public void showPictures(ArrayList<String> pictures) {
        if (canProceed()) {
            // Without a grid there is nothing to refresh.
            if (adapter == null) return;
            adapter.setPaths(pictures);
        }
    }

    @Override
    public void publishPost(String content, AMapLocation location) {
        if (canProceed()) {
            // Blank content stops here, before any request field is touched, and the prompt goes
            // out through onFailure.
            if (StringUtils.isBlank(content)) {
                //提示
                view.onFailure(view.getContext().getString(R.string.toast_input_content));
            } else {
                List<String> paths;
                if (adapter != null) {
                    // The adapter's current paths, so pictures removed by long press are not
                    // uploaded.
                    paths = adapter.getPaths();
                } else {
                    paths = new ArrayList<>();
                }
                Logger.debug("图片地址", paths);
                publishCircle.request.appUserId = UserSession.getUid(view.getContext());
                publishCircle.request.content = content;
                publishCircle.request.videoUrl = "";
                // Each post is sent with an empty video URL and type "0".
                publishCircle.request.type = "0";
                if (location != null) {
                    // Coordinates become strings by concatenation, while the address comes from
                    // the view's keyword rather than from the location.
                    publishCircle.request.longitude = location.getLongitude() + "";
                    publishCircle.request.latitude = location.getLatitude() + "";
                    publishCircle.request.address = view.getKeyword();
                    Logger.debug("截取后地址", view.getKeyword());
                } else {
                    // Cleared explicitly because the request object is reused; otherwise a post
                    // without location would resend the previous coordinates.
                    publishCircle.request.longitude = "";
                    publishCircle.request.latitude = "";
                    publishCircle.request.address = "";
                }
                // The result comes back to this object; requestWithParam compares the same built
                // URL to recognise it.
                ApiClient.uploadFiles(ServerConfig.buildUrl("touristmood/release/addTouristMood"), publishCircle.request.toMap(), paths, this, view.getContext());
            }
        }
    }

    @Override
    public void openLocationPicker(double latitude, double longitude, String cityCode) {
        // Unlike the other entry points, this one does not check canProceed, and the cast requires
        // an Activity context.
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("cityCode", cityCode);
        // AroundPosActivity answers with result code 113 and a "location" extra.
        RouterUtils.navigate("/app/AroundPosActivity", "bundle", bundle, (Activity) view.getContext(), 113);
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String msg) {
        // Logs every response, whatever its URL.
        Logger.debug("发布成功", msg);
        // Reacts only to the publish URL, and only while the view is still active. The success
        // text goes through the view's onFailure message method, then onPublished runs.
        if (TextUtils.equals(ServerConfig.buildUrl("touristmood/release/addTouristMood"), url) && canProceed()) {
            view.onFailure(view.getContext().getString(R.string.toast_publish_success));
            view.onPublished();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        // Only logs the response.
        Logger.debug("onFail", response);
    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public void requestWithResult(String url, com.lzy.okgo.model.Response result) {
        // Only logs the result.
        Logger.debug("onFail", result);
    }

    //浏览大图
    public void openPicBrowser(ArrayList<String> urls, int current, int total) {
        // A fresh bundle each time; current is 1-based, the same convention setupPhotoPager2 turns
        // into a page index with current - 1.
        Bundle bundle = new Bundle();
        bundle.putInt("current", current);
        bundle.putInt("total", total);
        bundle.putStringArrayList("picList", urls);
        RouterUtils.navigate("/app/ViewPagerPicBrowseActivity", "bundle", bundle);
    }
}
