/*
 * Shows a market screen with one paged tab per goods type, plus shortcuts that open a
 * search-result screen for a chosen date. initView builds the pager adapter from a string array
 * and connects the tab layout to it. initListener adds the click handlers: the date handlers put a
 * date string under AppConst.MARKET_SEARCH_DATE_KEY and start MarketSearchResultActivity, and the
 * others open search or the visible page's filter dialog. Each time the user changes page,
 * onPageSelected resets the filter dialog of every page except the new one.
 */
package com.selvetec.zbk.module.market.main;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BasePresenter;
import com.selvetec.zbk.common.base.adapter.BaseViewPagerAdapter;
import com.selvetec.zbk.common.utils.DateUtil;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.manager.FragmentFactoryManager;
import com.selvetec.zbk.module.base.MyBaseFragment;
import com.selvetec.zbk.module.market.search.SearchActivity;
import com.selvetec.zbk.module.market.search_result.MarketSearchResultActivity;

import java.util.Calendar;

public class MarketFragment
    extends MyBaseFragment
    implements ViewPager.OnPageChangeListener
{

  @BindView(R.id.marketSearchFilterContainer) View mMarketSearchFilterContainer;
  @BindView(R.id.tab_layout) DachshundTabLayout mTabLayout;
  @BindView(R.id.marketFilter) TextView mMarketFilter;
  @BindView(R.id.marketSearch) TextView mMarketSearch;
  @BindView(R.id.marketSearchNew) TextView mMarketSearchNew;
  @BindView(R.id.marketSearchYesstody) TextView mMarketSearchYesstody;
  @BindView(R.id.marketSearchPreDay) TextView mMarketSearchPreDay;
  @BindView(R.id.marketCalendar) TextView mMarketCalendar;
  @BindView(R.id.market_vp) ViewPager mMarketVp;


  private BaseViewPagerAdapter infoPagerAdapter;

  /**
   * Returns null, so no presenter is created for this screen.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_market;
  }

  @Override protected void initView(View rootView) {
    super.initView(rootView);
    // The tab count and titles both come from this array, and one page is added per title, so
    // adapter position i matches title i.
    String[] titles = UIUtils.getStringArr(R.array.GoodsTypes);
    infoPagerAdapter = new BaseViewPagerAdapter(getFragmentManager(), titles);
    for (int i = 0; i < titles.length; i++) {
      // The category index comes from loop position i through StringUtil.getCategory. fcid is that
      // index with four zero characters before it and twelve after it, and the page also receives
      // the bare index.
      String index = StringUtil.getCategory(i + "");
      String fcid = "0000" + index + "000000000000";
      infoPagerAdapter.addFragment(FragmentFactoryManager.getItemMarketFragment(fcid, index));
    }
    mMarketVp.setAdapter(infoPagerAdapter);
    // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
    // first.
    mTabLayout.setupWithViewPager(mMarketVp);
    mMarketVp.setCurrentItem(0);
    // The listener is registered after the initial setCurrentItem, so onPageSelected reacts only
    // to later page changes.
    mMarketVp.addOnPageChangeListener(this);
  }

  @Override protected void initListener() {
    super.initListener();
    mMarketSearchNew.setOnClickListener(v -> {
      Bundle mBundle = new Bundle();
      // The today, yesterday and day-before shortcuts differ only in which DateUtil method
      // supplies the date. All three pass it under the same key to the same screen.
      mBundle.putString(AppConst.MARKET_SEARCH_DATE_KEY, DateUtil.getCurrentDate());
      getMyContext().goToActivity(MarketSearchResultActivity.class, mBundle);
    });

    mMarketSearchYesstody.setOnClickListener(v -> {
      Bundle mBundle = new Bundle();
      mBundle.putString(AppConst.MARKET_SEARCH_DATE_KEY, DateUtil.getYesterDate());
      getMyContext().goToActivity(MarketSearchResultActivity.class, mBundle);
    });

    mMarketSearchPreDay.setOnClickListener(v -> {
      Bundle mBundle = new Bundle();
      mBundle.putString(AppConst.MARKET_SEARCH_DATE_KEY, DateUtil.getYesterDatePreDate());
      getMyContext().goToActivity(MarketSearchResultActivity.class, mBundle);
    });

    mMarketCalendar.setOnClickListener(v -> {
      Calendar mycalendar = Calendar.getInstance();
      // The picker's initial values are stored in fields, so the dialog opens on today's date.
      // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses.
      year = mycalendar.get(Calendar.YEAR);
      month = mycalendar.get(Calendar.MONTH);
      day = mycalendar.get(Calendar.DAY_OF_MONTH);
      DatePickerDialog dpd = new DatePickerDialog(getMyContext(), Datelistener, year, month, day);
      dpd.show();

    });

    mMarketSearch.setOnClickListener(v -> {
      getMyContext().goToActivity(SearchActivity.class);
    });
    mMarketFilter.setOnClickListener(v -> {
      // The cast depends on every page added in initView being an ItemMarketFragment. The dialog
      // opened belongs to the page currently shown.
      ItemMarketFragment mItemMarketFragment = (ItemMarketFragment) infoPagerAdapter.getItem(mMarketVp.getCurrentItem());
      mItemMarketFragment.showSearchFilterDialog();
    });
  }

  /**
   * day, year and month are written only by the calendar click handler, just before the picker
   * opens.
   */
  private int day;

  private int year;

  private int month;

  private DatePickerDialog.OnDateSetListener Datelistener =
      new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
          Bundle mBundle = new Bundle();
          // The picker reports a zero-based month, hence the +1. Parts are not zero-padded, so
          // month index 2 and day 7 produce "-3-7" after the year.
          mBundle.putString(AppConst.MARKET_SEARCH_DATE_KEY, myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
          getMyContext().goToActivity(MarketSearchResultActivity.class, mBundle);
        }
      };

  /**
   * Present only to satisfy OnPageChangeListener; scroll progress is not used.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // Visits every adapter position and resets the filter dialog on each page except the selected
    // one. The null check skips any position whose item is null.
    for (int i = 0; i < infoPagerAdapter.getCount(); i++) {
      if (i != position) {
        ItemMarketFragment mItemMarketFragment = (ItemMarketFragment) infoPagerAdapter.getItem(i);
        if (mItemMarketFragment != null) {
          mItemMarketFragment.resetSearchFilterDialog();
        }
      }
    }
  }

  /**
   * Scroll state changes are ignored; only onPageSelected acts.
   */
  @Override public void onPageScrollStateChanged(int state) {

  }
}
