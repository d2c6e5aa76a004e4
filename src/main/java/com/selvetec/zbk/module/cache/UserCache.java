package com.selvetec.zbk.module.cache;

import android.text.TextUtils;

import com.selvetec.zbk.common.utils.SPUtil;

/**
 * Every value is stored as a String. Getters return "" when the key is absent and throw
 * ClassCastException if the stored value is not a String.
 */
public class UserCache {

    public static String getUserID() {
        return (String) SPUtil.getInstance().get("userId", "");
    }

    public static String getUserName() {
        return (String) SPUtil.getInstance().get("userName", "");
    }

    public static String getUserGroup() {
        return (String) SPUtil.getInstance().get("userGroup", "");
    }

    public static String getUserToken() {
        return (String) SPUtil.getInstance().get("userToken", "");
    }

    /**
     * An absent or unparseable value gives 0.0f. For example, "0.85" gives 0.85f and "abc" gives
     * 0.0f.
     */
    public static float getUserDiscount() {
        float res = 0.0f;
        String st = (String) SPUtil.getInstance().get("userDiscount", "");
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
     * Boolean.parseBoolean never throws. Only "true", in any letter case, gives true, so "1" gives
     * false.
     */
    public static boolean getUserSeeRetailPrice() {
        boolean res = false;
        String st = (String) SPUtil.getInstance().get("seeRetailPrice", "");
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
     * Each key is written separately. A null argument is passed through as it is.
     */
    public static void saveUser(String userId,String userName,String userGroup,String userDiscount, String seeRetailPrice, String token) {
        SPUtil.getInstance().putString("userId", userId);
        SPUtil.getInstance().putString("userName", userName);
        SPUtil.getInstance().putString("userGroup", userGroup);
        SPUtil.getInstance().putString("userDiscount", userDiscount);
        SPUtil.getInstance().putString("seeRetailPrice", seeRetailPrice);
        SPUtil.getInstance().putString("userToken", token);
    }

    /**
     * Removes exactly the six keys saveUser writes. Invite code and forgot-password data are kept.
     */
    public static void clearUser(){
        SPUtil.getInstance().remove("userId");
        SPUtil.getInstance().remove("userName");
        SPUtil.getInstance().remove("userGroup");
        SPUtil.getInstance().remove("userDiscount");
        SPUtil.getInstance().remove("seeRetailPrice");
        SPUtil.getInstance().remove("userToken");
    }

    public static void saveInviteCode(String inviteUserId,String inviteCodeId){
        SPUtil.getInstance().putString("inviteUserId", inviteUserId);
        SPUtil.getInstance().putString("inviteCodeId", inviteCodeId);
    }

    public static String getInviteCodeUserId(){
        return (String) SPUtil.getInstance().get("inviteUserId", "");
    }

    public static String getInviteCode(){
        return (String) SPUtil.getInstance().get("inviteCodeId", "");
    }

    public static void clearInviteCode(){
        SPUtil.getInstance().remove("inviteUserId");
        SPUtil.getInstance().remove("inviteCodeId");
    }

    public static void saveForgetPasswordNext(String fId,String fName,String fMobile){
        SPUtil.getInstance().putString("fId", fId);
        SPUtil.getInstance().putString("fName", fName);
        SPUtil.getInstance().putString("fMobile", fMobile);
    }

    public static String getForgetPasswordNextFID(){
        return (String) SPUtil.getInstance().get("fId", "");
    }

    public static String getForgetPasswordNextFName(){
        return (String) SPUtil.getInstance().get("fName", "");
    }

    public static String getForgetPasswordNextFMobile(){
        return (String) SPUtil.getInstance().get("fMobile", "");
    }

    public static void clearForgetPasswordNext(){
        SPUtil.getInstance().remove("fId");
        SPUtil.getInstance().remove("fName");
        SPUtil.getInstance().remove("fMobile");
    }

    /**
     * 清除搜索历史、邀请码和找回密码信息
     */
    public static void clearAll() {
        // The login keys are left in place. Use clearUser for those.
        SPUtil.getInstance().remove("history_search_key");
        clearInviteCode();
        clearForgetPasswordNext();
    }

}
