package kr.privetor.krcalendar;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.calendar.dialog.CityPickerDialogFragment;
import app.calendar.dialog.DayInfoDialogFragment;
import app.calendar.dialog.GangiDialogFragment;
import app.calendar.dialog.MoonDialogFragment;
import app.calendar.dialog.SunriseDialogFragment;
import app.calendar.dialog.YearMonthDialogFragment;
import app.model.DateEntry;
import app.model.GeoPoint;
import app.model.RealmSetup;
import app.signals.DateUtil;

import base.BaseActivity;

import calendar.CalendarResources;
import calendar.SettingsStore;

/**
 * The month screen: a month grid in one of five calendar types, with previous/next month, a
 * year-month header that opens the picker, a city button for the sunrise type and the settings.
 * A widget tap starts it with the month and the day whose dialog opens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        YearMonthDialogFragment.OnYearMonthSetListener, CityPickerDialogFragment.OnCityPickedListener {

    // Calendar types 0..4 in button order.
    public static final int[] typeButtonIds = {R.id.btnType1, R.id.btnType2, R.id.btnType3, R.id.btnType4, R.id.btnType5};

    /**
     * Its paint and activity are set in onCreate, before it first draws.
     */
    public CalendarView calendarView;
    public TextView yearMonthText;
    public Button cityButton;
    /**
     * The month shown, as yyyymm; it is saved across recreation.
     */
    public int yearMonth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loads resources and settings first, so the labels and stored type used below are ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Opened before showMonth and the widget lookups query it.
        RealmSetup.initRealm(this);

        calendarView = findViewById(R.id.calendarView);
        calendarView.paint = new Paint();
        calendarView.activity = this;

        yearMonthText = findViewById(R.id.txtYearMonth);
        yearMonthText.setOnClickListener(this);
        cityButton = findViewById(R.id.btnCity);
        cityButton.setOnClickListener(this);
        findViewById(R.id.btnPrevMonth).setOnClickListener(this);
        findViewById(R.id.btnNextMonth).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        for (int id : typeButtonIds)
            findViewById(id).setOnClickListener(this);

        Intent intent = getIntent();
        // Absent on a normal start, which then shows the current month.
        String widgetType = intent.getStringExtra("WIDGET_TYPE");
        // A recreated screen keeps its month; the widget's day dialog is restored by the dialog itself.
        if (savedInstanceState != null || widgetType == null) {
            setCalendarType(SettingsStore.calendarType);
            showMonth(savedInstanceState != null ? savedInstanceState.getInt("YYYYMM") : DateUtil.todayYearMonth());
            return;
        }

        // setCalendarType also stores the type, so a widget tap changes the saved type.
        setCalendarType(intent.getIntExtra("WIDGET_CAL_TYPE", SettingsStore.calendarType));
        if (widgetType.equals("M")) {
            // WIDGET_INDEX is the grid cell, in the order CalendarView draws the same month; as in
            // CalendarView, a cell past the last day (the empty sixth row) opens nothing.
            showMonth(intent.getIntExtra("WIDGET_YYYYMM", DateUtil.todayYearMonth()));
            int index = intent.getIntExtra("WIDGET_INDEX", 0);
            if (index < calendarView.days.size())
                showDayDialog(calendarView.days.get(index));
        } else {
            int solar = intent.getIntExtra("WIDGET_YYYYMMDD", DateUtil.getToday());
            // E.g. 20240305 shows month 202403.
            showMonth(solar / 100);
            // The type was set above, so the dialog matches the widget's type.
            showDayDialog(RealmSetup.realm.where(DateEntry.class).equalTo("solar", solar).findFirst());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The font ratio may have changed in the settings screen.
        calendarView.invalidate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key.
        outState.putInt("YYYYMM", yearMonth);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the month yyyymm: the grid runs from the Sunday on or before the 1st to the Saturday on
     * or after the last day.
     */
    public void showMonth(int yyyymm) {
        yearMonth = yyyymm;
        // E.g. 202403 shows 2024, the year label, then 3 and the month label; the month has no
        // leading zero.
        yearMonthText.setText(yyyymm / 100 + CalendarResources.yearLabel + " " + yyyymm % 100 + CalendarResources.monthLabel);
        calendarView.selectedDay = yyyymm;
        // Sorted by solar date, so list order is grid order, which widget indexes rely on.
        calendarView.days = RealmSetup.realm.where(DateEntry.class)
                .between("solar", DateUtil.monthStart(yyyymm), DateUtil.monthEnd(yyyymm))
                .findAll()
                .sort("solar");
        calendarView.invalidate();
    }

    /** Stores the type, checks its button and shows the city button only for the sunrise type. */
    public void setCalendarType(int type) {
        // type must be 0..4 to index typeButtonIds. setChecked does not fire the click listener,
        // so this does not loop back through onClick.
        SettingsStore.setCalendarType(type);
        ((RadioButton) findViewById(typeButtonIds[type])).setChecked(true);
        // The text is set even while hidden, so it is current once shown.
        cityButton.setText(SettingsStore.sunriseCity);
        cityButton.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        calendarView.invalidate();
    }

    /** Opens the day's dialog for the current type: info, ganji, moon or sunrise. */
    public void showDayDialog(DateEntry entry) {
        DialogFragment dialog;
        // The type is read at call time, so set the type first. Types 0 and 1 share the info
        // dialog.
        switch (SettingsStore.calendarType) {
            case 2:
                dialog = new GangiDialogFragment();
                break;
            case 3:
                dialog = new MoonDialogFragment();
                break;
            case 4:
                dialog = new SunriseDialogFragment();
                break;
            default:
                dialog = new DayInfoDialogFragment();
                break;
        }
        Bundle args = new Bundle();
        // Only the solar date is passed to the dialog.
        args.putInt("solar", entry.getSolarDate());
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "day");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPrevMonth) {
            // yyyymm: January steps back 89 to December of the year before, e.g. 202401 -> 202312.
            showMonth(yearMonth - (yearMonth % 100 == 1 ? 89 : 1));
        } else if (id == R.id.btnNextMonth) {
            // December steps forward 89 to January of the next year, e.g. 202312 -> 202401.
            showMonth(yearMonth + (yearMonth % 100 == 12 ? 89 : 1));
        } else if (id == R.id.txtYearMonth) {
            YearMonthDialogFragment dialog = new YearMonthDialogFragment();
            Bundle args = new Bundle();
            args.putInt("YYYYMM", yearMonth);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "yearmonth");
        } else if (id == R.id.btnCity) {
            new CityPickerDialogFragment().show(getFragmentManager(), "city");
        } else if (id == R.id.btnSettings) {
            startActivity(new Intent(this, AboutActivity.class));
        } else {
            // A button's index in typeButtonIds is its calendar type.
            for (int type = 0; type < typeButtonIds.length; type++) {
                if (typeButtonIds[type] == id)
                    setCalendarType(type);
            }
        }
    }

    @Override
    public void onYearMonthSet(int year, int month) {
        // month runs 1..12; e.g. 2024 and 3 give 202403.
        showMonth(year * 100 + month);
    }

    /** Stores the city and its minute offsets from Seoul, then redraws the sunrise times. */
    @Override
    public void onCityPicked(String city) {
        GeoPoint point = RealmSetup.realm.where(GeoPoint.class).equalTo("name", city).findFirst();
        // Held in memory for drawing and stored below for later launches.
        SettingsStore.sunriseCity = city;
        SettingsStore.sunriseSunrise = point.getSunriseOffset();
        SettingsStore.sunriseSunupper = point.getSunTransitOffset();
        SettingsStore.sunriseSunset = point.getSunsetOffset();
        SettingsStore.sunriseMoonrise = point.getMoonriseOffset();
        SettingsStore.sunriseMoonupper = point.getMoonTransitOffset();
        SettingsStore.sunriseMoonset = point.getMoonsetOffset();
        // commit writes synchronously, unlike apply, so the values are stored before it returns.
        SettingsStore.prefsEditor.putString("sunriseCity_name", city)
                .putInt("sunriseCity_sunrise", SettingsStore.sunriseSunrise)
                .putInt("sunriseCity_sunupper", SettingsStore.sunriseSunupper)
                .putInt("sunriseCity_sunset", SettingsStore.sunriseSunset)
                .putInt("sunriseCity_moonrise", SettingsStore.sunriseMoonrise)
                .putInt("sunriseCity_moonupper", SettingsStore.sunriseMoonupper)
                .putInt("sunriseCity_moonset", SettingsStore.sunriseMoonset)
                .commit();
        cityButton.setText(city);
        // Redraws so the sunrise times use the new offsets.
        calendarView.invalidate();
    }
}
