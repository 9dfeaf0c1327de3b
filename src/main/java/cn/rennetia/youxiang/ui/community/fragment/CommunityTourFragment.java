/*
 * Fragment built on BaseSearchListFragment for tour posts. onCreateAdapter turns the floating
 * search button into a write button, creates the CommunityTourAdapter and then calls initView,
 * which fills the adapter with placeholder TourBeans and sets up the photo chooser. Pressing the
 * floating button shows the chooser; a camera or gallery pick goes through PhotoFetchHelper, whose
 * result, fed in from onActivityResult, opens WriteTourCircleActivity with the photo uri.
 * onItemClickListener shows a LookImgDiagFragment, and refresh and load-more close the loading
 * state right away.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListFragment;
import cn.rennetia.youxiang.ui.community.activity.WriteTourCircleActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityTourAdapter;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import java.util.ArrayList;

public class CommunityTourFragment extends BaseSearchListFragment implements RefreshSlideLayout.OnPullLoadingListener {
    private CommunityTourAdapter commutityTourAdapter;
    private LookImgDiagFragment lookImgDiagFragment;
    private ChoosePhotoDialog photoDialog;
    private PhotoFetchHelper photoFetchHelper;

    public static CommunityTourFragment newInstance() {
        Bundle args = new Bundle();
        CommunityTourFragment fragment = new CommunityTourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the same dialog instance for every position; that instance is created in initView, so
     * this only works after onCreateAdapter has run.
     */
    ListRecyclerView.OnItemClickListener onItemClickListener=new ListRecyclerView.OnItemClickListener() {
        @Override
        public void onItemClick(ListRecyclerView.BaseAdapter parent, View view, int position, long id) {
            lookImgDiagFragment.show(getActivity().getSupportFragmentManager(),"dsaa");
        }
    };

    private void initView() {
        // The image dialog starts with an empty list.
        lookImgDiagFragment = LookImgDiagFragment.newInstance(new ArrayList<>());
        // 填充占位数据
        ArrayList<TourBean> list = new ArrayList<>();
        // Row i gets 8 - i empty image strings, so the eight rows hold 8, 7, 6 and so on down to 1
        // image.
        for (int i = 0;i<8;i++){
            TourBean tourBean = new TourBean();
            ArrayList<String> imgIntegersList=new ArrayList<>();
            for (int j = 0;j< (8-i) ;j++){
                imgIntegersList.add("");
            }
            tourBean.setList(imgIntegersList);
            list.add(tourBean);
        }
        commutityTourAdapter.setDataList(list);
        // 选择照片
        photoDialog = new ChoosePhotoDialog(getContext(), ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
        // The listener reads photoFetchHelper only when a choice is made, so creating the helper
        // after this line is fine.
        photoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
            @Override
            public void onChooseCamera(Boolean isCamera) {
                if (isCamera) {
                    photoFetchHelper.fetchImageByCamera();
                } else {
                    photoFetchHelper.fetchImageByGallery();
                }
            }
        });
        // The helper gets the fragment itself; its callback passes on only the uri and ignores the
        // bitmap and the crop flag.
        photoFetchHelper = new PhotoFetchHelper(this, new PhotoFetchHelper.CallBack() {
            @Override
            public void onPhotoFetchComplete(String uri, Bitmap bitmap, boolean isCropData) {
               startWriteTourCircleActivity(uri);
            }
        });
    }

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        showTopSearchBar(false);
        showFloatingSearchEnable(true);
        listRecyclerView.drawFixedViewDivider(false);
        // Clearing the text and compound drawables leaves only the background image showing on the
        // floating button.
        btnFloatingSearch.setText("");
        btnFloatingSearch.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        btnFloatingSearch.setBackgroundResource(R.mipmap.ic_commutity_write_tour);
        commutityTourAdapter = new CommunityTourAdapter(getActivity(),false);
        // initView must run after commutityTourAdapter is assigned, because it calls setDataList
        // on it.
        initView();
        return commutityTourAdapter;
    }

    @Override
    public void onFloatingSearchBtnClick(FontTextView floatingBtn) {
        super.onFloatingSearchBtnClick(floatingBtn);
        // photoDialog exists only once onCreateAdapter has run initView.
        photoDialog.show();
    }

    private void startWriteTourCircleActivity(String uri) {
        Intent intent = new Intent(getActivity(),WriteTourCircleActivity.class);
        intent.putExtra("TYPE_CHOOSE_PHOTO_PATH",uri);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so a camera or gallery pick can reach onPhotoFetchComplete.
        photoFetchHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No data is requested here; the loading indicator is closed right after the base
        // handling, and onLoadingMore below does the same.
        refreshLayout.setLoadingComplete();
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        refreshLayout.setLoadingComplete();
    }
}
