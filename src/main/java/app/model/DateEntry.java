/*
 * Realm model object for one calendar day that stores the solar and lunar dates as packed integers
 * and builds labels from them with CalendarResources strings. The getters split the packed values
 * by division and remainder, and findPrimaryItem chooses among the day's Schedule entries using
 * the city held in SettingsStore. The constructor injects the object context only for
 * RealmObjectProxy instances.
 */
package app.model;

import calendar.CalendarResources;
import calendar.SettingsStore;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_model_DateEntryRealmProxyInterface;

public class DateEntry extends RealmObject implements app_model_DateEntryRealmProxyInterface {
	public DateEntry() {
		if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
	}

	/**
	 * realmGet$solar() packs year*10000 + month*100 + day; for 10203 the year is 1, the month 2
	 * and the day 3.
	 */
	public int getYear() {
		return (realmGet$solar() / 10000);
	}
	public int getMonth() {
		return (realmGet$solar() / 100) % 100;
	}
	public int getDay() {
		return realmGet$solar() % 100;
	}
	public int getSolarDate() {
		return realmGet$solar();
	}
	public int getLunarDate() {
		return realmGet$lunar();
	}
	public int getLunarDay() {
		return realmGet$lunar() % 100;
	}
	public boolean isLeapMonth() {
		return realmGet$leap();
	}
	public boolean isHoliday() {
		return realmGet$holiday();
	}
	public int getDayOfWeek() {
		return realmGet$weekday();
	}
	public String getYearGanji() {
		return realmGet$yearGanji();
	}
	public String getMonthGanji() {
		return realmGet$monthGanji();
	}
	public String getDayGanji() {
		return realmGet$dayGanji();
	}
	public String getAuspiciousText() {
		return realmGet$auspicious();
	}
	public Account getAccount() {
		return realmGet$eclipse();
	}
	public RealmList<Contact> getContacts() {
		return realmGet$contacts();
	}
	/**
	 * Passes the day ganji string to CalendarResources.getZodiacEmoji and returns that result.
	 */
	public String getFormattedDate() {
		return CalendarResources.getZodiacEmoji(realmGet$dayGanji());
	}
	public String getLunarDateLabel() {
		// realmGet$lunar() uses the same packing for the lunar date; realmGet$leap() adds the extra
		// label when it is set.
		return CalendarResources.lunarLabel + " " + (realmGet$lunar() / 10000) + CalendarResources.yearLabel + " " + (((realmGet$lunar() / 100) % 100)) + CalendarResources.monthLabel + " " + ((realmGet$lunar() % 100)) + CalendarResources.dayLabel + (realmGet$leap() ? " (" + CalendarResources.yoonBigLabel + ")" : "");
	}
	/**
	 * Uses the same packing as getYear, getMonth and getDay; parts are not zero-padded, so 10203
	 * gives 1, 2 and 3 with the year, month and day labels after them.
	 */
	public String getDateLabel() {
		return (realmGet$solar() / 10000) + CalendarResources.yearLabel + " " + (((realmGet$solar() / 100) % 100)) + CalendarResources.monthLabel + " " + ((realmGet$solar() % 100)) + CalendarResources.dayLabel;
	}
	/**
	 * Drops the lunar year and joins month and day with a dot, unpadded: a lunar value of 10203
	 * gives "2.3".
	 */
	public String getShortDate() {
		return (((realmGet$lunar() % 10000) / 100) + "." + ((realmGet$lunar() % 100)));
	}
	/**
	 * Returns the only schedule when there is exactly one, without checking its city; an empty
	 * list falls through the loop and returns null, as does a list where no city matches.
	 */
	public Schedule findPrimaryItem() {
		if (realmGet$schedules().size() == 1) {
			return (Schedule) realmGet$schedules().get(0);
		} else {
			for (Schedule result : (RealmList<Schedule>) realmGet$schedules()) {
				// With several items, the first whose realmGet$city().realmGet$name() equals the stored
				// city wins; realmGet$city() must be non-null.
				if (result.realmGet$city().realmGet$name().equals(SettingsStore.sunriseCity)) {
					return result;
				}
			}
			return null;
		}
	}

	@Override
	public RealmList realmGet$schedules() {
		return null;
	}

	@Override
	public String realmGet$yearGanji() {
		return null;
	}

	@Override
	public int realmGet$lunar() {
		return 0;
	}

	@Override
	public int realmGet$solar() {
		return 0;
	}

	@Override
	public boolean realmGet$holiday() {
		return false;
	}

	@Override
	public int realmGet$weekday() {
		return 0;
	}

	@Override
	public Account realmGet$eclipse() {
		return null;
	}

	@Override
	public String realmGet$monthGanji() {
		return null;
	}

	@Override
	public String realmGet$dayGanji() {
		return null;
	}

	@Override
	public RealmList realmGet$contacts() {
		return null;
	}

	@Override
	public String realmGet$auspicious() {
		return null;
	}

	@Override
	public boolean realmGet$leap() {
		return false;
	}


}
