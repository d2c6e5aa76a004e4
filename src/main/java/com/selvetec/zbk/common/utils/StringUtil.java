/*
 * Static string helpers. They check phone numbers through RegularUtil and mask their middle
 * digits. They also test emptiness for lists, EditText and other objects, split comma lists, build
 * random digit strings, pad category ids, insert text, and keep a search history. The history is a
 * single string in the default SPUtil instance under AppConst.HISTORY_SEARCH_KEY.
 */
package com.selvetec.zbk.common.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.selvetec.zbk.app.AppConst;

/**
 * 字符串管理，提供一些常用的字符串方面的拼接方法等
 */
public class StringUtil {

    private StringUtil() {
        // Throws from the only constructor, so even reflection cannot create an instance.
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * 判断是否是手机号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // The result depends wholly on RegularUtil.isMobile.
        return RegularUtil.isMobile(phoneNumber);
    }



    /**
     * 格式化手机号
     */
    public static String formatPhoneNum(String phoneNum) {

        // Null and "" both give "".
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = "";
        } else {
            if (isPhoneNumber(phoneNum)) {
                // Masks the middle four digits, e.g. "13812345678" → "138****5678". Input that
                // RegularUtil.isMobile rejects is returned unchanged.
                phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            }
        }

        return phoneNum;
    }

    /**
     * 判断是否为空
     *
     * @param obj
     * @return
     */
    public static boolean isEmpty(Object obj) {
        // A List counts only by size, so a list of blank strings is not empty. An EditText is
        // empty when its text is only whitespace. Anything else, including null, goes through the
        // last branch: "  " is empty, while 0 and new String[0] are not, since their toString() is
        // non-blank.
        boolean flag = false;
        if (obj instanceof List) {
            if (((List) obj).size() == 0)
                flag = true;
        } else if (obj instanceof EditText) {
            String mStr = ((EditText) obj).getText().toString();
            if (obj == null || mStr.trim().length() <= 0 || mStr.equals("")) {
                flag = true;
            }

        } else {
            if (obj == null || obj.toString().trim().length() <= 0 || obj.toString().equals("")) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 将以逗号分隔的字符串转换为字符串数组
     *
     * @param msg
     * @return
     */
    public static String[] convertStrToArray(String msg) {
        String[] strArray = null;
        // Whitespace-only input such as " " also gives an empty array.
        if (isEmpty(msg)) {
            strArray = new String[0];
        } else {
            try {
                // split drops trailing empty pieces: "a,,b," gives ["a", "", "b"].
                strArray = msg.split(",");
            } catch (Exception e) {
                e.printStackTrace();
                strArray = new String[0];
            }
        }
        return strArray;
    }

    /**
     * 生成指定长度的随机数字字符串
     *
     * @param len 字符串长度
     */
    public static String getRandomNumStr(int len) {
        String result;
        // Negative lengths give "". A length of 0 also gives "", through the empty loop.
        if (len < 0) {
            result = "";
        } else {
            String str = "0123456789";
            Random random = new Random();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < len; i++) {
                // Each position takes one of the ten digits from java.util.Random, so a leading
                // '0' is possible.
                int num = random.nextInt(str.length());
                buf.append(str.charAt(num));
            }
            result = buf.toString();
        }
        return result;
    }

    /**
     * @param data 获取分类id 不足两位 补全0
     */
    public static String getCategory(String data) {
        if (TextUtils.isEmpty(data)) {
            data = "";
        } else {
            if (data != null) {
                // Only one-character ids are padded. "5" becomes "05", while "12" and "123" stay
                // as they are.
                if (data.length() == 1) {
                    data = "0" + data;
                }
            }

        }
        return data;
    }

    /**
     * 在指定位置添加指定字符串，并返回新的字符串
     *
     * @param src      源字符串
     * @param insertor 要插入的字符串
     * @param index    要插入的位置
     * @return 返回插入完成后新的字符串
     */
    public static String insertStringInPosition(String src, String insertor, int index) {
        StringBuffer stringBuffer = new StringBuffer(src);
        // The insert position must be between 0 and src.length(), or StringBuffer throws
        // StringIndexOutOfBoundsException.
        return stringBuffer.insert(index, insertor).toString();
    }



    public static void saveSearchText(String searchText) {
        // History is one "#"-joined string, newest first: saving "a" then "b" gives "b#a". A term
        // already in it is skipped.
        String historySearchText = (String) SPUtil.getInstance().get(AppConst.HISTORY_SEARCH_KEY, "");
        // With empty history, "".split("#") is [""]. So saving "" then matches that entry and
        // stores nothing.
        if (!Arrays.asList(historySearchText.split("#")).contains(searchText)) {
            if (TextUtils.isEmpty(historySearchText)) {
                SPUtil.getInstance().putString(AppConst.HISTORY_SEARCH_KEY, searchText);
            } else {
                SPUtil.getInstance().putString(AppConst.HISTORY_SEARCH_KEY, searchText + "#" + historySearchText);
            }
        }
    }

    public static void main(String[] args) {
        // Prints the array's identity text and a length of 0 for "".
        String[] split = convertStrToArray( "");
        System.out.println(split.toString());
        System.out.println(split.length);
    }

}
