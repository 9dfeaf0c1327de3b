/*
 * Shows one inbox message and marks it as read. The message, mode and list position are BindData
 * fields keyed by the ARG_ constants. In list mode, the passed message is shown directly. In push
 * mode, the presenter fetches the content by push message id and returns it through
 * getContentDetailSuccess. When the user is logged in and an id is available, the presenter marks
 * the message read, and markReadSuccess returns RESULT_OK with the list position for the caller.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.InboxDetailContract;
import cn.rennetia.youxiang.ui.person.bean.Inbox;
import cn.rennetia.youxiang.ui.person.p.InboxDetailPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ProgressDialog;

public class InboxDetailActivity extends BaseActivity implements InboxDetailContract.V {

    public static final String ARG_INBOX = "arg_inbox";
    public static final String ARG_TYPE = "arg_type";
    public static final String ARG_POSITION = "arg_position";

    public static final int TYPE_LIST = 0;
    public static final int TYPE_PUSH = 1;

    @BindView(R.id.tv_person_inbox_title)
    TextView tvTitle;
    @BindView(R.id.tv_person_inbox_content)
    TextView tvContent;
    @BindView(R.id.tv_person_inbox_date)
    TextView tvDate;

    @BindData(ARG_INBOX)
    public Inbox inbox;
    @BindData(ARG_TYPE)
    public int type;
    @BindData(ARG_POSITION)
    public int position = -1;

    private ProgressDialog mProgressDialog;
    private InboxDetailPresenter mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if a message was supplied, so it can be null here.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public int contentView() {
        return R.layout.activity_inbox_detail;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        if (inbox != null) {
            mPresenter = new InboxDetailPresenter(this);
            String id = null;
            // Push messages are marked read by member message id, list messages by inbox id. Any
            // other type shows nothing and leaves id null, so nothing is marked read.
            if (type == TYPE_PUSH) {
                id = inbox.getMemberMsgId();
                mPresenter.getContentDetail(inbox.getPushMsgId());
            } else if (type == TYPE_LIST) {
                id = inbox.getId();
                setDataToView(inbox);
            }
            if (AccountManager.isLogin() && !TextUtils.isEmpty(id)) {
                mPresenter.markRead(AccountManager.getUid(), AccountManager.getToken(), id);
            }
        }
    }

    private void setDataToView(Inbox inbox) {
        tvTitle.setText(inbox.getTitle());
        tvContent.setText(inbox.getContent());
        tvDate.setText(inbox.getDate());
    }

    @Override
    public void markReadSuccess() {
        Intent intent = null;
        if (position != -1) {
            intent = new Intent();
            // The caller reads the "data" extra to learn which row was read.
            intent.putExtra("data", position);
        }
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void getContentDetailSuccess(Inbox data) {
        setDataToView(data);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The returned dialog is stored so the next call dismisses the same instance.
        mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
    }
}
