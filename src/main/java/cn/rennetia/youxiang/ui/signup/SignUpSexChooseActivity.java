/*
 * Lets the user pick a gender from two options and returns the choice. The incoming "sex" value
 * marks the starting choice: 0 selects the woman row and 1 the man row. A tap on either row
 * records the choice and finishes at once with RESULT_OK and the value under "sex".
 */
package cn.rennetia.youxiang.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;

public class SignUpSexChooseActivity extends BaseActivity{

	public static final int SIGN_UP_SEX = 30;

	@BindData("sex")
	int sex;

    @BindView(R.id.signup_sex_woman_check_tv)
    TextView tvWoMan;
    @BindView(R.id.signup_sex_mancheck_tv)
    TextView tvMan;
	@Override
	public int contentView() {
		return R.layout.activity_sign_up_sex_choose;
	}

	@Override
	public void initial(Bundle instanceBundle) {
		toolbar.setCenterTitle(R.string.person_info_gender_title);
        showBackNavigation();

        setChange(sex);
	}

    /**
     * Only 0 and 1 change the highlight. Any other value is stored in sex but leaves both
     * backgrounds as the layout set them.
     */
    private void setChange(int sex) {
        this.sex = sex;
        if(sex == 0) {
            tvWoMan.setBackgroundResource(R.mipmap.ic_shop_filter_condition_click);
            tvMan.setBackground(null);
        } else if(sex == 1) {
            tvMan.setBackgroundResource(R.mipmap.ic_shop_filter_condition_click);
            tvWoMan.setBackground(null);
        }
    }

    @OnClick({R.id.signup_sex_womancheck_rl,R.id.signup_sex_mancheck_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signup_sex_womancheck_rl:
                setChange(0);
                break;
            case R.id.signup_sex_mancheck_rl:
                setChange(1);
                break;
        }
        // The result is sent for any click routed here, so a tap on the row that is already
        // selected still returns its value.
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        setResult(BaseActivity.RESULT_OK, intent);
        finish();
	}
}
