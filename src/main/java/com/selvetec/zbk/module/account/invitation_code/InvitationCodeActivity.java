/*
 * Screen that lists the user's invitation codes in a paged RecyclerView and lets the user generate
 * a new one from the title bar. It hands its views to InvitationCodePresenter through
 * IInvitationCodeView. initData loads the first page in mode 1, pull-to-refresh reloads it in mode
 * 2 and load-more asks for the next page in mode 3. The page counters kept here are reset by
 * refresh and by the generate action, and stepped back through onLoadMoreFailed.
 */
package com.selvetec.zbk.module.account.invitation_code;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.common.widget.TitleBar;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.widget.Divider;

/**
 * 我的邀请码
 */
public class InvitationCodeActivity extends MyBaseActivity<IInvitationCodeView, InvitationCodePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IInvitationCodeView{

    @BindView(R.id.itemInvitationCodeRefreshLayout) BGARefreshLayout mItemInvitationCodeRefreshLayout;
    @BindView(R.id.itemInvitationCodeRvData)        RecyclerView      mItemInvitationCodeRvData;

    private String                     uid;
    /**
     * mNewPageNumber only ever holds 1; mMorePageNumber is the last page asked for by load-more
     * and starts at 1 because the first page comes from the initial load.
     */
    private int                        mNewPageNumber  = 1;
    private int                        mMorePageNumber = 1;


    @Override
    protected void init() {
        super.init();
        uid = UserCache.getUserID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected InvitationCodePresenter createPresenter() {
        return new InvitationCodePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.invitation_code_title);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.TextAction(UIUtils.getString(R.string.invitation_code_add)) {
            @Override
            public void performAction(View view) {
                 // Generating a code makes the presenter reload page 1, so load-more has to
                 // restart from page 2.
                 mMorePageNumber = 1;
                 mPresenter.manageGetInviteCode();
            }
        });

        /** setting mItemInvitationCodeRefreshLayout */
        mItemInvitationCodeRefreshLayout.setRefreshViewHolder(getBGAStickinessRefreshViewHolder());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mItemInvitationCodeRefreshLayout.setDelegate(this);
        mItemInvitationCodeRvData.addItemDecoration(new Divider(this));
        mItemInvitationCodeRvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.manageInviteCodeList(uid, mNewPageNumber + "", 1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh replaces the list with page 1, so both counters go back to the start.
        mNewPageNumber  = 1;
        mMorePageNumber = 1;
        mPresenter.manageInviteCodeList(uid, mNewPageNumber + "", 2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after the first load the counter goes 1 to 2 and page "2" is requested. The
        // presenter returns false without sending a request when the previous load-more added no
        // rows, and that result goes back to the refresh layout.
        mMorePageNumber++;
        return  mPresenter.manageInviteCodeList(uid, mMorePageNumber + "", 3);

    }

    @Override
    public void onLoadMoreFailed() {
        // Example: a request for page 3 fails, the counter drops back to 2, and the next load-more
        // asks for page 3 again.
        mMorePageNumber--;
    }

    @Override
    public RecyclerView getItemInvitationCodeRvData() {
        return mItemInvitationCodeRvData;
    }

    @Override
    public BGARefreshLayout getItemInvitationCodeRefreshLayout() {
        return mItemInvitationCodeRefreshLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        System.gc();

    }
}
