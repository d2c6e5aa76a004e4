/*
 * Binds a SearchActivity's EditText, ImageView, two TextViews, NoScrollGridview and RecyclerView
 * into its fields by layout id. unbind nulls all six so the views can be released, and it throws
 * IllegalStateException if the bindings are already cleared.
 */
package com.selvetec.zbk.module.market.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view differs from the stated type; the lookups
    // stop at the first failure, and the message names the field.
    target.mSearchTextEt = Utils.findRequiredViewAsType(source, R.id.searchTextEt, "field 'mSearchTextEt'", EditText.class);
    target.mSearchTextClear = Utils.findRequiredViewAsType(source, R.id.searchTextClear, "field 'mSearchTextClear'", ImageView.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'mSearchBtn'", TextView.class);
    // Bound as a NoScrollGridview despite the field's name, so the layout view must be of that
    // class.
    target.mHotSearchRv = Utils.findRequiredViewAsType(source, R.id.hotSearchRv, "field 'mHotSearchRv'", NoScrollGridview.class);
    target.mSearchHistoryRv = Utils.findRequiredViewAsType(source, R.id.searchHistoryRv, "field 'mSearchHistoryRv'", RecyclerView.class);
    target.mClearHistoryBtn = Utils.findRequiredViewAsType(source, R.id.clear_history_btn, "field 'mClearHistoryBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind finds it null and throws.
    this.target = null;

    target.mSearchTextEt = null;
    target.mSearchTextClear = null;
    target.mSearchBtn = null;
    target.mHotSearchRv = null;
    target.mSearchHistoryRv = null;
    target.mClearHistoryBtn = null;
  }
}
