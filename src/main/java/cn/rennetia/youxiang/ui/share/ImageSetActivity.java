/*
 * Shows a swipeable full-screen set of images, one fragment per item, with a "current/total" title
 * and an optional share button for the visible image. Callers start it through show, which packs
 * the list, start index and share flag as extras. initial reads those values back, and
 * onSaveInstanceState writes the same keys. ImageSetAdapter turns each item's URL into an
 * ImageFragment, which loads it with Picasso from the network or from a local file. Subclasses
 * edit imageSet and then call refresh to rebuild the pager.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ViewPagerFixed;

import com.rennetia.mobile.widget.ximageview.XImageView;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ImageSetActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
  @BindView(R.id.view_pager) ViewPagerFixed viewPager;

  protected List<ImageItem> imageSet;
  protected int selectedIndex;
  boolean showShareIc;

  public static void show(Context context, List<? extends ImageItem> imageSet, int selectedIndex) {
    show(context, imageSet, selectedIndex, false);
  }

  /**
   * The list is cast to Serializable for the extra, so its concrete class must be serializable as
   * well as its items. An ArrayList of ImageItem meets this.
   */
  public static void show(Context context, List<? extends ImageItem> imageSet, int selectedIndex, boolean showShareIc) {
    Intent intent = new Intent(context, ImageSetActivity.class);
    intent.putExtra("imageSet", (Serializable) imageSet);
    intent.putExtra("selectedIndex", selectedIndex);
    intent.putExtra("showShareIc", showShareIc);
    context.startActivity(intent);
  }

  @Override
  public int contentView() {
    return R.layout.activity_image_set;
  }

  @Override
  protected void onStatusBarCompat() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(Color.BLACK);
    }
  }

  private ShareDialog shareDialog;
  private TextView mBtnShare;

  @Override
  public void initial(Bundle instanceBundle) {
    showBackNavigation();
    imageSet = (List<ImageItem>) instanceBundle.getSerializable("imageSet");
    selectedIndex = instanceBundle.getInt("selectedIndex");
    // A missing flag reads as false, so the share button appears only when asked for, as through
    // the four-argument show.
    showShareIc = instanceBundle.getBoolean("showShareIc");

    toolbar.setNavigationIcon(R.mipmap.ic_back_white);
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    toolbar.setCenterTitleColor(Color.WHITE);

    // Keeps two pages on each side of the current one alive, so neighbouring images stay loaded
    // while swiping.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(new ImageSetAdapter(getSupportFragmentManager(), imageSet));
    viewPager.addOnPageChangeListener(this);
    // Checked after the adapter is set but before moving to the page. An empty list always throws
    // here, and so does index 5 in a list of 5.
    if (selectedIndex < 0 || selectedIndex >= imageSet.size()) throw new IndexOutOfBoundsException();
    viewPager.setCurrentItem(selectedIndex, false);
    // Sets the title at once instead of relying on the pager's listener to report the starting
    // page.
    onPageSelected(selectedIndex);
    if (showShareIc) {
      shareDialog = new ShareDialog(this);
      mBtnShare = PersonUtil.addToolbarDrawable(this, toolbar, R.mipmap.ic_share_white);

      mBtnShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the page visible at click time rather than selectedIndex, so the shared image
          // follows swipes.
          shareDialog.setShareImgUrl(imageSet.get(viewPager.getCurrentItem()).getUrl(), ImageSetActivity.this);
          shareDialog.show();
        }
      });
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Writes the same three keys that initial reads: the list, the start index and the share flag.
    outState.putSerializable("imageSet", (Serializable) imageSet);
    outState.putInt("selectedIndex", selectedIndex);
    outState.putBoolean("showShareIc", showShareIc);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Guards against a null adapter; with no adapter the title for position 0 reads "1/0".
    int num = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    // Evaluation runs left to right, so position 2 of 5 first computes 3 and then builds "3/5".
    toolbar.setCenterTitle(position + 1 + "/" + num);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  protected void refresh() {
    // A fresh adapter makes the pager read the new count after imageSet changes. The title is then
    // recomputed from the pager's current item.
    viewPager.setAdapter(new ImageSetAdapter(getSupportFragmentManager(), imageSet));
    onPageSelected(viewPager.getCurrentItem());
  }

  /**
   * Items must be Serializable because the whole list travels as an intent extra and in saved
   * state.
   */
  public interface ImageItem extends Serializable {
    String getUrl();
  }

  /**
   * getCount returns 0 for a null list. getItem builds a new ImageFragment from the item's URL
   * each time the pager asks for a page.
   */
  public class ImageSetAdapter extends FragmentStatePagerAdapter {

    private List<ImageItem> data;

    public List<ImageItem> getData() {
      return data;
    }

    public ImageSetAdapter(FragmentManager fm, List<ImageItem> items) {
      super(fm);
      data = items;
    }

    @Override
    public int getCount() {
      return data != null ? data.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
      return ImageFragment.newInstance(data.get(position).getUrl());
    }
  }

  public static class ImageFragment extends Fragment {
    private String url;

    /**
     * The URL travels in the fragment's arguments, so it is still there when the fragment manager
     * recreates the fragment.
     */
    public static ImageFragment newInstance(String url) {
      Bundle args = new Bundle();
      args.putString("url", url);
      ImageFragment fragment = new ImageFragment();
      fragment.setArguments(args);
      return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.item_image_set, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      url = getArguments().getString("url");
      Log.i("", "url..:" + url);
      XImageView imageview = (XImageView) view.findViewById(R.id.x_imageview);
      imageview.requestScaleInit();
      // Any url starting with "http", including "https", is fetched by address; anything else is
      // treated as a local file path. url must be non-null here.
      if (url.startsWith("http")) {
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
        // alpha.
        Picasso.with(getContext()).load(url).config(Bitmap.Config.RGB_565).into(imageview);
      } else {
        Picasso.with(getContext()).load(new File(url)).config(Bitmap.Config.RGB_565).into(imageview);

      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to the share SDK, so share flows started from this screen can
    // complete.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
