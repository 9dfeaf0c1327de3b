/*
 * Shows one photography service: its cover image, photographer and service texts, contact phone,
 * service time, and a horizontal list of the photographer's other works. In initial the activity
 * lays out the header, bottom bar and list, hides the content, then asks the presenter for the
 * detail of the picture whose id comes from the pictureId extra. When the detail arrives, the
 * fields are filled, the content is shown and a request for other works starts. Each presenter
 * result is ignored once the activity is destroyed. Tapping a listed work opens a new instance of
 * this activity for that work.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.ShopPictureDetailControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopLinearSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopPictureAdapter;
import cn.rennetia.youxiang.ui.shop.bean.PictureDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.p.ShopPictureDetailPresenter;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.widget.FontTextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopPictureDetailActivity
    extends DetailBaseActivity
    implements ShopPictureDetailControl.View, ShopPictureAdapter.onShopPictureItemClickListener,
    View.OnClickListener {
  /**
   * Filled from the launching intent's pictureId extra. It drives the detail request, the
   * comments, sharing and the works album request.
   */
  @BindData("pictureId")
  private String pictureId;

  @BindView(R.id.v_shop_sundry_detail_phone_and_time_line_2)
  View vPhoneAndTimeLine2;
  @BindView(R.id.v_shop_recycler_with_title_line)
  View vRecyclerWithTitleLine;

  @BindView(R.id.ftv_picture_detail_photographer_name)
  FontTextView ftvPhotographerName; // 摄影师名称
  @BindView(R.id.ftv_picture_detail_service_zoom)
  FontTextView ftvServiceZoom; // 服务区域
  @BindView(R.id.ftv_shop_picture_photographer_introduce_content)
  FontTextView ftvPhotographerIntroduce; // 摄影师介绍内容
  @BindView(R.id.ftv_shop_picture_service_introduce_content)
  FontTextView ftvServiceIntroduce; // 服务介绍内容
  @BindView(R.id.ftv_shop_picture_charge_introduce_content)
  FontTextView ftvChargeIntroduce; // 收费标准内容
  @BindView(R.id.ftv_shop_picture_work_introduce_content)
  FontTextView ftvWorkIntroduce; // 作品介绍内容
  @BindView(R.id.rl_shop_picture_detail_watch_production_show_container)
  RelativeLayout rlShowContainer; // 观看作品展示容器

  @BindView(R.id.ftv_shop_sundry_detail_call)
  FontTextView ftvCall;// 电话
  @BindView(R.id.ftv_shop_sundry_detail_time_title)
  FontTextView ftvTimeTitle;// 时间标题
  @BindView(R.id.ftv_shop_sundry_detail_phone)
  FontTextView ftvPhone;// 电话文本
  @BindView(R.id.ftv_shop_sundry_detail_time)
  FontTextView ftvTime;// 时间文本

  @BindView(R.id.ftv_title)
  FontTextView ftvTitle;
  @BindView(R.id.ftv_more)
  FontTextView ftvMore;
  @BindView(R.id.rv_list)
  RecyclerView rvList;

  private ShopPictureAdapter pictureAdapter;
  private ShopPictureDetailControl.Presenter presenter;
  private FontTextView bottomBtn; // 底部按钮
  /**
   * Null until the detail result arrives. The toolbar title and call() both depend on it being
   * set.
   */
  private PictureDetailBean mPictureDetailBean; // 摄影服务详情

  @Override
  public int contentDetailView() {
    return R.layout.activity_shop_picture_detail;
  }

  @Override
  public String getToolbarTitle() {
    // Until the detail has loaded there is no name to show, so the toolbar gets a null title.
    if (mPictureDetailBean != null) {
      return String.format(getString(R.string.shop_picture_detail_photographer_name),
          mPictureDetailBean.getPhotographName());
    }
    return null;
  }

  @Override
  public void initial(Bundle savedInstanceState) {
    //隐藏查看更多，设置标题头名称
    ftvTitle.setText(R.string.shop_picture_detail_other_production);
    ftvMore.setVisibility(View.GONE);

    vPhoneAndTimeLine2.setVisibility(View.INVISIBLE);
    ftvTimeTitle.setText(R.string.shop_picture_detail_service_time);
    LinearLayout.LayoutParams detailHeaderLp =
        (LinearLayout.LayoutParams) detailHeaderCoverContainer.getLayoutParams();
    detailHeaderLp.width = ScreenSizeUtil.getScreenWidth(this);
    // A 3:4 portrait header: a 1080px screen width gives a height of 1080 * 4 / 3 = 1440px.
    detailHeaderLp.height = detailHeaderLp.width * 4 / 3;

    String headUrl = getIntent().getStringExtra("coverImage");
    // The intent's cover path is relative and is appended to a fixed upload prefix to form the
    // full image URL.
    String imgUrl = "http://www.app-server.example:8077/youxiang_upload" + headUrl;
    Picasso.with(ShopPictureDetailActivity.this)
        .load(imgUrl)
        .fit()
        .placeholder(R.mipmap.place_holder_img_315x475)
        .config(Bitmap.Config.RGB_565)
        .into(detailHeaderCover);

    View bottomBtnContainer =
        LayoutInflater.from(this).inflate(R.layout.layout_shop_sundry_detail_bottom_button, null);
    bottomBtn =
        (FontTextView) bottomBtnContainer.findViewById(
            R.id.btn_shop_sundry_detail_bottom_button_submit); // just call
    // The activity itself handles this button, so its id must reach the switch in onClick.
    bottomBtn.setOnClickListener(this);
    LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.height = ScreenSizeUtil.dp2px(this, 85);
    // "this." is needed because the local variable shadows the inherited container field of the
    // same name.
    this.bottomBtnContainer.addView(bottomBtnContainer, lp);

    RelativeLayout.LayoutParams commentLp =
        (RelativeLayout.LayoutParams) btnComment.getLayoutParams();
    // The comment button is raised 100dp, above the 85dp-high bottom bar added just before.
    commentLp.bottomMargin = ScreenSizeUtil.dp2px(this, 100);
    btnComment.setLayoutParams(commentLp);

    //设置PageView不可见
    setContentViewEnable(false);

    presenter = new ShopPictureDetailPresenter(this);
    pictureAdapter = new ShopPictureAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
    pictureAdapter.setItemClickListener(this);
    // A horizontal list of the photographer's other works.
    rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    rvList.addItemDecoration(
        new ShopLinearSpaceDecoration(
            ScreenSizeUtil.dp2px(this, 24),
            ScreenSizeUtil.dp2px(this, 10),
            0));
    rvList.setAdapter(pictureAdapter);

    // 获取产品详情
    presenter.getPictureDetail(pictureId);
    // Comments are attached to this picture's id as a works item.
    setCommentComponentEnable(pictureId, CommentContract.TYPE_WORKS, true);
  }

  @Override
  public void getPictureDetailResult(JsonCallback.ExtraData extra, PictureDetailBean bean) {
    // Presenter callbacks can arrive after the activity is gone. Touching views then is skipped.
    if (!isDestroyed()) {
      //保存数据
      mPictureDetailBean = bean;

      ftvPhotographerName.setText(
          String.format(
              getString(R.string.shop_picture_detail_photographer_name),
              bean.getPhotographName()));

      ftvServiceZoom.setText(
          String.format(
              getString(R.string.shop_picture_detail_service_zoom),
              bean.getServiceArea()));
      ftvPhotographerIntroduce.setText(bean.getIntroduction());
      ftvServiceIntroduce.setText(bean.getServiceIntroduction());
      ftvChargeIntroduce.setText(bean.getChargeIntroduction());
      ftvWorkIntroduce.setText(bean.getProductionIntroduce());

      ftvPhone.setText(bean.getPhone());
      // Start and end are joined with a hyphen, for example "9:00" and "18:00" give "9:00-18:00".
      ftvTime.setText(bean.getServiceStartDate() + "-" + bean.getServiceEndDate());

      // The other-works request is chained here because it needs the product id and photographer
      // id from the loaded detail.
      presenter.getOtherPictureData(
          bean.getId(), //该产品ID号
          bean.getPhotographId()); //摄影师ID号

      // Shows the content only now, once every text field has been filled.
      setContentViewEnable(true);
    }
  }

  @Override
  public void getOtherPictureDataResult(
      JsonCallback.ExtraData extra, List<ShopPictureBean> shopPictureBeen) {
    if (!isDestroyed()) {

      // A non-zero code leaves the list and its title unchanged.
      if (extra.code == 0) {
        if (shopPictureBeen != null) {
          // The adapter's list is replaced in place rather than swapped, then redrawn in full.
          pictureAdapter.getData().clear();
          pictureAdapter.getData().addAll(shopPictureBeen);
          pictureAdapter.notifyDataSetChanged();
        } else {
          // A null list hides the section title and its divider line. An empty list still shows
          // the title, with no items.
          ftvTitle.setVisibility(View.GONE);
          vRecyclerWithTitleLine.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * 得到作品集图片
   */
  @Override
  public void getWorkAtlasResult(JsonCallback.ExtraData extra, List<Atlas> atlases) {
    if (!isDestroyed()) {
      //跳转到观看作品集
      ImageSetActivity.show(ShopPictureDetailActivity.this, atlases, 0, false);
    }
  }

  @Override
  public void onCollectClick() {
  }

  @Override
  public void onShareClick() {
    ShareDialog shareAlbumDialog = new ShareDialog(ShopPictureDetailActivity.this);
    shareAlbumDialog.setShareHtmlUrl(11, pictureId, ShopPictureDetailActivity.this);
    shareAlbumDialog.show();
  }

  // 其它产品的点击事件
  @Override
  public void onShopPictureItemClick(int position, ShopPictureBean shopPictureBean) {
    // Opens another copy of this same screen. The extra key matches the @BindData key on
    // pictureId, so the new instance loads the tapped work.
    Intent pictureDetailIntent =
        new Intent(ShopPictureDetailActivity.this, ShopPictureDetailActivity.class);
    pictureDetailIntent.putExtra("pictureId", shopPictureBean.getId());
    startActivity(pictureDetailIntent);
  }

  @Override
  @OnClick({R.id.rl_shop_picture_detail_watch_production_show_container,
      R.id.ftv_shop_sundry_detail_call})
  public void onClick(View v) {
    switch (v.getId()) {
      // The bottom button and the phone text both lead to the same dial action.
      case R.id.btn_shop_sundry_detail_bottom_button_submit: // 提交
        call();
        break;
      case R.id.ftv_shop_sundry_detail_call: // 拨打电话
        call();
        break;
      case R.id.rl_shop_picture_detail_watch_production_show_container:
        // The album is fetched first. Navigation happens in getWorkAtlasResult.
        presenter.getWorkAtlas(pictureId);// 获得图片信息
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Removes the collect item each time the menu is prepared, before the base class handles it.
    menu.removeItem(R.id.btn_collect);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    // Pending requests are cancelled before teardown, so fewer callbacks arrive after destruction.
    presenter.cancelRequest();
    super.onDestroy();
  }

  private void call() {
    // Does nothing until the detail, and with it the phone number, has loaded.
    if (mPictureDetailBean != null) {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
      // call permission is needed.
      Intent intent =
          new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPictureDetailBean.getPhone()));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }
}
