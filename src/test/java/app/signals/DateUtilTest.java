package app.signals;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

  @Test
  public void monthGridRunsFromSundayToSaturdayAcrossYearEnds() {
    // The grid runs from the Sunday on or before the 1st to the Saturday on or after the last day.
    // 2026-01-01 is a Thursday, so January's grid starts 2025-12-28.
    assertEquals(20251228, DateUtil.monthStart(202601));
    assertEquals(20260103, DateUtil.monthEnd(202512));
    // The data's own first and last days.
    assertEquals(18991231, DateUtil.monthStart(190001));
    assertEquals(20501231, DateUtil.monthEnd(205012));
    // A month that starts on a Sunday and ends on a Saturday fills exactly four weeks.
    assertEquals(20260201, DateUtil.monthStart(202602));
    assertEquals(20260228, DateUtil.monthEnd(202602));
    // February 2024 ends on Thursday the 29th, so its grid runs to Saturday March 2.
    assertEquals(20240302, DateUtil.monthEnd(202402));
  }

  @Test
  public void weekRunsFromSundayToSaturday() {
    assertEquals(20251228, DateUtil.getWeekStart(20260101));
    assertEquals(20260103, DateUtil.getWeekEnd(20260101));
    assertEquals(20260215, DateUtil.getWeekStart(20260215));
    assertEquals(20260221, DateUtil.getWeekEnd(20260215));
    assertEquals(20260215, DateUtil.getWeekStart(20260221));
    assertEquals(20260221, DateUtil.getWeekEnd(20260221));
  }
}
