/*
 * Adapter that draws each MyShareModel as an item_share row, with the title and price as text and
 * a picture loaded by Glide.
 */
package com.selvetec.zbk.module.account.my_share;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.GlideRoundTransform;

public class MyShareAdapter extends BGARecyclerViewAdapter<MyShareModel> {


    public MyShareAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_share);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyShareModel data) {
        helper.setText(R.id.itemShareTitleTv, data.getTitle())
                .setText(R.id.itemSharePrice, data.getPrice());

        // The image address is the model's pic name appended to a fixed upload base. It is drawn
        // with corners rounded by 5 and shows the placeholder both while loading and on error. It
        // is cached on disk in all forms but kept out of the memory cache.
        Glide.with(mContext)
                .load("http://media.example/uploads/" + data.getPic())
                .transform(new GlideRoundTransform(mContext, 5))//图片圆角
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .crossFade()
                .into(helper.getImageView(R.id.itemShareIv));
    }
}
