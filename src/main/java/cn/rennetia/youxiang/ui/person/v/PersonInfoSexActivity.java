/*
 * Lets the user choose one of three gender values and returns it to the caller. The incoming value
 * highlights its row; tapping a row highlights it, stores its value and closes the screen at once
 * with RESULT_OK and the value under the key sex.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;

public class PersonInfoSexActivity extends BaseActivity {
    /**
     * Carries the key sex, the same key PersonInfoActivity puts in its intent, and holds the
     * current selection.
     */
    @BindData("sex")
    int sex;
    @BindView(R.id.rb_person_sex_male)
    TextView tvMale;
    @BindView(R.id.rb_person_sex_female)
    TextView tvFemale;
    @BindView(R.id.rb_person_sex_secret)
    TextView tvSecret;

    @Override
    public int contentView() {
        return R.layout.activity_person_info_sex;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_info_gender_title);
        showBackNavigation();
        int textColorSelected = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        setChange(sex);
    }
    /**
     * Maps 1, 0 and 2 to the male, female and secret rows as their ids name them, marking one and
     * clearing the others; any other value, such as -1, leaves the backgrounds untouched.
     */
    private void setChange(int sex) {
        this.sex = sex;
        if (sex == 1) {
            tvMale.setBackgroundResource(R.mipmap.ic_shop_filter_condition_click);
            tvFemale.setBackground(null);
            tvSecret.setBackground(null);
        } else if (sex == 0) {
            tvMale.setBackground(null);
            tvFemale.setBackgroundResource(R.mipmap.ic_shop_filter_condition_click);
            tvSecret.setBackground(null);
        } else if (sex == 2) {
            tvMale.setBackground(null);
            tvFemale.setBackground(null);
            tvSecret.setBackgroundResource(R.mipmap.ic_shop_filter_condition_click);
        }
    }
    @OnClick({R.id.rl_person_sex_male, R.id.rl_person_sex_female, R.id.rl_person_sex_secret})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_person_sex_male:
                setChange(1);
                break;
            case R.id.rl_person_sex_female:
                setChange(0);
                break;
            case R.id.rl_person_sex_secret:
                setChange(2);
                break;
        }
        // A result is returned even if the same value was tapped again; the caller compares it
        // with its cached value before saving.
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
