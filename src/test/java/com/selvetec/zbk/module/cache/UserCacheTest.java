/*
 * Checks how UserCache parses the discount and the retail-price flag. Before any save they read 0
 * and false. "0.85" and "TRUE" give 0.85 and true, so the flag ignores case. "abc" and "1" fall
 * back to 0 and false, so the flag accepts no numeric form.
 */
package com.selvetec.zbk.module.cache;

import com.selvetec.zbk.ShopTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserCacheTest extends ShopTestBase {

    @Test
    public void discountAndSeeRetailPriceParse() {
        assertEquals(0f, UserCache.getUserDiscount(), 0f);
        assertFalse(UserCache.getUserSeeRetailPrice());
        UserCache.saveUser("10001", "zhubao01", "1", "0.85", "TRUE", "");
        assertEquals(0.85f, UserCache.getUserDiscount(), 0f);
        assertTrue(UserCache.getUserSeeRetailPrice());
        UserCache.saveUser("10001", "zhubao01", "1", "abc", "1", "");
        assertEquals(0f, UserCache.getUserDiscount(), 0f);
        assertFalse(UserCache.getUserSeeRetailPrice());
    }
}
