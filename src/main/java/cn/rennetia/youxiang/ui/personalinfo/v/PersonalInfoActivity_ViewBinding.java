/*
 * Connects the profile activity to its layout: each view is looked up by id in the given root and
 * stored in the activity's fields. Six views also get click listeners that all route to
 * onViewClicked, which tells them apart by view id. The clickable views are also kept in fields
 * here so that unbind can detach their listeners. unbind then clears every field and allows only
 * one call.
 */
package cn.rennetia.youxiang.ui.personalinfo.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    protected T target;

    /**
     * These six clickable views are kept only so that unbind can remove their listeners.
     */
    private View headerView;
    private View genderView;
    private View birthdayView;
    private View cityView;
    private View saveView;
    private View idNoView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups fail with the quoted description if the id is absent or the view
        // has the wrong type, so the layout must contain every id used here.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgHeader'", CircularImage.class);
        headerView = Utils.findRequiredView(source, R.id.llayout_header, "field 'llayoutHeader' and method 'onViewClicked'");
        target.llayoutHeader = Utils.castView(headerView, R.id.llayout_header, "field 'llayoutHeader'", LinearLayout.class);
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap triggers
        // onViewClicked only once.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", TextView.class);
        genderView = Utils.findRequiredView(source, R.id.llayout_gender, "field 'llayoutGender' and method 'onViewClicked'");
        target.llayoutGender = Utils.castView(genderView, R.id.llayout_gender, "field 'llayoutGender'", LinearLayout.class);
        genderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
        birthdayView = Utils.findRequiredView(source, R.id.llayout_birthday, "field 'llayoutBirthday' and method 'onViewClicked'");
        target.llayoutBirthday = Utils.castView(birthdayView, R.id.llayout_birthday, "field 'llayoutBirthday'", LinearLayout.class);
        birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
        cityView = Utils.findRequiredView(source, R.id.llayout_user_city, "field 'llayoutUserCity' and method 'onViewClicked'");
        target.llayoutUserCity = Utils.castView(cityView, R.id.llayout_user_city, "field 'llayoutUserCity'", LinearLayout.class);
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button is found, cast and wired in the same way as the rows, so a tap saves
        // through onViewClicked.
        saveView = Utils.findRequiredView(source, R.id.btn_user_save, "field 'btnUserSave' and method 'onViewClicked'");
        target.btnUserSave = Utils.castView(saveView, R.id.btn_user_save, "field 'btnUserSave'", Button.class);
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtInputIdNum = Utils.findRequiredViewAsType(source, R.id.edt_input_id_num, "field 'edtInputIdNum'", EditText.class);
        idNoView = Utils.findRequiredView(source, R.id.llayout_id_no, "field 'llayoutIdNo' and method 'onViewClicked'");
        target.llayoutIdNo = Utils.castView(idNoView, R.id.llayout_id_no, "field 'llayoutIdNo'", LinearLayout.class);
        // This listener also routes to onViewClicked, but that method has no case for the
        // ID-number row.
        idNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of failing later on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgHeader = null;
        target.llayoutHeader = null;
        target.edtUserName = null;
        target.tvUserGender = null;
        target.llayoutGender = null;
        target.tvUserBirthday = null;
        target.llayoutBirthday = null;
        target.tvUserCity = null;
        target.llayoutUserCity = null;
        target.btnUserSave = null;
        target.edtInputIdNum = null;
        target.llayoutIdNo = null;

        // Listeners are detached before the views are dropped so that no click can reach the
        // activity after unbinding.
        headerView.setOnClickListener(null);
        headerView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        idNoView.setOnClickListener(null);
        idNoView = null;

        this.target = null;
    }
}
