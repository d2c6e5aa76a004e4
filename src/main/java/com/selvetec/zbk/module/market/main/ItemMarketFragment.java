/*
 * Shows one category tab of products as a two-column grid with pull-to-refresh and load-more, and
 * lets the user narrow the list through a filter dialog. The category code and tab index come from
 * the fragment arguments. init reads them, initData asks the presenter for page 1, and every later
 * full reload restarts load-more paging first: the tab becoming visible, a pull-down, or a
 * confirmed filter. Load-more pages are counted in mMorePageNumber, which the presenter rolls back
 * through onLoadMoreFailed when a request errors. The filter dialog is built once from string
 * arrays, and its confirm button turns the checked attributes into a code string that replaces
 * mFcid and reloads the list.
 */
package com.selvetec.zbk.module.market.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.common.widget.CustomDialog;
import com.selvetec.zbk.module.base.MyBaseFragment;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.market.search_filter.AttributeModel;
import com.selvetec.zbk.module.market.search_filter.CategoryAttrAdapter;
import com.selvetec.zbk.module.market.search_filter.CategoryAttrListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：产品规划item页面
 *
 */

public class ItemMarketFragment extends MyBaseFragment<IItemMarketFragmentView, ItemMarketFragmentPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IItemMarketFragmentView {

    @BindView(R.id.marketItemFragmentRvData)
    RecyclerView mMarketItemFragmentRvData;
    @BindView(R.id.marketItemFragmentRefreshLayout)
    BGARefreshLayout mMarketItemFragmentRefreshLayout;

    /**
     * Only ever set to 1 in this class, so every full reload and every filter reload asks for page
     * 1.
     */
    private int mNewPageNumber = 1;
    /**
     * Last page asked for by load-more. It is reset to 1 on every full reload, incremented
     * before each load-more request and given back when that request fails.
     */
    private int mMorePageNumber = 1;
    /**
     * mFcid starts as the argument category and is replaced by the filter code on confirm;
     * resetSearchFilterDialog puts the argument back. uid is read from UserCache once, in init.
     */
    private String mFcid, uid;           //分类fcid
    /**
     * Tab index from the arguments. "01" and "03" each add an extra filter group and change which
     * "00" pieces getSearchFilterData inserts.
     */
    private String index;                //传入下标
    /**
     * Built on the first showSearchFilterDialog and then kept, so hiding it keeps the checked
     * attributes. resetSearchFilterDialog and onDestroy drop it.
     */
    private CustomDialog mSearchFilterDialog;

    private List<AttributeModel> mAttributeData;
    /**
     * Filter groups in display order, shared by the adapter and by the reset and confirm handlers.
     * It stays null until the dialog is first built, and each build gives it a new list.
     */
    private List<CategoryAttrListModel> mFilterTypeData = null;
    private CategoryAttrAdapter mCategoryAttrAdapter;

