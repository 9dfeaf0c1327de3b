/*
 * Binds the message list. Each row shows a title and content, registers child clicks on its delete
 * area and swipe container, and marks unread messages with a tip view.
 */
package cn.rennetia.youxiang.adapter;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.model.bean.MsgListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.Result, BaseViewHolder> {

    public MsgListAdapter(int layoutResId, List<MsgListBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.Result item) {
        bindMsg(helper, item);
    }

    protected void bindMsg(BaseViewHolder helper, MsgListBean.Result item) {

        helper.setText(R.id.tv_msg_title, item.title)
                .setText(R.id.tv_msg_content, item.content)
                .addOnClickListener(R.id.llayout_delete)
                .addOnClickListener(R.id.swipe_view);
        // hasRead is parsed as an integer: 0 shows the unread tip and any other number hides it. A
        // null or blank value hides the tip without parsing, while non-numeric text makes parseInt
        // throw.
        if (StringUtils.isNotBlank(item.hasRead)) {
            helper.setVisible(R.id.view_msg_tip, Integer.parseInt(item.hasRead) == 0);

        } else {
            helper.setVisible(R.id.view_msg_tip, false);
        }
    }
}
