package app.model;

import calendar.CalendarResources;
import calendar.SettingsStore;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_model_DateEntryRealmProxyInterface;

/**
 * Dates are stored as packed yyyymmdd integers, e.g. 20240315 gives year 2024, month 3, day 15.
 */
public class DateEntry extends RealmObject implements app_model_DateEntryRealmProxyInterface {
	public DateEntry() {
		if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
	}

	public int getYear() {
		return (b() / 10000);
	}
	public int getMonth() {
		return (b() / 100) % 100;
	}
	public int getDay() {
		return b() % 100;
	}
	public int getSolarDate() {
		return b();
	}
	public int getLunarDate() {
		return s();
	}
	public int getLunarDay() {
		return s() % 100;
	}
	public boolean isLeapMonth() {
		return F();
	}
	public boolean isHoliday() {
		return A();
	}
	public int getDayOfWeek() {
		return C();
	}
	public String getYearGanji() {
		return M();
	}
	public String getMonthGanji() {
		return q();
	}
	public String getDayGanji() {
		return m();
	}
	public String getAuspiciousText() {
		return f();
	}
	public Account getAccount() {
		return D();
	}
	public RealmList<Contact> getContacts() {
		return o();
	}
	public String getFormattedDate() {
		return CalendarResources.getZodiacEmoji(m());
	}
	public String getLunarDateLabel() {
		// s() uses the same packing for the lunar date; F() adds the extra label when it is set.
		return CalendarResources.lunarLabel + " " + (s() / 10000) + CalendarResources.yearLabel + " " + (((s() / 100) % 100)) + CalendarResources.monthLabel + " " + ((s() % 100)) + CalendarResources.dayLabel + (F() ? " (" + CalendarResources.yoonBigLabel + ")" : "");
	}
	public String getDateLabel() {
		return (b() / 10000) + CalendarResources.yearLabel + " " + (((b() / 100) % 100)) + CalendarResources.monthLabel + " " + ((b() % 100)) + CalendarResources.dayLabel;
	}
	public String getShortDate() {
		// Month and day only, e.g. 20240315 gives "3.15", with no zero padding.
		return (((s() % 10000) / 100) + "." + ((s() % 100)));
	}
	public Schedule findPrimaryItem() {
		// A single item is returned without checking its city.
		if (a().size() == 1) {
			return (Schedule) a().get(0);
		} else {
			for (Schedule result : (RealmList<Schedule>) a()) {
				// With several items, the first whose B().c() equals the stored city wins; B()
				// must be non-null.
				if (result.B().c().equals(SettingsStore.sunriseCity)) {
					return result;
				}
			}
			// Also reached when the list is empty.
			return null;
		}
	}

	@Override
	public RealmList a() {
		return null;
	}

	@Override
	public String M() {
		return null;
	}

	@Override
	public int s() {
		return 0;
	}

	@Override
	public int b() {
		return 0;
	}

	@Override
	public boolean A() {
		return false;
	}

	@Override
	public int C() {
		return 0;
	}

	@Override
	public Account D() {
		return null;
	}

	@Override
	public String q() {
		return null;
	}

	@Override
	public String m() {
		return null;
	}

	@Override
	public RealmList o() {
		return null;
	}

	@Override
	public String f() {
		return null;
	}

	@Override
	public boolean F() {
		return false;
	}


}
