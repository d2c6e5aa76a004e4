/*
 * Looks up the activity's result grid and refresh layout by id and assigns them to its fields,
 * then clears those fields on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.selvetec.zbk.module.market.search_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;

public class MarketSearchResultActivity_ViewBinding implements Unbinder {
    private MarketSearchResultActivity target;

    @UiThread
    public MarketSearchResultActivity_ViewBinding(MarketSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSearchResultActivity_ViewBinding(MarketSearchResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into the message.
        target.mMarketItemFragmentRvData = Utils.findRequiredViewAsType(source, R.id.marketItemFragmentRvData, "field 'mMarketItemFragmentRvData'", RecyclerView.class);
        target.mMarketItemFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.marketItemFragmentRefreshLayout, "field 'mMarketItemFragmentRefreshLayout'", BGARefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MarketSearchResultActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarketItemFragmentRvData = null;
        target.mMarketItemFragmentRefreshLayout = null;
    }
}
