package com.selvetec.zbk.module.account.invitation_code;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * 我的邀请码
 */
public interface IInvitationCodeView extends IBaseView {

    /**
     * Lets the presenter attach its adapter and stop the refresh and load-more animations.
     */
    RecyclerView getItemInvitationCodeRvData();

    BGARefreshLayout getItemInvitationCodeRefreshLayout();

    /**
     * Gives back the page number of a load-more that failed, so the next one asks for it again.
     */
    void onLoadMoreFailed();
}
