/*
 * Shows one string item in a single text view, and bindData sets that text directly from the item.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;

public class LetterHolder extends RecyclerItemHolder<String> {
    private TextView letterText;

    public LetterHolder(View itemView) {
        super(itemView);
        letterText = itemView.findViewById(R.id.letter_list_tv);
    }

    @Override
    public void bindData(Activity context, String item, int position) {
        super.bindData(context, item, position);
        letterText.setText(item);
    }
}
