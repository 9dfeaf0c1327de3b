/*
 * Binds a user's saved contacts with name, mobile number and ID number. The user's own entry shows
 * a self tag and hides its delete icon. When the list is opened with source "ticket_jump", each
 * row also shows a select icon whose taps go through the base adapter's child click mechanism.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserContactInfoListAdapter extends BaseQuickAdapter<CommonUserInfoBean.Result, BaseViewHolder> {
    /**
     * Must not be null, since bindContact calls equals on it.
     */
    private String source;

    public UserContactInfoListAdapter(int layoutResId, @Nullable List<CommonUserInfoBean.Result> data, String source) {
        super(layoutResId, data);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonUserInfoBean.Result item) {
        bindContact(helper, item);
    }

    protected void bindContact(BaseViewHolder helper, CommonUserInfoBean.Result item) {
        helper.setText(R.id.tv_user_name, item.firstname);
        helper.setText(R.id.tv_mobile, item.mobilePhone);
        helper.setText(R.id.tv_id_no, item.idCard);

        // Only the exact value "1" marks the user's own entry. Any other value, null or blank,
        // shows the delete icon instead.
        if (StringUtils.isNotBlank(item.isSelf) && TextUtils.equals("1", item.isSelf)) {
            helper.setVisible(R.id.tv_is_oneself, true);
            helper.setVisible(R.id.img_delete, false);
        } else {
            helper.setVisible(R.id.tv_is_oneself, false);
            helper.setVisible(R.id.img_delete, true);
        }
        helper.addOnClickListener(R.id.img_delete)
                .addOnClickListener(R.id.img_edit);
        // Both branches set visibility, so a recycled row never keeps the other mode's icon. Only
        // this branch registers the select click.
        if(source.equals("ticket_jump")){//门票，跳转过来的人 用作选择
            helper.getView(R.id.select_img).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.select_img);
        }else{
            helper.getView(R.id.select_img).setVisibility(View.GONE);
        }
    }
}
