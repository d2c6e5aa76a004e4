/*
 * Checks whether a string has the shape of an 11-digit mobile number. Cheap length and first-digit
 * checks run before the regular expression, and null, empty or non-matching input gives false.
 */
package com.selvetec.zbk.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {

    private RegularUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * 验证手机号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isMobile(final String phoneNumber) {
        boolean isMobile = false;

        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {

            // Any length other than 11 is rejected before the pattern is compiled.
            if (phoneNumber.length() != 11) {
                return isMobile;
            }

            if (!phoneNumber.startsWith("1")) {
                return isMobile;
            }

            try {
                // Accepts the prefixes 130–139, 150–159, 180–189, 147, 170, 176, 177 and 178, each
                // followed by exactly 8 digits. For example, "13800000000" matches, while
                // "16000000000" and "17100000000" do not.
                String MOBLIE_PHONE_PATTERN = "^((13[0-9])|(15[0-9])|(18[0-9])|(14[7])|(17[0678]))\\d{8}$";
                Pattern p = Pattern.compile(MOBLIE_PHONE_PATTERN);
                Matcher m = p.matcher(phoneNumber);
                // matches requires the whole string to fit the pattern, not just a part of it.
                isMobile = m.matches();
            } catch (Exception e) {
            }
        }
        return isMobile;
    }


}
