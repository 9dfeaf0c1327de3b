/*
 * Binds one law-and-regulation question row: the question as a title, the answer rendered from
 * HTML, a browse count and an adopt count. A null item leaves every view as it was. An empty
 * question or answer clears that view, so a reused row shows no text from the previous item.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.LawBean;

/**
 * 法律法规
 */

public class LawHolder extends RecyclerItemHolder<LawBean> {
    private TextView questionTitle, readCount, useCount, questionDes;

    public LawHolder(View itemView) {
        super(itemView);
        questionTitle = itemView.findViewById(R.id.question_title_tv);
        questionDes = itemView.findViewById(R.id.question_des_tv);
        readCount = itemView.findViewById(R.id.read_n);
        useCount = itemView.findViewById(R.id.use_tv);
    }

    @Override
    public void bindData(Activity context, LawBean item, int position) {
        super.bindData(context, item, position);
        if(item != null){
            // Adopt count 5 shows as " (5)有用".
            useCount.setText(" (" + item.getAdoptNum() + ")" + "有用");
            readCount.setText(item.getBrowseNum() + "阅读");
            if(!TextUtils.isEmpty(item.getQuestion())){
                questionTitle.setText(item.getQuestion());
            } else {
                questionTitle.setText("");
            }
            if(!TextUtils.isEmpty(item.getAnswer())){
                // The answer is parsed as HTML markup, so tags are rendered as styling and not
                // shown as literal text.
                questionDes.setText(Html.fromHtml(item.getAnswer()));
            } else {
                questionDes.setText("");
            }
        }
    }
}
