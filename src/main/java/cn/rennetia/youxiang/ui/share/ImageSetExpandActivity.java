/*
 * Adds a delete button to the image viewer. After the user confirms in a dialog, it removes the
 * visible image and records that image's position in the list the caller first passed in. These
 * positions, sorted largest first, go back under the "data" result key. When the last image is
 * deleted, the activity finishes with them.
 */
package cn.rennetia.youxiang.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.NormalDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageSetExpandActivity extends ImageSetActivity {
  private NormalDialog normalDialog;
  private TextView mBtnDelete;
  private List<Integer> mDeletes = new ArrayList<>();

  @Override
  public void initial(Bundle instanceBundle) {
    super.initial(instanceBundle);
    normalDialog = NormalDialog.newInstance(getString(R.string.community_wtite_delete_img));
    mBtnDelete = PersonUtil.addToolbarDrawable(this, toolbar, R.mipmap.ic_delete);
    normalDialog.setPositiveClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        normalDialog.dismiss();
        int index = viewPager.getCurrentItem();
        // Each index is a position in the original list. Deleting index 1 twice
        // from [a,b,c] removes b, then c, and records [2,1].
        int original = index;
        // Walks the recorded positions from smallest to largest, an order the descending sort
        // below guarantees. Each earlier deletion at or before the running position shifts that
        // position up by one.
        for (int i = mDeletes.size() - 1; i >= 0; i--) {
          if (mDeletes.get(i) <= original) {
            original++;
          }
        }
        mDeletes.add(original);
        imageSet.remove(index);
        refresh();
        // Sorted largest first, since the loop above depends on this order. It also lets a caller
        // remove these positions from its own list in turn without shifting the ones still to
        // come.
        Collections.sort(mDeletes, new Comparator<Integer>() {
          @Override
          public int compare(Integer o1, Integer o2) {
            return o1 > o2 ? -1 : 1;
          }
        });
        if(imageSet.size() == 0){
          Intent intent = new Intent();
          intent.putIntegerArrayListExtra("data", (ArrayList<Integer>) mDeletes);
          setResult(RESULT_OK,intent);
          finish();
        }
      }
    });
    mBtnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        normalDialog.show(getSupportFragmentManager(), "delete");
      }
    });
    // An OK result under the key "data" is set on entry, so leaving before every image is deleted
    // still reports RESULT_OK.
    Intent intent = new Intent();
    intent.putExtra("data", (Serializable) mDeletes);
    setResult(RESULT_OK, intent);
  }

  /**
   * Adds no share flag, so initial reads false and no share button is added.
   */
  public static void showForResult(Activity context, List<ImageSetActivity.ImageItem> imageSet, int selectedIndex, int requestCode) {
    Intent intent = new Intent(context, ImageSetExpandActivity.class);
    intent.putExtra("imageSet", (Serializable) imageSet);
    intent.putExtra("selectedIndex", selectedIndex);
    context.startActivityForResult(intent, requestCode);
  }

  public static class ImageItem implements ImageSetActivity.ImageItem {

    private String url;

    public ImageItem(String url) {
      this.url = url;
    }

    @Override
    public String getUrl() {
      return url;
    }
  }
}
