/*
 * Holds one row of the invitation-code list as it comes from the list request; the presenter hands
 * lists of these to the adapter. Values are stored through the setters exactly as given, with
 * nothing checked.
 */
package com.selvetec.zbk.module.account.invitation_code;

import java.io.Serializable;

/**
 * 我的邀请码
 */
public class InvitationCodeModel implements Serializable{

    private String inCode;
    private String date;
    private String uid;
    private String userName;
    /**
     * The adapter compares this status text with a string resource to pick the row's description.
     */
    private String staturs;

    public void setInCode(String inCode) {
        this.inCode = inCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStaturs(String staturs) {
        this.staturs = staturs;
    }

    public String getInCode() {
        return inCode;
    }

    public String getDate() {
        return date;
    }

    /**
     * Declared as Object, so a caller that needs the String has to cast; the adapter only passes
     * the user name as a format argument.
     */
    public Object getUid() {
        return uid;
    }

    public Object getUserName() {
        return userName;
    }

    public String getStaturs() {
        return staturs;
    }
}