    @Override
    protected ItemMarketFragmentPresenter createPresenter() {
        return new ItemMarketFragmentPresenter(getMyContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_item_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The arguments must be set before init runs. A missing key leaves mFcid or index null,
        // and a null index matches neither "01" nor "03", so that tab behaves like any other.
        uid = UserCache.getUserID();
        mFcid = getArguments().getString("mItemMarketFragment");
        index = getArguments().getString("mItemMarketFragment_key");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mMarketItemFragmentRefreshLayout.setDelegate(this);
        // Two columns, matching the adapter, which sizes each image from half the screen width.
        mMarketItemFragmentRvData.setLayoutManager(new GridLayoutManager(getMyContext(), 2, GridLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mMarketItemFragmentRefreshLayout.setRefreshViewHolder(getBGAStickinessRefreshViewHolder());
    }

    @Override
    protected void initData() {
        super.initData();
        // Mode 1 shows the loading indicator. The presenter creates the list adapter only when
        // this first response arrives.
        mPresenter.proProductList(mFcid, "" + mNewPageNumber, uid, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while mPresenter is still null, in which case initData makes the first load.
        // Each time the tab becomes visible, it reloads page 1 and restarts load-more paging.
        if (getUserVisibleHint() && mPresenter != null) {
            mNewPageNumber = 1;
            mMorePageNumber = 1;
            mPresenter.proProductList(mFcid,"" + mNewPageNumber, uid, 1);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        mNewPageNumber = 1;
        mMorePageNumber = 1;
        // Mode 2 closes the pull-to-refresh header when it finishes, instead of using the loading
        // indicator.
        mPresenter.proProductList(mFcid, "" + mNewPageNumber, uid, 2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载更多
        mMorePageNumber++;
        // The counter is raised before the request, e.g. from 1 to 2 on the first load-more. The
        // presenter returns false without a request when the last load-more added no rows, and
        // that result goes back to the refresh layout.
        return mPresenter.proProductList(mFcid, "" + mMorePageNumber, uid, 3);
    }

    @Override
    public void onLoadMoreFailed() {
        // Called by the presenter after a failed load-more, so with the counter at 3 the next
        // load-more asks for page 3 again.
        mMorePageNumber--;
    }

    @Override
    public RecyclerView getMarketItemFragmentRvData() {
        return mMarketItemFragmentRvData;
    }

    @Override
    public BGARefreshLayout getMarketItemFragmentRefreshLayout() {
        return mMarketItemFragmentRefreshLayout;
    }

    /**
     * Reached only from the filter confirm path. It reloads page 1 with the new code and restarts
     * load-more paging; with no presenter yet, the code is only stored.
     */
    private void setFcid(String fcid) {
        mFcid = fcid;
        if (mPresenter != null) {
            mMorePageNumber = 1;
            mPresenter.proProductList(mFcid,"" + mNewPageNumber, uid, 1);
        }
    }

    /**
     * Dismissing and dropping the dialog makes the next show rebuild every filter group unchecked.
     * The category goes back to the argument value, but nothing is reloaded here.
     */
    public void resetSearchFilterDialog() {
        if (mSearchFilterDialog != null) {
            mSearchFilterDialog.dismiss();
        }
        mSearchFilterDialog = null;
        mFcid = getArguments().getString("mItemMarketFragment");
    }

    public void showSearchFilterDialog() {
        // The view and its groups are built once per dialog, so a hidden dialog reopens with its
        // earlier checks.
        if (mSearchFilterDialog == null) {
            //初始化筛选弹窗
            View searchFilterView = UIUtils.getView(R.layout.layout_search_filter);
            initSearchFilter(searchFilterView);

            mSearchFilterDialog = new CustomDialog(getMyContext(), searchFilterView, R.style.SearchFilterDialog);
        }
        mSearchFilterDialog.show();
    }

    //筛选弹窗
    private void initSearchFilter(View searchFilterView) {
        View mSearchFilterNoView = searchFilterView.findViewById(R.id.searchFilterNoView);
        ListView mSearchFilterSelectionList = (ListView) searchFilterView.findViewById(R.id.searchFilterSelectionList);
        TextView mSearchFilterReset = (TextView) searchFilterView.findViewById(R.id.searchFilterReset);
        TextView mSearchFilterSure = (TextView) searchFilterView.findViewById(R.id.searchFilterSure);

        // A new list and adapter on every build, so a rebuilt dialog starts with all groups
        // unchecked.
        mFilterTypeData = new ArrayList<>();
        mCategoryAttrAdapter = new CategoryAttrAdapter(getMyContext(), mFilterTypeData);
        mSearchFilterSelectionList.setAdapter(mCategoryAttrAdapter);
        initSearchFilterData();

        mSearchFilterReset.setOnClickListener(view -> {
            //重置
            for (int i = 0; i < mFilterTypeData.size(); i++) {
                // Clears both the group flag, which folds the group, and every attribute flag, which
                // the confirm handler reads.
                mFilterTypeData.get(i).setNameIsChecked(false);
                for (int j = 0; j < mFilterTypeData.get(i).getAttributeModels().size(); j++) {
                    mFilterTypeData.get(i).getAttributeModels().get(j).setChecked(false);
                }
            }
            mCategoryAttrAdapter.notifyDataSetChanged();
        });

        mSearchFilterSure.setOnClickListener(view -> {
            //确认
            String code = "";
            // Pieces are joined in list order, so an extra group inserted at list position 2 gives
            // the third piece.
            for (int i = 0; i < mFilterTypeData.size(); i++) {
                // The group flag only tells whether the group is unfolded: a group gives its
                // checked attribute's id, or "00" when none is checked.
                String attrCode = "00";
                for (int j = 0; j < mFilterTypeData.get(i).getAttributeModels().size(); j++) {
                    // When several attributes in one group are checked, the last checked one in
                    // the list wins, because each match overwrites attrCode.
                    if (mFilterTypeData.get(i).getAttributeModels().get(j).isChecked()) {
                        attrCode = mFilterTypeData.get(i).getAttributeModels().get(j).getId();
                    }
                }
                code = code + attrCode;
            }
            getSearchFilterData(code);
        });

        //点击灰色区域，dialog消失
        mSearchFilterNoView.setOnClickListener(view -> {
            // Hiding rather than dismissing keeps the dialog and its checks for the next show.
            if (mSearchFilterDialog != null) {
                mSearchFilterDialog.hide();
            }
        });
    }

    //获取筛选的数据
    private void getSearchFilterData(String code) {
        //插入第5个位置（传入的值）
        String a = StringUtil.insertStringInPosition(code, index, 4);
        //备用项
        String b;
        //如果不为 胎菜
        if (!"01".equalsIgnoreCase(index)) {
            // Tabs other than "01" have no extra group from initSearchFilterData, so a "00" is
            // added in its place.
            b = StringUtil.insertStringInPosition(a, "00", 6);
        } else {
            b = a;
        }

        String c = StringUtil.insertStringInPosition(b, "00", 8);
        String d;
        //如果不为 其他
        if (!"03".equalsIgnoreCase(index)) {
            // Like the "01" branch, "03" skips one "00" because its dialog has one more group.
            // Every tab therefore ends with nine pieces: a plain tab has 5 groups + index + three
            // "00", and "01" or "03" has 6 groups + index + two "00".
            d = StringUtil.insertStringInPosition(c, "00", 10);
        } else {
            d = c;
        }

        if (mSearchFilterDialog != null) {
            mSearchFilterDialog.hide();
        }
        // setFcid reloads page 1 with the built code as the category.
        setFcid(d);
    }

    //初始化筛选数据
    private void initSearchFilterData() {
        // One group per FilterType entry; the switch below picks the attribute array for positions
        // 0 to 4.
        String[] filterType = UIUtils.getStringArr(R.array.FilterType);
        String[] attrbutes = new String[]{};
        for (int i = 0; i < filterType.length; i++) {
            // A new list for each group, so groups never share attribute models; the field ends up
            // holding the last group's list.
            mAttributeData = new ArrayList<>();
            CategoryAttrListModel categoryAttrListModel = new CategoryAttrListModel();
            categoryAttrListModel.setNameIsChecked(false);
            categoryAttrListModel.setName(filterType[i]);
            mFilterTypeData.add(categoryAttrListModel);

            switch (i) {
                case 0: //种水
                    attrbutes = UIUtils.getStringArr(R.array.zhong_shui);
                    break;
                case 1: //颜色
                    attrbutes = UIUtils.getStringArr(R.array.yan_she);
                    break;
                case 2:
                    attrbutes = UIUtils.getStringArr(R.array.cheng_shi);
                    break;
                case 3: //价格
                    attrbutes = UIUtils.getStringArr(R.array.jia_ge);
                    break;
                case 4: //尺寸
                    attrbutes = UIUtils.getStringArr(R.array.chi_cun);
                    break;
            }
            for (int k = 0; k < attrbutes.length; k++) {
                AttributeModel attributeModel = new AttributeModel();
                attributeModel.setName(attrbutes[k]);
                attributeModel.setChecked(false);
                // Ids come from the 1-based position through StringUtil.getCategory, and these ids
                // are what the confirm handler sends.
                attributeModel.setId(StringUtil.getCategory(k + 1 + ""));
                mAttributeData.add(attributeModel);
            }
            categoryAttrListModel.setAttributeModels(mAttributeData);
        }

        //胎菜
        if ("01".equalsIgnoreCase(index)) {
            mAttributeData = new ArrayList<>();
            CategoryAttrListModel categoryAttrListModel = new CategoryAttrListModel();
            categoryAttrListModel.setNameIsChecked(false);
            categoryAttrListModel.setName(UIUtils.getString(R.string.FFilterTypeOther1));
            // Inserted at list position 2, so it shows third and pushes the later groups down by
            // one.
            mFilterTypeData.add(2, categoryAttrListModel);

            attrbutes = UIUtils.getStringArr(R.array.ti_cai);
            for (int k = 0; k < attrbutes.length; k++) {
                AttributeModel attributeModel = new AttributeModel();
                attributeModel.setName(attrbutes[k]);
                attributeModel.setChecked(false);
                attributeModel.setId(StringUtil.getCategory(k + 1 + ""));
                mAttributeData.add(attributeModel);
            }
            categoryAttrListModel.setAttributeModels(mAttributeData);
        }

        //其他
        if ("03".equalsIgnoreCase(index)) {
            mAttributeData = new ArrayList<>();
            CategoryAttrListModel categoryAttrListModel = new CategoryAttrListModel();
            categoryAttrListModel.setNameIsChecked(false);
            categoryAttrListModel.setName(UIUtils.getString(R.string.FFilterTypeOther2));
            // Same placement for the "03" tab. Only one of the two extra groups can apply, since
            // index cannot equal both values.
            mFilterTypeData.add(2, categoryAttrListModel);

            attrbutes = UIUtils.getStringArr(R.array.quan_kou);
            for (int k = 0; k < attrbutes.length; k++) {
                AttributeModel attributeModel = new AttributeModel();
                attributeModel.setName(attrbutes[k]);
                attributeModel.setChecked(false);
                attributeModel.setId(StringUtil.getCategory(k + 1 + ""));
                mAttributeData.add(attributeModel);
            }
            categoryAttrListModel.setAttributeModels(mAttributeData);
        }
        // The adapter was built on this same list, so this redraws it with the filled groups.
        mCategoryAttrAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        //销毁资源
        super.onDestroy();
        // The dialog is dismissed and dropped, then Glide's memory cache is cleared and a garbage
        // collection is requested.
        if (mSearchFilterDialog != null) {
            mSearchFilterDialog.dismiss();
            mSearchFilterDialog = null;
        }
        Glide.get(getContext()).clearMemory();
        System.gc();
    }
}
