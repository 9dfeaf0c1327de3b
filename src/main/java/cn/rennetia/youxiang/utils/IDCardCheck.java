/*
 * Validates an 18-character resident ID number in four steps: the format, a two-digit region
 * prefix between 11 and 91, a real birth date from 1900 up to today, and a final check character
 * computed from weighted digits.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验：地区码、出生日期和 GB 11643 校验位.
 */
public class IDCardCheck {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public IDCardCheck(Context context) {
    }

    public boolean isIDCode(String id) {
        if (id == null) {
            return false;
        }
        // Trimming and uppercasing first lets a lowercase final x pass the pattern below.
        id = id.trim().toUpperCase(Locale.US);
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int province = Integer.parseInt(id.substring(0, 2));
        if (province < 11 || province > 91) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // over into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // A birthday of today is allowed. The year is checked separately, so a parseable date
            // like 18991231 still fails.
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        // The pattern guarantees the first 17 characters are digits, so each term is 0 to 9 times
        // its weight.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 211 gives 211 % 11 = 2, and index 2 is X, so the last
        // character must be X. The weights add to 100, so the sum is at most 900.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
