/*
 * Round-trips each value type through SPUtil, showing that get picks the stored type from the
 * class of its default, then checks removal.
 */
package com.selvetec.zbk.common.utils;

import com.selvetec.zbk.ShopTestBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class SPUtilTest extends ShopTestBase {

    @Test
    public void typedValuesComeBackByDefaultTypeAndRemoveDeletes() {
        SPUtil sp = SPUtil.getInstance();
        // A null name gives the same default instance.
        assertSame(sp, SPUtil.getInstance(null));
        Set<String> set = new HashSet<>(Arrays.asList("a", "b"));
        sp.save("s", "v");
        sp.save("b", true);
        sp.save("i", 7);
        sp.save("l", 8L);
        sp.save("f", 1.5f);
        sp.save("set", set);
        // A double is kept as text, so it comes back only through a String default.
        sp.save("d", 2.5);
        assertEquals("v", sp.get("s", ""));
        assertEquals(true, sp.get("b", false));
        assertEquals(7, sp.get("i", 0));
        assertEquals(8L, sp.get("l", 0L));
        assertEquals(1.5f, sp.get("f", 0f));
        assertEquals(set, sp.get("set", Collections.emptySet()));
        assertEquals("2.5", sp.get("d", ""));
        // A null default finds the stored value but still returns null.
        assertNull(sp.get("s", null));
        assertEquals("x", sp.get("missing", "x"));
        // A different name is a separate store, so its missing key yields the default.
        assertEquals(0, SPUtil.getInstance("other").get("i", 0));

        sp.remove("s");
        assertFalse(sp.contains("s"));
        assertEquals("", sp.get("s", ""));
        assertEquals(7, sp.get("i", 0));
        // Saving a null string removes the key instead of storing it.
        sp.putString("i", null);
        assertFalse(sp.contains("i"));
    }
}
