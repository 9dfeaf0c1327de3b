/*
 * Validates email addresses with one precompiled pattern.
 */
package cn.rennetia.youxiang.utils;

import java.util.regex.Pattern;

/**
 * 邮箱格式校验.
 */
public class CheckMobileAndEmail {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
