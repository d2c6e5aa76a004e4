/*
 * Opens the detail screen for product 1088 and checks its fields, its collect toggle and its
 * picture banner. open starts the screen with id and title extras and waits until the art number
 * is filled. text reads a view's text, and collection reads user 10001's collection from the
 * server. The cost row and the advised price depend on who is logged in: the seeded user sees the
 * cost, while zhubao02 does not and gets another price.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.account.my_collection.MyCollectionModel;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductDetailTest extends ShopTestBase {

    private ItemProductDetailActivity screen;

    private void open() {
        screen = start(ItemProductDetailActivity.class,
                new Intent().putExtra("product_id_key", "1088").putExtra("product_title_key", "翡翠贵妃手镯 ZB1088"));
        // The art number is set only once the server replies, so waiting on it keeps later
        // assertions from reading empty views.
        waitFor(() -> text(R.id.itemMarketDetailTvArtNumber).length() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> collection() {
        List<String> ids = new ArrayList<>();
        // Reads the collection from the server, blocking, so it reflects what the toggle really
        // saved and not only the label.
        for (MyCollectionModel item : api().manageMyCollectionList("10001", "1").toBlocking().first()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Each click toggles the state. The helper waits for the label to change, then requires the
     * toast to match.
     */
    private void collect(String label, String toast) {
        screen.findViewById(R.id.itemMarketDetailIvCollection).performClick();
        waitFor(() -> text(R.id.itemIsCollectionDescriptionTv).equals(label));
        assertEquals(toast, latestToast());
    }

    /** Native graphics lay the text out as a device does, so focus scrolls as it would there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsProductCollectTogglesAndBannerOpensPreview() {
        saveSeededUser();
        open();
        assertTrue(screen.findViewById(R.id.itemMarketDetailTvGoodsName).getGlobalVisibleRect(new Rect()));
        // The banner's scrolling ancestor must still be at the top, so loading the details does
        // not scroll the page away from its start.
        assertEquals(0, ((View) screen.getBanner().getParent().getParent()).getScrollY());
        assertEquals("翡翠贵妃手镯 ZB1088", text(R.id.itemMarketDetailTvGoodsName));
        assertEquals("¥1775", text(R.id.itemMarketDetailTvAdvicePrice));
        assertEquals("2219.0", text(R.id.itemMarketDetailTvRetailPrice));
        assertEquals("ZB1088", text(R.id.itemMarketDetailTvArtNumber));
        assertEquals("广州", text(R.id.itemMarketDetailTvAddress));
        // Expects today's date, so this line depends on the clock when the test runs.
        assertEquals("更新时间：" + LocalDate.now(), text(R.id.itemMarketDetailTvUpdateTime));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.itemMarketDetailCostLl).getVisibility());
        assertEquals("成本价：1331", text(R.id.itemMarketDetailTvCost));
        assertEquals("有细微棉絮", text(R.id.itemMarketDetailTvGoodsDescription));
        assertEquals("约36mm", text(R.id.itemMarketDetailTvSize));
        // This product has two rows in the list and two pictures in the banner.
        assertEquals(2, screen.getItemMarketDetailRv().getAdapter().getCount());
        assertEquals(2, screen.getBanner().getItemCount());

        assertEquals("加入收藏", text(R.id.itemIsCollectionDescriptionTv));
        collect("取消收藏", "收藏成功");
        // After collecting, the server holds exactly 1088; after cancelling, the list is empty.
        assertEquals("[1088]", collection().toString());
        collect("加入收藏", "已取消收藏");
        assertEquals(0, collection().size());

        // Selecting banner item 1 and clicking its image opens the photo preview at position 1,
        // carrying the full picture list.
        screen.getBanner().setCurrentItem(1);
        screen.getBanner().getItemImageView(1).performClick();
        Intent preview = nextScreen();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", -1));
        assertEquals("http://images.example/uploads/p1088_2.png", preview.getStringArrayListExtra("EXTRA_PREVIEW_IMAGES").get(1));
    }

    @Test
    public void productWithoutPicturesStillShows() {
        saveSeededUser();
        // With 1088's pictures dropped on the test server, the banner has no items while the text
        // still loads.
        server.dropPictures("1088");
        open();
        assertEquals("翡翠贵妃手镯 ZB1088", text(R.id.itemMarketDetailTvGoodsName));
        assertEquals(0, screen.getBanner().getItemCount());
    }

    @Test
    public void costRowHiddenFromUserNotAllowedToSeeIt() {
        // Logs in through the screens as zhubao02, so the cached user is the one not shown the
        // cost.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.loginEtUserName, "zhubao02");
        type(login, R.id.loginEtUserPassword, "zb888888");
        login.findViewById(R.id.loginButton).performClick();
        waitForScreen(MainActivity.class);
        open();
        assertEquals(View.GONE, screen.findViewById(R.id.itemMarketDetailCostLl).getVisibility());
        assertEquals("¥1997", text(R.id.itemMarketDetailTvAdvicePrice));
    }
}
