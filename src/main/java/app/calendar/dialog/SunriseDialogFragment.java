/*
 * Shows the sun, moon and twilight times for one date, all taken from the day's primary Schedule.
 * The first block holds the sun's rise, transit and set labels and the second the moon times,
 * which are blanked when appCode is "CN". The third block holds the civil, nautical and
 * astronomical dawn-to-dusk ranges. The date comes from the saved state or the arguments and is
 * saved back for recreation.
 */
package app.calendar.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmQuery;
import io.realm.Realm;

import kr.privetor.krcalendar.R;

import app.model.DateEntry;
import app.model.RealmSetup;
import app.model.Schedule;
import calendar.CalendarResources;
import calendar.SettingsStore;

public class SunriseDialogFragment extends DialogFragment {
	public TextView sunriseText;
	public TextView moonriseText;
	public TextView infoText;
	public int solarDate;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.DialogNoPaddingTheme);
		LayoutInflater inflater = this.getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_sunrise, null);
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView)view.findViewById(R.id.adBanner)).loadAd(adRequest);
		this.sunriseText = (TextView)view.findViewById(R.id.txtSunrise);
		this.moonriseText = (TextView)view.findViewById(R.id.txtMoonrise);
		this.infoText = (TextView)view.findViewById(R.id.txtInfo);
		builder.setView(view);

		// savedInstanceState is null on first creation, so getInt throws and the date is read from
		// the arguments.
		try {
			this.solarDate = savedInstanceState.getInt("solar");
		} catch (Exception e) {
			this.solarDate = this.getArguments().getInt("solar");
		}

		Realm realm = RealmSetup.realm;
		realm.checkIfValid();
		RealmQuery query = new RealmQuery<>(realm, DateEntry.class);
		query.equalTo("solar", this.solarDate);
		DateEntry entry = (DateEntry)query.findFirst();

		// Without an entry the three text views keep their inflated content.
		if (entry != null) {
			Schedule schedule = entry.findPrimaryItem();
			// The labels are built into the pattern, and only the three appended %s slots receive
			// the schedule's preformatted start, break and end labels.
			String sunriseInfo = String.format(new StringBuilder()
							.append(CalendarResources.sunriseLabel)
							.append(" %s\n")
							.append(CalendarResources.upperLabel).append(" %s\n")
							.append(CalendarResources.sunsetLabel)
							.append(" %s").toString(),
							schedule.getStartLabel(), schedule.getBreakLabel(), schedule.getEndLabel()
			);
			this.sunriseText.setText(sunriseInfo);
			// A "CN" build shows no moon times at all; every other build formats the moon times in
			// minutes.
			if (CalendarResources.appCode.equals("CN")) {
				this.moonriseText.setText("");
			} else {
				// Each moon time is formatted with its own SettingsStore value: moonrise, moon
				// transit and moonset use separate settings.
				String moonriseInfo = String.format(
						new StringBuilder().append(CalendarResources.moonriseLabel)
								.append(" %s\n")
								.append(CalendarResources.upperLabel)
								.append(" %s\n")
								.append(CalendarResources.moonsetLabel)
								.append(" %s").toString(),
								schedule.formatMinutes(schedule.getMoonrise(), SettingsStore.sunriseMoonrise),
								schedule.formatMinutes(schedule.getMoonTransit(), SettingsStore.sunriseMoonupper),
								schedule.formatMinutes(schedule.getMoonset(), SettingsStore.sunriseMoonset)
				);
				this.moonriseText.setText(moonriseInfo);
			}

			// Takes six arguments in dawn/dusk pairs; each dawn is formatted with the
			// sunriseSunrise setting and each dusk with sunriseSunset.
			String twilightInfo = String.format(
					new StringBuilder().append(CalendarResources.civilLabel)
							.append(" %s ~ %s\n")
							.append(CalendarResources.nauticalLabel)
							.append(" %s ~ %s\n")
							.append(CalendarResources.astronomicLabel)
							.append(" %s ~ %s")
							.toString(),
							schedule.formatMinutes(schedule.getCivilDawnMinutes(), SettingsStore.sunriseSunrise),
							schedule.formatMinutes(schedule.getCivilDuskMinutes(), SettingsStore.sunriseSunset),
							schedule.formatMinutes(schedule.getNauticalDawnMinutes(), SettingsStore.sunriseSunrise),
							schedule.formatMinutes(schedule.getNauticalDuskMinutes(), SettingsStore.sunriseSunset), schedule.formatMinutes(schedule.getAstroDawnMinutes(), SettingsStore.sunriseSunrise), schedule.formatMinutes(schedule.getAstroDuskMinutes(), SettingsStore.sunriseSunset)
			);
			this.infoText.setText(twilightInfo);
		}

		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("solar", this.solarDate);
		super.onSaveInstanceState(savedInstanceState);
	}
}
