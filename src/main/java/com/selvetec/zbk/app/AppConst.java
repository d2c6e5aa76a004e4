/*
 * Holds app-wide constants: the int codes TO_MAIN and TO_LOGIN, the WeChat app id, a success
 * message, countdown timing, and keys for passing search, product and phone-change data between
 * screens. Nested groups hold key names for user, invite-code and password-recovery values. The
 * countdown constants give 1 * 60 * 1000 = 60000 ms total in steps of 2 * 1000 = 2000 ms, which is
 * 30 steps.
 */
package com.selvetec.zbk.app;

public class AppConst {

    /**
     * 返回首页
     */
    public static final int TO_MAIN = 100;
    /**
     * 返回到登录页面
     */
    public static final int TO_LOGIN = 101;

    /**
     * 微信appid
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * 修改密码成功
     */
    public static final String MODIFY_PASSOWRD_SUCCESS = "密码修改成功！";

    /**
     * 倒计时总时长（毫秒）
     */
    public static final int MILLIS_IN_FUTURE = 1 * 60 * 1000;

    /**
     * 时间间隔（毫秒）
     */
    public static final int DURATION_MILLIS = 2 * 1000;

    /**
     * 按照日期搜索
     */
    public static final String MARKET_SEARCH_DATE_KEY = "market_search_date_key";

    /**
     * 搜索，根据搜索框文字搜索
     */
    public static final String MARKET_SEARCH_TEXT_KEY = "market_search_text_key";

    /**
     * 商品id
     */
    public static final String PRODUCT_ID_KEY = "product_id_key";

    /**
     * 商品标题
     */
    public static final String PRODUCT_TITLE_KEY = "product_title_key";

    /**
     * 变更手机号码数据
     */
    public static final String CHANGE_PHONE_KEY = "change_phone_key";
    /**
     * Paired with CHANGE_PHONE_KEY; the two strings must stay different so they act as separate
     * keys.
     */
    public static final String CHANGE_PHONE_VALUE = "change_phone_value";

    /**
     * 本地搜索历史记录
     */
    public static final String HISTORY_SEARCH_KEY = "history_search_key";

    /**
     * 用户信息
     */
    public static final class User {

        public static final String USERID = "userId";//用户id

        public static final String USERTOKEN = "userToken";//用户token

        public static final String USERNAME = "userName";//用户name

        public static final String USERDISCOUNT = "userDiscount";//用户折扣

        public static final String USERGROUP = "userGroup";//用户组

        public static final String SEERETAILPRICE = "seeRetailPrice";//是否显示零售价
    }

    /**
     * 邀请码信息
     */
    public static final class InviteCode {

        public static final String INVITECODEID = "inviteCodeId";//邀请码id

        /**
         * Its value, "inviteUserId", differs from User.USERID's "userId", so the two ids never
         * share a key.
         */
        public static final String USERID = "inviteUserId";//用户id
    }

    /**
     * 找回密码
     */
    public static final class ForgetPasswordNext {

        /**
         * These key strings are distinct from the User and InviteCode keys, so values stored under
         * them do not overwrite each other.
         */
        public static final String FNAME = "fName";

        public static final String FID = "fId";

        public static final String FMOBILE = "fMobile";
    }
}
