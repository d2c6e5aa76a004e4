/*
 * Drives the invitation code screen against the server: builds 11 codes with one used, pages
 * through them, checks each row's status text, adds a code and copies one by long press.
 */
package com.selvetec.zbk.module.account.invitation_code;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.UIUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InvitationCodeTest extends ShopTestBase {

    /**
     * Reads a text view inside a row, scrolling the row into view first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void codesShowStatusPageAddAndCopy() {
        saveSeededUser();
        api().sendCode("13900000001").toBlocking().first();
        // Registration uses the code the server last sent to that number.
        api().regist("13900000001", "buyer01", MD5Util.MD5To32("zb123456"), "10001", "1", server.lastCode("13900000001")).toBlocking().first();
        for (int i = 0; i < 10; i++) {
            api().manageGetInviteCode("10001", "1").toBlocking().first();
        }
        InvitationCodeActivity screen = start(InvitationCodeActivity.class, new Intent());
        RecyclerView list = screen.getItemInvitationCodeRvData();
        BGARefreshLayout layout = screen.getItemInvitationCodeRefreshLayout();
        stopAndRestart(list, layout, 11);
        // Newest first: the top row is unused, and the last row, position 10, is the one buyer01
        // took.
        assertEquals(UIUtils.getString(R.string.invitation_code_item_description, "未使用"), text(list, 0, R.id.itemInvitationDescription));
        assertEquals(UIUtils.getString(R.string.invitation_code_item_description_use, "buyer01"), text(list, 10, R.id.itemInvitationDescription));

        String top = text(list, 0, R.id.itemInvitationCode);
        clickText(screen, UIUtils.getString(R.string.invitation_code_add));
        // The add finishes off the main thread, so the test waits until the top code changes.
        waitFor(() -> !top.equals(text(list, 0, R.id.itemInvitationCode)));
        String added = text(list, 0, R.id.itemInvitationCode);
        // The new code takes the top row and the former top moves down one.
        assertEquals(top, text(list, 1, R.id.itemInvitationCode));

        row(list, 0).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press copies that row's code to the clipboard as the first item of the primary
        // clip.
        assertEquals(added, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(UIUtils.getString(R.string.invitation_code_copy_success), latestToast());
        layout.beginLoadingMore();
        // The server now holds 12 codes, and one more load-more brings the list to all of them.
        waitFor(() -> count(list) == 12);
    }
}
