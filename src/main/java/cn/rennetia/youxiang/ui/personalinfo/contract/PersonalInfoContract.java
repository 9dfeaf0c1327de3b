/*
 * Defines the personal-info editing screen. The presenter owns the network requests, the pickers
 * and the camera file; the view shows the form fields and hands them back. When saving, the
 * presenter reads nickname, gender, birthday and ID card from the view, and after loading it
 * writes them into the view. The city is held as a code inside the presenter but shown as a name
 * in the view. The time picker is built by the presenter and handed to the view, while the gender
 * and avatar dialogs are left to the view to create.
 */
package cn.rennetia.youxiang.ui.personalinfo.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;

public interface PersonalInfoContract {
    /**
     * In the implementation, every method that touches the view first checks canProceed.
     * getTempFile returns the file from the last takePhoto and is null before the first one.
     */
    interface PersonalInfoPresenter extends Validatable {
        /**
         * 弹出性别选择框
         */
        void showGenderDialog();

        /**
         * 设置性别
         */
        void setGender(String gender);

        /**
         * 弹出时间选择器
         */
        void showTimePicker();

        /**
         * 显示头像选择
         */
        void showAvatarDialog();

        /**
         * 选择城市
         */
        void openCityList(String path);

        /**
         * 从相册选择
         */
        void pickFromGallery();

        /**
         * 设置城市编码
         */
        void setCityCode(String cityCode);

        /**
         * 修改个人信息
         */
        void saveUserInfo();

        /**
         * 查询个人信息
         */
        void loadUserInfo();

        /**
         * 从相机获取
         */
        void takePhoto();

        /**
         * 获取临时文件
         *
         * @return
         */
        File getTempFile();

        /**
         * 开启图片上传
         */
        void uploadHeadPortrait(String iconPath);
    }

    /**
     * getGender returns the displayed label, which the presenter compares with the localized male
     * string to choose the sex code.
     */
    interface PersonalInfoView extends BaseView<PersonalInfoPresenter> {
        /**
         * 弹出性别选择框
         */
        void showGenderDialog();

        /**
         * 展示时间选择器
         */
        void showTimePicker(TimePickerView picker);

        /**
         * 显示头像选择
         */
        void showAvatarDialog();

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

        /**
         * 获取昵称
         *
         * @return
         */
        String getNickName();

        /**
         * 设置身份证号
         *
         * @param idCard
         */
        void setIdCard(String idCard);

        /**
         * 设置昵称
         *
         * @param nickName
         */
        void setNickName(String nickName);

        /**
         * 获取性别
         *
         * @return
         */
        String getGender();

        /**
         * 设置城市名称
         */
        void setCityName(String cityName);

        /**
         * 设置头像
         *
         * @param value
         */
        void setHeadPortrait(String value);

        /**
         * 获取身份证号
         *
         * @return
         */
        String getIdCard();

        /**
         * 获取出生日期
         *
         * @return
         */
        String getBirthday();

        /**
         * 关闭编辑页
         */
        void closePage();

    }
}
