/*
 * Static accessors over the SPUtil preference store for the logged-in user, an invite code and
 * forgot-password values. Every value is stored as a string. saveUser, saveInviteCode and
 * saveForgetPasswordNext each write a group of keys, the getters read them back with an
 * empty-string default, and the clear methods remove the same groups. getUserDiscount and
 * getUserSeeRetailPrice parse their strings on each read, and getDiscountPrice builds on the
 * discount.
 */
package com.selvetec.zbk.module.cache;

import android.text.TextUtils;

import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.SPUtil;

import java.math.BigDecimal;

public class UserCache {

    public static String getUserID() {
        return (String) SPUtil.getInstance().get(AppConst.User.USERID, "");
    }

    public static String getUserName() {
        return (String) SPUtil.getInstance().get(AppConst.User.USERNAME, "");
    }

    public static String getUserGroup() {
        return (String) SPUtil.getInstance().get(AppConst.User.USERGROUP, "");
    }

    public static String getUserToken() {
        return (String) SPUtil.getInstance().get(AppConst.User.USERTOKEN, "");
    }

    /**
     * A missing, empty or unparsable value gives 0.0f; for example "0.85" gives 0.85f and "abc"
     * gives 0.0f.
     */
    public static float getUserDiscount() {
        float res = 0.0f;
        String st = (String) SPUtil.getInstance().get(AppConst.User.USERDISCOUNT, "");
        if (!TextUtils.isEmpty(st)){
            try {
                res = Float.parseFloat(st);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * The price times the user discount, worked out in decimal and truncated to an int. For
     * example, 199.9 × 0.85 = 169.915 gives 169.
     */
    public static int getDiscountPrice(float price) {
        // String.valueOf gives the float's short decimal text, so 0.85f enters as exactly 0.85 and
        // not as its binary approximation. With no stored discount the factor is 0, so every price
        // comes out as 0.
        return new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(getUserDiscount()))).intValue();
    }

    /**
     * True only when the stored text is "true" in any letter case; "1", "yes", empty or missing
     * all give false.
     */
    public static boolean getUserSeeRetailPrice() {
        boolean res = false;
        String st = (String) SPUtil.getInstance().get(AppConst.User.SEERETAILPRICE, "");
        if (!TextUtils.isEmpty(st)){
            try {
                res = Boolean.parseBoolean(st);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * The discount and the see-retail-price flag arrive as text and are parsed only by their
     * getters, so they must be in a form that Float.parseFloat and Boolean.parseBoolean accept.
     */
    public static void saveUser(String userId,String userName,String userGroup,String userDiscount, String seeRetailPrice, String token) {
        SPUtil.getInstance().putString(AppConst.User.USERID, userId);
        SPUtil.getInstance().putString(AppConst.User.USERNAME, userName);
        SPUtil.getInstance().putString(AppConst.User.USERGROUP, userGroup);
        SPUtil.getInstance().putString(AppConst.User.USERDISCOUNT, userDiscount);
        SPUtil.getInstance().putString(AppConst.User.SEERETAILPRICE, seeRetailPrice);
        SPUtil.getInstance().putString(AppConst.User.USERTOKEN, token);
    }

    /**
     * Removes exactly the six keys that saveUser writes; invite code and forgot-password values
     * stay.
     */
    public static void clearUser(){
        SPUtil.getInstance().remove(AppConst.User.USERID);
        SPUtil.getInstance().remove(AppConst.User.USERNAME);
        SPUtil.getInstance().remove(AppConst.User.USERGROUP);
        SPUtil.getInstance().remove(AppConst.User.USERDISCOUNT);
        SPUtil.getInstance().remove(AppConst.User.SEERETAILPRICE);
        SPUtil.getInstance().remove(AppConst.User.USERTOKEN);
    }

    /**
     * Both values are written together and cleared together by clearInviteCode.
     */
    public static void saveInviteCode(String inviteUserId,String inviteCodeId){
        SPUtil.getInstance().putString(AppConst.InviteCode.USERID, inviteUserId);
        SPUtil.getInstance().putString(AppConst.InviteCode.INVITECODEID, inviteCodeId);
    }

    public static String getInviteCodeUserId(){
        return (String) SPUtil.getInstance().get(AppConst.InviteCode.USERID, "");
    }

    public static String getInviteCode(){
        return (String) SPUtil.getInstance().get(AppConst.InviteCode.INVITECODEID, "");
    }

    public static void clearInviteCode(){
        SPUtil.getInstance().remove(AppConst.InviteCode.USERID);
        SPUtil.getInstance().remove(AppConst.InviteCode.INVITECODEID);
    }

    /**
     * These stay stored until clearForgetPasswordNext or clearAll removes them.
     */
    public static void saveForgetPasswordNext(String fId,String fName,String fMobile){
        SPUtil.getInstance().putString(AppConst.ForgetPasswordNext.FID, fId);
        SPUtil.getInstance().putString(AppConst.ForgetPasswordNext.FNAME, fName);
        SPUtil.getInstance().putString(AppConst.ForgetPasswordNext.FMOBILE, fMobile);
    }

    public static String getForgetPasswordNextFID(){
        return (String) SPUtil.getInstance().get(AppConst.ForgetPasswordNext.FID, "");
    }

    public static String getForgetPasswordNextFName(){
        return (String) SPUtil.getInstance().get(AppConst.ForgetPasswordNext.FNAME, "");
    }

    public static String getForgetPasswordNextFMobile(){
        return (String) SPUtil.getInstance().get(AppConst.ForgetPasswordNext.FMOBILE, "");
    }

    public static void clearForgetPasswordNext(){
        SPUtil.getInstance().remove(AppConst.ForgetPasswordNext.FID);
        SPUtil.getInstance().remove(AppConst.ForgetPasswordNext.FNAME);
        SPUtil.getInstance().remove(AppConst.ForgetPasswordNext.FMOBILE);
    }

    /**
     * 清除搜索历史、邀请码和找回密码信息
     */
    public static void clearAll() {
        // Leaves the user login keys in place; call clearUser to remove those.
        SPUtil.getInstance().remove(AppConst.HISTORY_SEARCH_KEY);
        clearInviteCode();
        clearForgetPasswordNext();
    }

}
