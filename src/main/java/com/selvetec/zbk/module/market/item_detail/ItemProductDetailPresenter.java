/*
 * Presenter for a product detail screen. It requests the product on an IO thread and takes the
 * first result on the main thread, writing its fields into the view's text views, image grid and
 * banner. Two further requests add the product to or remove it from the user's collection, and
 * each flips the collection button label when the server answers "0". Each request shows the
 * view's loading indicator first and hides it when a response arrives. Sharing is handed to
 * WXShareUtils with this presenter's context and view.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.text.TextUtils;
import android.view.View;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.wxapi.WXShareUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述： 产品详情Presenter
 */
public class ItemProductDetailPresenter extends MyBasePresenter<IItemProductDetailView> {
    /**
     * Replaced by a new adapter each time a loaded product has images; left as it was when the
     * product has none.
     */
    private ItemMarketDetailGridViewAdapter mAdapter;

    public ItemProductDetailPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Callbacks run on the main thread, so they can touch the view directly; errors go to
     * showError.
     */
    public void proProductDetail(String userID, String productID) {
        getView().showLoading();
        MyRetrofitClient.getInstance().api()
                .proProductDetail(userID, productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(proProductDetailResponse -> {
                    getView().hideLoading();
                    // A null or empty list leaves the screen as it was, apart from hiding the
                    // loading indicator; with several results only index 0 is shown.
                    if (proProductDetailResponse == null || proProductDetailResponse.size() <= 0) {
                        return;
                    }
                    //获取数据并实始化
                    setItemProductDetailView(proProductDetailResponse.get(0));
                }, throwable -> {
                    getView().showError(throwable);
                });
    }

    private void setItemProductDetailView(ItemProductDetailModel itemProductDetailModel) {
        //根据是否收藏设置相应的文字
        if ("1".equalsIgnoreCase(itemProductDetailModel.getShoucang())) {
            getView().getItemIsCollectionDescriptionTv().setText(UIUtils.getString(R.string.cancel_collection_btn));
        } else {
            getView().getItemIsCollectionDescriptionTv().setText(UIUtils.getString(R.string.cancel_add_collection_btn));
        }

        // Both lists stay null when there are no images; the loop then runs zero times, and the
        // two setters below skip null input.
        List<String> mPicturesUrls = null;

        List<String> mOriginalPicturesUrls = null;
        int imageEntitysSize = itemProductDetailModel.getPImg() == null ? 0 : itemProductDetailModel.getPImg().size();
        if (imageEntitysSize > 0) {
            mPicturesUrls = new ArrayList<>();
            mOriginalPicturesUrls = new ArrayList<>();
        }

        for (int i = 0; i < imageEntitysSize; i++) {
            String url = itemProductDetailModel.getPImg().get(i);
            // Each image name is appended to a fixed prefix, and this one list feeds both the grid
            // and the banner.
            mPicturesUrls.add("http://images.example/uploads/" + url);
            mOriginalPicturesUrls.add("http://images.example/uploads/original" + url);
        }
        setGridViewData(mPicturesUrls);
        //设置相关信息
        getView().getItemMarketDetailTvGoodsName().setText(itemProductDetailModel.getPName());
        // The advice price is the retail price with the cached user discount. For example, 199.9 ×
        // 0.85 = 169.915 shows "¥169".
        getView().getItemMarketDetailTvAdvicePrice().setText("¥" + UserCache.getDiscountPrice(itemProductDetailModel.getPPrice()));
        // Concatenating with "" turns the price into text; this field shows the undiscounted
        // price.
        getView().getItemMarketDetailTvRetailPrice().setText(itemProductDetailModel.getPPrice() + "");
        getView().getItemMarketDetailTvArtNumber().setText(itemProductDetailModel.getSn());
        getView().getItemMarketDetailTvAddress().setText(itemProductDetailModel.getPCity());
        getView().getItemMarketDetailTvUpdateTime().setText(UIUtils.getString(R.string.UpdateTime, itemProductDetailModel.getRiqi()));
        // The cost row appears only when the cached user setting allows it; otherwise GONE removes
        // it from the layout entirely.
        if (UserCache.getUserSeeRetailPrice()) {
            getView().getItemMarketDetailCostLl().setVisibility(View.VISIBLE);
            getView().getmItemMarketDetailTvCost().setText(UIUtils.getString(R.string.Cost, itemProductDetailModel.getRPrice()));
        } else {
            getView().getItemMarketDetailCostLl().setVisibility(View.GONE);
        }
        getView().getItemMarketDetailTvGoodsDescription().setText(itemProductDetailModel.getXiaci());
        getView().getItemMarketDetailTvSize().setText(itemProductDetailModel.getChicun());
        //设置轮播图片
        setBannerData(mPicturesUrls);
    }

    /**
     * The banner widget and the view's own list both get the same URLs; empty or null data changes
     * neither.
     */
    private void setBannerData(List<String> data) {
        if (data != null && data.size() > 0) {
            getView().getBanner().setData(data, null);
            getView().setBannerDataList(data);
        }
    }

    private void setGridViewData(List<String> data) {
        if (data != null && data.size() > 0) {
            mAdapter = new ItemMarketDetailGridViewAdapter(mContext, data);
            getView().getItemMarketDetailRv().setAdapter(mAdapter);
        }
    }

    /**
     * The reply body is read as a string: "0" shows a removal message and switches the label back
     * to the add text, while other non-empty replies only hide the loading indicator. An empty
     * reply is reported as a ServerException carrying the fetch_data_error text.
     */
    public void proCancelCollect(String userID, String productID) {
        getView().showLoading();
        MyRetrofitClient.getInstance().api().proCancelCollect(userID, productID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    getView().hideLoading();
                    String proCancelCollectStr = getStringFromResponseBody(responseBody);
                    if (!TextUtils.isEmpty(proCancelCollectStr)) {
                        if ("0".equalsIgnoreCase(proCancelCollectStr)) {//取消收藏
                            getView().show(UIUtils.getString(R.string.cancel_collection));
                            getView().getItemIsCollectionDescriptionTv().setText(UIUtils.getString(R.string.cancel_add_collection_btn));
                        }
                    } else {
                        getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                    }

                }, throwable -> {
                    getView().showError(throwable);
                });
    }

    /**
     * Mirrors proCancelCollect, but a "0" reply switches the label to the cancel text after
     * showing a success message.
     */
    public void proAddToCollect(String userID, String productID) {
        getView().showLoading();
        MyRetrofitClient.getInstance().api().proAddToCollect(userID, productID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    getView().hideLoading();
                    String proAddToCollectStr = getStringFromResponseBody(responseBody);
                    if (!TextUtils.isEmpty(proAddToCollectStr)) {
                        if ("0".equalsIgnoreCase(proAddToCollectStr)) {//收藏成功
                            getView().show(UIUtils.getString(R.string.success_colletion));
                            getView().getItemIsCollectionDescriptionTv().setText(UIUtils.getString(R.string.cancel_collection_btn));
                        }
                    } else {
                        getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                    }
                }, throwable -> {
                    getView().showError(throwable);
                });
    }

    /**
     * 分享到微信
     */
    public void shareWeiXin(String userID, String productID) {
        // Does nothing but pass the ids, context and view on to WXShareUtils.
        WXShareUtils.sharedToWeiXin(mContext, getView(), userID, productID);
    }
}
