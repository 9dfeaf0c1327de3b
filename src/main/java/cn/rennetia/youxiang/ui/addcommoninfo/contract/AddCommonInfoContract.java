/*
 * Declares the two halves of the add-common-info screen. The view exposes the form fields, setters
 * for gender and birthday, display of the date picker and gender dialog, and closing. The
 * presenter reacts to gender and birthday clicks and submits the form.
 */
package cn.rennetia.youxiang.ui.addcommoninfo.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import com.bigkoo.pickerview.view.TimePickerView;

public interface AddCommonInfoContract {
    interface AddCommonInfoView extends BaseView<AddCommonInfoPresenter> {
        void showPicker(TimePickerView pvTime);

        void showGenderDialog();

        /**
         * 设置性别
         *
         * @param gender
         */
        void setGender(String gender);

        /**
         * 设置出生日期
         *
         * @param birthday
         */
        void setBirthday(String birthday);

        String getMobile();

        String getBirthday();

        String getGender();

        String getIdCard();

        String getUserName();

        void finishView();
    }

    interface AddCommonInfoPresenter extends Validatable {
        void onGenderClicked();

        void selectGender(String gender);

        void onSelectBirthday();

        /**
         * mode and id decide whether an existing record is edited or a new one is added.
         */
        void submit(String mode, String id);
    }
}
