/*
 * Manages an editable list of short text lines: each row has an EditText, and a final "add" row
 * appears while there are fewer than MAX_LINE entries. The constructor and setData both leave at
 * least one empty entry in the backing list. Typing flows back into that list through a
 * TextWatcherWrapper, which finds its slot from the position stored in the EditText's tag. Every
 * live watcher is kept in watcherWrappers, so all of them can be detached before a removal shifts
 * positions and makes the stored tags stale.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoCoverTextAdapter extends BaseRecyclerAdapter<String, TakePhotoCoverTextAdapter.VH> {
    /**
     * Caps both the number of entries and the row count; once the list holds this many entries the
     * add row disappears.
     */
    private static final int MAX_LINE = 8;
    /**
     * Minimum row count; getItemCount never reports fewer, and it also limits removal of the first
     * row.
     */
    private static final int MIN_LINE = 2;
    /**
     * Per-entry character limit, enforced by an InputFilter.LengthFilter on each EditText.
     */
    private static final int MAX_LENGTH = 8;

    private Context mContext;

    /**
     * Watchers currently attached to bound EditTexts, kept so clearTextWatcher can detach every
     * one at once.
     */
    private List<TextWatcherWrapper> watcherWrappers = new ArrayList<>();

    public TakePhotoCoverTextAdapter(Context context) {
        mContext = context;
        addEmptyData();
    }

    @Override
    public void setData(List<String> data) {
        // A null list is treated as empty, and an empty one gets a single blank entry, so there is
        // always one editable row.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() == 0) {
            addEmptyData(data);
        }
        // Copies the entries into the adapter's own list and keeps no reference to the caller's
        // list; no notify call is made here.
        getData().clear();
        getData().addAll(data);
    }

    private void addEmptyData(List<String> data) {
        data.add("");
    }

    private void addEmptyData() {
        getData().add("");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_take_photo_cover_text_item, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        if (isAddButton(position)) {
            showAddView(holder.container, true);
            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row count is taken before the append: with 3 entries oldCount is 4, and
                    // rebinding starts at position 3, the former add row, which now becomes an
                    // editable entry.
                    int oldCount = getItemCount();
                    addEmptyData();
                    notifyItemRangeChanged(oldCount - 1, getItemCount());
                }
            });
        } else {
            showAddView(holder.container, false);
            // 输入框
            holder.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
            // A holder bound again drops the watcher of its former row first, so that watcher
            // neither writes this row's text into the former row's slot nor piles up.
            if (holder.watcher != null) {
                holder.watcher.remove();
                watcherWrappers.remove(holder.watcher);
            }
            // The text is set after the old watcher is removed and before the new one is attached,
            // so filling the field does not write back into the data.
            holder.etContent.setText(getItem(position));
            // Stores this row's position for TextWatcherWrapper.onTextChanged, which unboxes it as
            // an int index.
            holder.etContent.setTag(position);
            TextWatcherWrapper watcherWrapper = new TextWatcherWrapper(holder.etContent);
            watcherWrappers.add(watcherWrapper);
            holder.etContent.addTextChangedListener(watcherWrapper);
            holder.watcher = watcherWrapper;
            // 删除
            final int pos = position;
            holder.itemRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one entry, getItemCount is 2, so removing position 0 is refused and the
                    // list keeps its single entry.
                    if (pos == 0 && getItemCount() <= MIN_LINE) {
                        return;
                    }
                    // All watchers are detached first, because the remove shifts later entries
                    // down and every tag would point one slot too far; notifyDataSetChanged then
                    // rebinds the rows with fresh watchers.
                    clearTextWatcher();
                    getData().remove(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 清除所有的TextChangeListener
     */
    private void clearTextWatcher() {
        for (int i = 0; i < watcherWrappers.size(); i++) {
            watcherWrappers.get(i).remove();
        }
        watcherWrappers.clear();
    }

    /**
     * Switches a row between add mode and edit mode: the direct child with id rl_add_item gets one
     * visibility, and every other child gets the opposite one.
     */
    private void showAddView(ViewGroup viewGroup, boolean isShow) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == R.id.rl_add_item) {
                child.setVisibility(isShow ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add button while below MAX_LINE, then raises the total to MIN_LINE.
        // For example, 3 entries give 4 rows, 8 give 8 rows, and 0 give 2 rows.
        int count = super.getItemCount();
        if (count >= MAX_LINE) {
            count = MAX_LINE;
        } else {
            count++;
        }
        return Math.max(count, MIN_LINE);
    }

    @Override
    public String getItem(int position) {
        // Positions past the data, such as the add row or the padding row when the list is empty,
        // return null instead of throwing; setText then shows an empty field.
        if (position >= getData().size()) {
            return null;
        } else {
            return super.getItem(position);
        }
    }

    private boolean isAddButton(int position) {
        // The add button is the last row, and only while the list is below MAX_LINE.
        return getData().size() < MAX_LINE && position == getItemCount() - 1;
    }

    class VH extends RecyclerView.ViewHolder {
        RelativeLayout container;
        View itemAdd;
        View itemRemove;
        EditText etContent;
        /**
         * The watcher attached at the last bind, removed on rebind so a recycled row does not keep
         * writing into its old slot.
         */
        TextWatcherWrapper watcher;

        public VH(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_take_photo_cover_text_container);
            itemAdd = itemView.findViewById(R.id.rl_add_item);
            itemRemove = itemView.findViewById(R.id.rl_remove_item);
            etContent = (EditText) itemView.findViewById(R.id.tv_content);
        }
    }

    class AddVH extends RecyclerView.ViewHolder {

        public AddVH(View itemView) {
            super(itemView);
        }
    }

    private class TextWatcherWrapper implements TextWatcher {
        private EditText editText;

        public TextWatcherWrapper(EditText editText) {
            this.editText = editText;
        }

        /**
         * 移除当监听
         */
        public void remove() {
            editText.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int position = (int) editText.getTag();
            // Replaces the whole entry at the tagged index with the field's current text on every
            // change.
            getData().set(position, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
