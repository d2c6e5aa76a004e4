/*
 * Compares DateUtil's today, yesterday and day-before strings with java.time, which fixes their
 * form as yyyy-MM-dd from LocalDate.toString.
 */
package com.selvetec.zbk.common.utils;

import java.time.LocalDate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateUtilTest {

    @Test
    public void todayYesterdayAndTheDayBeforeAreTheDatesTheServerIsSent() {
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), DateUtil.getCurrentDate());
        assertEquals(today.minusDays(1).toString(), DateUtil.getYesterDate());
        assertEquals(today.minusDays(2).toString(), DateUtil.getYesterDatePreDate());
    }
}
