/*
 * Lists the user's photography pictures in a two-column grid and lets the user open a picture, add
 * one, or open the photography settings. Refresh and load-more ask PersonTakePhotoPresenter for
 * pictures with the account uid and token, and showTakePhoto fills the ShopPictureAdapter. A
 * result from the add screen reloads the list. A successful settings result marks the cached
 * Personal as a photo studio. When the screen opens, a toast prompts users whose cached profile is
 * not yet a photo studio.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.ui.person.PersonTakePhotoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonTakePhotoPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.adapter.ShopGridSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopPictureAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.v.ShopPictureDetailActivity;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class PersonTakePhotoActivity extends BaseSearchListActivity implements PersonTakePhotoContract.V {
    /**
     * These request codes let onActivityResult tell the add screen (0) apart from the settings
     * screen (1). Both are acted on only with RESULT_OK; any other result code is ignored.
     */
    public static final int REQUEST_CODE_ADD = 0;
    public static final int REQUEST_CODE_SETTING = 1;
    private PersonTakePhotoContract.P mPresenter;
    private ShopPictureAdapter mAdapter;


    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        // Grid spacing and an inset divider are attached to the list before the adapter is
        // returned. The divider is drawn in the divider colour, with the common horizontal margin
        // trimmed from both its left and right ends.
        ShopGridSpaceDecoration gridSpaceDecoration = new ShopGridSpaceDecoration();
        listRecyclerView.addItemDecoration(gridSpaceDecoration);
        int margin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.common_divider));
        InsetDrawable insetDrawable = new InsetDrawable(drawable, margin, 0, margin, 0);
        listRecyclerView.setDivider(insetDrawable, getResources().getDimensionPixelOffset(R.dimen.common_divider_height));
        mAdapter = new ShopPictureAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        // Tapping a picture opens its detail screen, passing the picture id and cover image as
        // extras.
        mAdapter.setItemClickListener(new ShopPictureAdapter.onShopPictureItemClickListener() {
            @Override
            public void onShopPictureItemClick(int position, ShopPictureBean pictureBean) {
                Intent pictureDetailIntent = new Intent(PersonTakePhotoActivity.this, ShopPictureDetailActivity.class);
                pictureDetailIntent.putExtra("pictureId", pictureBean.getId());
                pictureDetailIntent.putExtra("coverImage",pictureBean.getImage());
                startActivity(pictureDetailIntent);
            }
        });
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView rvList) {
        initToolbar();
        showTopSearchBar(false);
        showBackNavigation();
        Personal personal = PersonalManager.getPersonal();
        // The hint appears only when a cached profile exists and is not yet a photo studio. If
        // there is no cached profile, nothing is shown.
        if (personal != null && !personal.isPhotoStudio()){
            T.showShort(R.string.person_take_photo_setting_profile_empty);
        }
        PersonUtil.editFloatingButton(this,btnFloatingSearch,R.string.person_take_photo_setting_edit,R.mipmap.ic_camera_floating);

        btnFloatingSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonTakePhotoActivity.this, TakePhotoEditActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });
        // Two items per row; this replaces any layout manager set on the list earlier.
        rvList.setLayoutManager(new GridLayoutManager(this,2));
        // The presenter is created before the refresh starts, because onRefresh dereferences it.
        mPresenter = new PersonTakePhotoPresenter(this);
        refreshLayout.performRefresh();
    }

    private void initToolbar() {
        toolbar.setCenterTitle(R.string.person_main_take_photos);
        // The settings icon is added to the toolbar and kept in mSettingBtn. The settings screen
        // it opens reports back under REQUEST_CODE_SETTING.
        mSettingBtn = PersonUtil.addToolbarDrawable(this, toolbar, R.mipmap.ic_person_setting);
        mSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PersonTakePhotoActivity.this, TakePhotoSettingActivity.class), REQUEST_CODE_SETTING);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getTakePhoto(AccountManager.getUid(), AccountManager.getToken(), true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        mPresenter.getTakePhoto(AccountManager.getUid(), AccountManager.getToken(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    // A newly added picture triggers a direct reload with refresh set to true.
                    // This clears the grid before the new results are added, without going through
                    // the refresh layout.
                    mPresenter.getTakePhoto(AccountManager.getUid(), AccountManager.getToken(), true);
                    break;
                case REQUEST_CODE_SETTING:
                    // The cached profile is updated locally so later checks, such as the toast in
                    // initialListView, treat the user as a photo studio. If no profile is cached,
                    // this step is skipped.
                    Personal personal = PersonalManager.getPersonal();
                    if (personal != null) {
                        personal.setPhotoStudio(true);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down and its reference dropped; the null check covers the case
        // where it was never created.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    private FontTextView mSettingBtn;

    @Override
    public void showTakePhoto(List<ShopPictureBean> data, boolean refresh) {
        // A refresh empties the adapter's list before adding to it. Null data adds nothing, and
        // the grid is redrawn in every case.
        if (refresh) {
            mAdapter.getData().clear();
        }
        if (null != data) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

}
