/*
 * Checks getStringFromResponseBody. A non-empty body comes back as its text with no toast. An
 * empty body gives an empty string and shows the fetch error toast. The presenter is built around
 * a started login screen, which serves as its view.
 */
package com.selvetec.zbk.module.base;

import android.content.Intent;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.login.LoginActivity;

import okhttp3.ResponseBody;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyBasePresenterTest extends ShopTestBase {

    @Test
    public void emptyBodyGivesEmptyTextAndFetchError() {
        MyBasePresenter<IBaseView> presenter = new MyBasePresenter<>(start(LoginActivity.class, new Intent()));
        assertEquals("0,a", presenter.getStringFromResponseBody(ResponseBody.create(null, "0,a")));
        // A null toast proves that a good body shows no message.
        assertNull(latestToast());
        assertEquals("", presenter.getStringFromResponseBody(ResponseBody.create(null, "")));
        assertEquals(UIUtils.getString(R.string.fetch_data_error), latestToast());
    }
}
