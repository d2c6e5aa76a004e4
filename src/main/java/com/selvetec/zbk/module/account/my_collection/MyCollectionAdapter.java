/*
 * Adapter for collection rows, where each row is a swipe layout with a delete button. fillData
 * fills in the title, price and a rounded image for each item. The swipe delegate set in
 * setItemChildListener tracks open rows in mOpenedSil, so opening a row, or starting to open one,
 * first closes the others.
 */
package com.selvetec.zbk.module.account.my_collection;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BGARecyclerViewAdapter<MyCollectionModel> {
    /**
     * 记录所有已经打开的滑动菜单
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();


    public MyCollectionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_collection);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        BGASwipeItemLayout swipeItemLayout = viewHolderHelper.getView(R.id.sil_item_swipe_root);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Closes all tracked rows before recording this one, so after an open the list
                // holds only the row just opened.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                // remove does nothing if the row is not in the list.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // Registers the delete button so that its clicks are reported through the adapter's
        // item-child click listener instead of being handled here.
        viewHolderHelper.setItemChildClickListener(R.id.tv_item_swipe_delete);
    }

    /**
     * 关闭所有打开的滑动条目菜单
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Every tracked row is animated closed, and then the list is emptied in one step.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyCollectionModel data) {
        helper.setText(R.id.itemCollectionTitleTv, data.getTitle())
                .setText(R.id.itemCollectionPrice, data.getPrice());
        // The image path is appended to a fixed upload URL and drawn with rounded corners of 5.
        // The placeholder shows while loading and on error, and the image is cached on disk but
        // kept out of the memory cache.
        Glide.with(mContext)
                .load("http://app.example/uploads/" + data.getPic())
                .transform(new GlideRoundTransform(mContext, 5))
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .crossFade()
                .into(helper.getImageView(R.id.itemCollectionIv));
    }
}
