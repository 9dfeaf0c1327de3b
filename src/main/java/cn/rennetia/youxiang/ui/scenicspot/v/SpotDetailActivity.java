/*
 * Shows one spot's detail page with an image header, an introduction web page and a row for each
 * audio file. The spot comes in with the launch data and is replaced by the presenter's fuller
 * copy in onSpotDetailFetched. Each row's play button carries its SoundFile as a tag. Clicks go to
 * the shared SpotGuideManager, and its status callbacks update the matching button's label. The
 * activity registers with the manager in initial, then stops playback and unregisters in
 * onDestroy.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.scenicspot.SpotContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.scenicspot.bean.SoundFile;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;
import cn.rennetia.youxiang.ui.scenicspot.guide.SpotGuideManager;
import cn.rennetia.youxiang.ui.scenicspot.p.SpotPresenter;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.widget.CustomWebView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点/地点详情界面
 */
public class SpotDetailActivity
    extends DetailBaseActivity
    implements SpotContract.View, View.OnClickListener, SpotGuideManager.OnStatusChangedListener {

  /**
   * 景点ID
   */
  public static final String PARAM_SENIC_SPOT_ID = "scenicSpotId";
  /**
   * 点位景点
   */
  public static final String PARAM_SPOT = "spot";

  SpotContract.Presenter presenter;

  @BindData(PARAM_SENIC_SPOT_ID)
  String scenicSpotId;

  @BindData(PARAM_SPOT)
  Spot spot;

  @BindView(R.id.webView)
  CustomWebView webView;
  @BindView(R.id.sound_file_layout)
  LinearLayout soundFileLayout;

  /**
   * The play button of every row added so far, each tagged with its SoundFile. findViewBySoundFile
   * searches this list to update labels.
   */
  private List<TextView> playBtns = new ArrayList<>();

  private ShareDialog shareDialog;

  @Override
  public int contentDetailView() {
    return R.layout.activity_spot_detail;
  }

  @Override
  public String getToolbarTitle() {
    // Uses the spot passed in at launch, so that spot must be non-null when the title is
    // requested.
    return spot.getName();
  }

  @Override
  public void initial(Bundle instanceBundle) {
    setCommentComponentEnable(null, 0, false);

    presenter = new SpotPresenter(this);
    presenter.start(spot);

    // Registration makes onSoundFileStatusChanged receive playback updates. It is paired with
    // unregister in onDestroy.
    SpotGuideManager.getInstance().register(this);

    shareDialog = new ShareDialog(this);
    shareDialog.setShareHtmlUrl(4, spot.getId(), this);
  }

  @Override
  public void onShareClick() {
    shareDialog.show();
  }

  @Override
  public void onBannerItemClicked(ImageSetActivity.ImageItem item) {
    // Takes the image at the pager's current position, then looks up its index by path. When paths
    // repeat, the last match wins; with unique paths the index equals the current position.
    Atlas img = spot.getImages().get(bannerViewPager.getCurrentItem());
    String path = img.getImage();

    int index = 0;
    for (int i = 0; i < spot.getImages().size(); i ++) {
      if (TextUtils.equals(path, spot.getImages().get(i).getImage())) {
        index = i;
      }
    }
    ImageSetActivity.show(this, spot.getImages(), index);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // The collect action is removed from the inherited menu, and onCollectClick does nothing.
    menu.removeItem(R.id.btn_collect);
    return true;
  }

  @Override
  public void onCollectClick() {

  }

  @Override
  public void onSpotDetailFetched(Spot spot) {
    this.spot = spot;

    // Replaces the launch spot with the fetched one, fills the header images, loads the
    // introduction page and adds one audio row for each radio entry, in order.
    setDetailHeaderImageSet(spot.getImages());
    // 添加点位简介文本
    webView.loadUrl("http://www.scenic-guide.example:8077/web/api/spot/placeIntroduce?placeId=" + spot.getId());

    for (int i = 0; i < spot.getRadios().size(); i ++) {
      addSoundFileView(spot.getRadios().get(i));
    }
  }

  private void addSoundFileView(SoundFile soundFile) {
    // The row is inflated without a parent, so its size comes from the layout parameters given to
    // addView below.
    View itemView = LayoutInflater.from(this).inflate(R.layout.item_spot_detail_sound_file, null);
    View deviver = new View(this);
    deviver.setBackgroundColor(ContextCompat.getColor(this, R.color.common_divider));

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.common_divider_height)
    );

    // The row height of 70dp is converted to pixels. At a density of 2.0, for example, this gives
    // 140px. A divider of common_divider_height follows each row.
    int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());

    soundFileLayout.addView(itemView,
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
    soundFileLayout.addView(deviver, lp);

    TextView btnPlay = (TextView) itemView.findViewById(R.id.btn_play);
    playBtns.add(btnPlay);
    TextView textView = (TextView) itemView.findViewById(R.id.sound_name);
    textView.setText(soundFile.getTitle());

    btnPlay.setTag(soundFile);
    btnPlay.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // An empty URL only shows a message. Otherwise the button toggles: a file already playing is
    // stopped with rest(), and any other status starts playback for this scenic spot and spot.
    SoundFile soundFile = (SoundFile) v.getTag();

    if (TextUtils.isEmpty(soundFile.getUrl())) {
      Toast.makeText(this, "音频文件地址错误", Toast.LENGTH_SHORT).show();
    } else {
      if (soundFile.getStatus() == SpotGuideManager.STATUS_PLAYING) {
        SpotGuideManager.getInstance().rest();
      } else {
        SpotGuideManager.getInstance().playSoundFile(scenicSpotId, spot.getId(), soundFile);
      }
    }
  }

  @Override
  public void onSoundFileStatusChanged(SoundFile soundFile) {
    // Files that match no button on this page are logged but change nothing. Playing shows "stop",
    // waiting or downloading shows "prepare", and any other status shows "play".
    TextView view = findViewBySoundFile(soundFile);
    Logger.i("onSoundFileStatusChanged " + soundFile.getUrl());
    if (view != null) {
      if (soundFile.getStatus() == SpotGuideManager.STATUS_PLAYING) {
        view.setText(R.string.stop);
      } else if (soundFile.getStatus() == SpotGuideManager.STATUS_WAITE_DOWNLOAD
          || soundFile.getStatus() == SpotGuideManager.STATUS_DOWNLOADING) {
        view.setText(R.string.prepare);
      } else {
        view.setText(R.string.play);
      }
    }
  }

  private TextView findViewBySoundFile(SoundFile soundFile) {
    SoundFile sf;
    TextView view = null;
    // Matches by URL and returns the first button whose tagged file has the same URL, or null if
    // none does.
    for (int i = 0; i < playBtns.size(); i ++) {
      sf = (SoundFile) playBtns.get(i).getTag();
      if (soundFile.getUrl().equals(sf.getUrl())) {
        view = playBtns.get(i);
        break;
      }
    }
    return view;
  }

  @Override
  protected void onDestroy() {
    // Playback is stopped and the listener removed before the activity is destroyed, so the
    // manager no longer calls back into this activity.
    presenter.onDestroy();
    SpotGuideManager.getInstance().rest();
    SpotGuideManager.getInstance().unregister(this);
    super.onDestroy();
  }
}
