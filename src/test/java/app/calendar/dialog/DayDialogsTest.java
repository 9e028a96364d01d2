/*
 * Drives the calendar's main activity under Robolectric to open each kind of day dialog as a user
 * would, and checks what each dialog shows. It covers dates, lunar dates and day texts in the info
 * dialog, the year, month and day pillars in the gangi dialog, the moon image, and sunrise and
 * moonrise times before and after a city is picked. Picking a city also stores its name and two
 * offsets in the shared settings.
 */
package app.calendar.dialog;

import static kr.privetor.krcalendar.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import calendar.SettingsStore;
import kr.privetor.krcalendar.MainActivity;
import kr.privetor.krcalendar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayDialogsTest {
    /** Picks the type, shows the month and taps the cell, as a user would; the caller's cast checks the dialog's kind. */
    private static DialogFragment open(MainActivity activity, int typeButton, int yyyymm, int cell) {
        // A day dialog left open by an earlier step is dismissed first, so the lookup after the
        // tap finds the new one.
        DialogFragment shown = dialog(activity, "day");
        if (shown != null)
            shown.dismiss();
        click(activity, typeButton);
        // yyyymm is split by 100, e.g. 202603 gives year 2026 and month 3.
        activity.onYearMonthSet(yyyymm / 100, yyyymm % 100);
        tap(activity, cell);
        return dialog(activity, "day");
    }

    private static String html(DayInfoDialogFragment info) {
        // The info dialog renders its texts as HTML into a web view, which is read back here from
        // the shadow's last loaded data.
        return shadowOf(info.webView).getLastLoadData().data;
    }

    private static String text(DialogFragment dialog, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids)
            texts.append(" ").append(((TextView) dialog.getDialog().findViewById(id)).getText());
        // substring(1) drops the space added before the first text, so the texts come back joined
        // by single spaces.
        return texts.substring(1);
    }

    @Test
    public void dayInfoShowsTheDaysTextsTabsAndNeighbours() {
        MainActivity activity = start(null);
        // March 2026 starts on a Sunday: cell n is day n + 1.
        DayInfoDialogFragment info = (DayInfoDialogFragment) open(activity, R.id.btnType1, 202603, 2);
        assertEquals("2026년 3월 3일", info.solarText.getText().toString());
        assertEquals("음력 2026년 1월 15일", info.lunarText.getText().toString());
        String html = html(info);
        assertTrue(html, html.contains("정월대보름") && html.contains("【개기월식】") && html.contains("서울에서 관측 가능"));
        // The holiday on the 1st must not leak into the 3rd's page.
        assertTrue(html.contains("【宜∙忌】") && !html.contains("삼일절"));
        info.nextButton.performClick();
        // Next moves the arguments on to the 4th, kept as a yyyymmdd int.
        assertEquals(20260304, info.getArguments().getInt("solar"));
        info.prevButton.performClick();
        info.prevButton.performClick();
        // Two steps back from the 4th land on the 2nd.
        assertEquals("2026년 3월 2일", info.solarText.getText().toString());

        // Type 1: the international days, with English name, country and agency.
        info = (DayInfoDialogFragment) open(activity, R.id.btnType2, 202603, 7);
        html = html(info);
        assertTrue(html, html.contains("International Women's Day") && html.contains("국가 : UN 회원국") && html.contains("주관 : UN"));
        // No international day on March 1st: tab 1 is empty and flips to that month-day's Tags.
        info = (DayInfoDialogFragment) open(activity, R.id.btnType2, 202603, 0);
        assertTrue(info.tab2Button.isChecked());
        assertTrue(html(info).contains("1919년 3·1 운동"));
        info.nextButton.performClick();
        // Stepping on to the 2nd shows the empty-page text in this tab.
        assertEquals("정보가 없습니다.", html(info));
    }

    @Test
    public void gangiAndMoonDialogsShowTheDay() {
        MainActivity activity = start(null);
        // February 2026 starts on a Sunday: cell 16 is the 17th, lunar new year's day.
        GangiDialogFragment gangi = (GangiDialogFragment) open(activity, R.id.btnType3, 202602, 16);
        assertEquals("丙午 병오 \uD83D\uDC34 庚寅 경인 \uD83D\uDC2F 壬戌 임술 \uD83D\uDC36", text(gangi, R.id.txtYearGangiC,
                R.id.txtYearGangiK, R.id.txtYearGangiIcon, R.id.txtMonthGangiC, R.id.txtMonthGangiK,
                R.id.txtMonthGangiIcon, R.id.txtDayGangiC, R.id.txtDayGangiK, R.id.txtDayGangiIcon));
        // A single id gives just that view's text, with no separator.
        assertEquals("손 방향 : 동", text(gangi, R.id.txtHandOff));

        // March 3rd 2026 is lunar day 15: the full moon.
        MoonDialogFragment moon = (MoonDialogFragment) open(activity, R.id.btnType4, 202603, 2);
        // The image is checked by the drawable resource it was created from.
        assertEquals(R.drawable.moon_b_15, shadowOf(moon.moonImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cityPickerShiftsTheSunriseTimes() {
        MainActivity activity = start(null);
        // June 2026 starts on a Monday: cell 21 is the 21st.
        DialogFragment sunrise = (SunriseDialogFragment) open(activity, R.id.btnType5, 202606, 21);
        assertTrue(text(sunrise, R.id.txtSunrise), text(sunrise, R.id.txtSunrise).startsWith("일출 05:11\n남중 12:34\n일몰 19:57"));
        assertEquals("월출 11:50\n남중 18:07\n월몰 --:--", text(sunrise, R.id.txtMoonrise));
        sunrise.dismiss();

        click(activity, R.id.btnCity);
        ListView list = ((CityPickerDialogFragment) dialog(activity, "city")).listView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            names.add((String) list.getItemAtPosition(i));
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        assertEquals(17, names.size());
        // The 17 city names must already be in sorted order.
        assertEquals(sorted, names);
        list.performItemClick(null, names.indexOf("부산"), 0);
        idle();
        assertEquals("부산", SettingsStore.prefs.getString("sunriseCity_name", null));
        // The pick stores the city's two offsets beside its name and relabels the city button.
        assertEquals(-8, SettingsStore.prefs.getInt("sunriseCity_sunrise", 0));
        assertEquals(-9, SettingsStore.prefs.getInt("sunriseCity_moonrise", 0));
        assertEquals("부산", activity.cityButton.getText().toString());

        sunrise = (SunriseDialogFragment) open(activity, R.id.btnType5, 202606, 21);
        // The same day now reads 8 minutes earlier for sunrise and transit, and 9 minutes earlier
        // for sunset.
        assertTrue(text(sunrise, R.id.txtSunrise).startsWith("일출 05:03\n남중 12:26\n일몰 19:48"));
    }
}
