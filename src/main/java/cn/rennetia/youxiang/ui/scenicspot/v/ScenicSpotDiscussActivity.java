/*
 * Shows a scenic spot's discussion list with a write box under it: initialListView adds the input
 * row and builds a DiscussPresenter for the spot id, pull-to-refresh and load-more go to the
 * presenter, and the presenter answers through onDiscussListFetched and onDiscussSaved. A click on
 * publish asks for login, shows a progress dialog and saves the typed text, and the save callback
 * closes the dialog and reloads the list. The adapter field set in onCreateAdapter is the one the
 * fetch callback fills.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.scenicspot.DiscussContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Discuss;
import cn.rennetia.youxiang.ui.scenicspot.p.DiscussPresenter;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

/**
 * Describe：景点讨论
 */
public class ScenicSpotDiscussActivity extends BaseListActivity implements
  DiscussContract.View, View.OnClickListener {
  public static final String PARAM_SCENIC_SPOT_ID = "PARAM_SCENIC_SPOT_ID";
  @BindData(PARAM_SCENIC_SPOT_ID)
  String scenicSpotId;
  private Adapter adapter;
  DiscussContract.Presenter presenter;
  ProgressDialog progressDialog;
  private EditText contentInput;
  private View btnPublish;

  @Override
  public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
    return adapter = new Adapter();
  }

  @Override
  public void initialListView(Bundle instanceBundle, ListRecyclerView listRecyclerView) {
    showBackNavigation();
    View inflate = LayoutInflater.from(this).inflate(R.layout.layout_discuss_write, null);
    // The write row is appended to the refresh layout's parent, so that parent must be a
    // LinearLayout or the cast throws, and the row then sits after the list.
    LinearLayout root = (LinearLayout) refreshLayout.getParent();
    root.addView(inflate, new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT));
    contentInput = (EditText) inflate.findViewById(R.id.content_input);
    contentInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Publishing is allowed only while the box holds at least one character, and the button
        // starts disabled below to match the empty box.
        btnPublish.setEnabled(s.length() > 0);
      }
    });
    btnPublish = inflate.findViewById(R.id.btn_publish);
    btnPublish.setEnabled(false);
    btnPublish.setOnClickListener(this);

    // The presenter is created and started with the spot id before the first refresh, since
    // onRefresh and onLoadingMore call into it.
    presenter = new DiscussPresenter(this);
    presenter.start(scenicSpotId);
    progressDialog = new ProgressDialog(this);
    refreshLayout.performRefresh();
  }

  @Override
  public void onDiscussListFetched(List<Discuss> data, boolean isRefresh) {
    // A refresh replaces the list by clearing the old rows first, while a null batch leaves the
    // list as it is but still ends the loading state.
    if (isRefresh) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
    if (data != null) {
      adapter.getData().addAll(data);
      adapter.notifyDataSetChanged();
    }
    setLoadingComplete();
  }

  @Override
  public void onDiscussSaved(boolean ok) {
    // This runs for both outcomes: the dialog closes and the list reloads; the input is cleared only on success.
    progressDialog.dismiss();
    if (ok) {
      contentInput.setText("");
    }
    presenter.refresh();
  }

  @Override
  public void onRefresh() {
    presenter.refresh();
  }

  @Override
  public void onLoadingMore() {
    presenter.loadMore();
  }

  @Override
  public void onClick(View v) {
    // Nothing is sent when requestLogin returns false; the dialog shown here stays up until
    // onDiscussSaved dismisses it.
    if (requestLogin()) {
      progressDialog.show();
      presenter.save(contentInput.getText().toString());
    }
  }

  public static class Adapter extends BaseRecyclerAdapter<Discuss, Adapter.DiscussViewHolder> {
    @Override
    public DiscussViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot_discuss, parent, false);
      return new DiscussViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DiscussViewHolder holder, int position) {
      Discuss discuss = getItem(position);
      // Each row reads name, a full-width colon, then content, so name A with content B shows A：B.
      holder.discuss.setText(discuss.getName() + "：" + discuss.getContent());
    }

    static class DiscussViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.discuss)
      FontTextView discuss;
      DiscussViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

  }
}
