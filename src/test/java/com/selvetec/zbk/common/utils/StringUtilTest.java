/*
 * Pins StringUtil's phone check, comma split, category padding and insertion, and MD5Util's hex
 * digest, using tables of accepted and rejected inputs.
 */
package com.selvetec.zbk.common.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void phoneNumbers() {
        // Accepted: eleven digits starting with 13, 15, 18, 147, 170 or 178.
        for (String ok : new String[]{"13800138000", "15912345678", "18612345678", "14712345678", "17012345678", "17812345678"}) {
            assertTrue(ok, StringUtil.isPhoneNumber(ok));
        }
        // Rejected: null, empty, ten or twelve digits, a leading 2, the 145 and 171 prefixes, and
        // any non-digit.
        for (String bad : new String[]{null, "", "1380013800", "138001380001", "23800138000", "14512345678", "17112345678",
                "17|12345678", "1380013800a"}) {
            assertFalse(bad, StringUtil.isPhoneNumber(bad));
        }
    }

    @Test
    public void commaRepliesSplitIntoParts() {
        assertArrayEquals(new String[]{"0", "10001", "zhubao01"}, StringUtil.convertStrToArray("0,10001,zhubao01"));
        // Empty parts between commas are kept, so positions stay fixed.
        assertArrayEquals(new String[]{"1", "", "x"}, StringUtil.convertStrToArray("1,,x"));
        // Blank or null input yields an empty array, never null.
        assertEquals(0, StringUtil.convertStrToArray(" ").length);
        assertEquals(0, StringUtil.convertStrToArray(null).length);
    }

    @Test
    public void categoryIsPaddedToTwoDigitsAndTextInserted() {
        assertEquals("05", StringUtil.getCategory("5"));
        assertEquals("12", StringUtil.getCategory("12"));
        assertEquals("", StringUtil.getCategory(null));
        // The position counts the characters before the insert and may be 0 or the full length.
        assertEquals("01-00", StringUtil.insertStringInPosition("0100", "-", 2));
        assertEquals("x0100", StringUtil.insertStringInPosition("0100", "x", 0));
        assertEquals("0100x", StringUtil.insertStringInPosition("0100", "x", 4));
    }

    @Test
    public void md5IsLowerHex32WithLeadingZeros() {
        assertEquals("03adf148360d42274c42decb95b43661", MD5Util.MD5To32("zb123456"));
        // Null hashes exactly as the empty string does.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.MD5To32(null));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.MD5To32(""));
    }
}
