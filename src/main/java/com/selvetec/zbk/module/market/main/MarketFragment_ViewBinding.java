/*
 * Binds the nine views of MarketFragment from an inflated layout and releases them again. The
 * constructor looks up each id in source and assigns the result to the matching field on target.
 * unbind nulls the same fields and drops target, so the binding can be used only once.
 */
package com.selvetec.zbk.module.market.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.selvetec.zbk.R;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // Uses findRequiredView without a type, so this field receives a plain View. The other fields
    // are checked against the class given.
    target.mMarketSearchFilterContainer = Utils.findRequiredView(source, R.id.marketSearchFilterContainer, "field 'mMarketSearchFilterContainer'");
    // Each findRequiredViewAsType call fails with an error naming its field if the id is missing
    // from source.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", DachshundTabLayout.class);
    target.mMarketFilter = Utils.findRequiredViewAsType(source, R.id.marketFilter, "field 'mMarketFilter'", TextView.class);
    target.mMarketSearch = Utils.findRequiredViewAsType(source, R.id.marketSearch, "field 'mMarketSearch'", TextView.class);
    target.mMarketSearchNew = Utils.findRequiredViewAsType(source, R.id.marketSearchNew, "field 'mMarketSearchNew'", TextView.class);
    target.mMarketSearchYesstody = Utils.findRequiredViewAsType(source, R.id.marketSearchYesstody, "field 'mMarketSearchYesstody'", TextView.class);
    target.mMarketSearchPreDay = Utils.findRequiredViewAsType(source, R.id.marketSearchPreDay, "field 'mMarketSearchPreDay'", TextView.class);
    target.mMarketCalendar = Utils.findRequiredViewAsType(source, R.id.marketCalendar, "field 'mMarketCalendar'", TextView.class);
    target.mMarketVp = Utils.findRequiredViewAsType(source, R.id.market_vp, "field 'mMarketVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // Calling unbind a second time fails here, because target was already cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added to one list must also
    // be added to the other, or the fragment keeps a view reference after unbinding.
    target.mMarketSearchFilterContainer = null;
    target.mTabLayout = null;
    target.mMarketFilter = null;
    target.mMarketSearch = null;
    target.mMarketSearchNew = null;
    target.mMarketSearchYesstody = null;
    target.mMarketSearchPreDay = null;
    target.mMarketCalendar = null;
    target.mMarketVp = null;
  }
}
