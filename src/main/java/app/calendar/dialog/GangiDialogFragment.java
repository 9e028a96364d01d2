/*
 * Shows for one day its date labels and the three Ganji strings, each split into a bracketed part
 * and its first two characters. It also shows zodiac emoji for the year and month, a formatted
 * date and a guest location chosen by the lunar date's last digit. solarDate comes from the saved
 * state, falling back to the arguments, and is saved again in onSaveInstanceState.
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
import calendar.CalendarResources;

public class GangiDialogFragment extends DialogFragment {
	public int solarDate;

	/**
	 * Returns the first two characters after "(" when the text holds exactly one "(", so "AB(CD)"
	 * gives "CD". Text with no "(" or with several is returned whole.
	 */
	public String extractBracketPrefix(String text) {
		String[] parts = text.split("\\(");
		if (parts.length == 2) {
			return parts[1].substring(0, 2);
		} else {
			return text;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.DialogNoPaddingTheme);
		LayoutInflater inflater = this.getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_gangi, null);
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView)view.findViewById(R.id.adBanner)).loadAd(adRequest);
		TextView solarText = (TextView)view.findViewById(R.id.txtSolar);
		TextView lunarText = (TextView)view.findViewById(R.id.txtLunar);
		TextView yearGangiText = (TextView)view.findViewById(R.id.txtYearGangiC);
		TextView monthGangiText = (TextView)view.findViewById(R.id.txtMonthGangiC);
		TextView dayGangiText = (TextView)view.findViewById(R.id.txtDayGangiC);
		TextView yearIconText = (TextView)view.findViewById(R.id.txtYearGangiIcon);
		TextView monthIconText = (TextView)view.findViewById(R.id.txtMonthGangiIcon);
		TextView dayIconText = (TextView)view.findViewById(R.id.txtDayGangiIcon);
		builder.setView(view);

		// On first creation savedInstanceState is null, so getInt throws and the catch reads the
		// date from the arguments instead.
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
		// When no DateEntry has this date, the views keep their inflated layout content.
		if (entry != null) {
			solarText.setText(entry.getDateLabel());
			lunarText.setText(entry.getLunarDateLabel());
			yearGangiText.setText(this.extractBracketPrefix(entry.getYearGanji()));
			monthGangiText.setText(this.extractBracketPrefix(entry.getMonthGanji()));
			dayGangiText.setText(this.extractBracketPrefix(entry.getDayGanji()));
			yearIconText.setText(CalendarResources.getZodiacEmoji(entry.getYearGanji()));
			monthIconText.setText(CalendarResources.getZodiacEmoji(entry.getMonthGanji()));
			// The day row gets the entry's formatted date, not a zodiac emoji like the year and
			// month rows.
			dayIconText.setText(entry.getFormattedDate());
			TextView yearKoreanText = (TextView)view.findViewById(R.id.txtYearGangiK);
			TextView monthKoreanText = (TextView)view.findViewById(R.id.txtMonthGangiK);
			TextView dayKoreanText = (TextView)view.findViewById(R.id.txtDayGangiK);
			// The first two characters of each Ganji string go to the second row;
			// extractBracketPrefix supplies the first row.
			yearKoreanText.setText(entry.getYearGanji().substring(0, 2));
			monthKoreanText.setText(entry.getMonthGanji().substring(0, 2));
			dayKoreanText.setText(entry.getDayGanji().substring(0, 2));
			TextView handOffText = (TextView)view.findViewById(R.id.txtHandOff);
			String guestLocLabel = CalendarResources.guestLocLabel;
			// Uses the last decimal digit as the index into guestLocations, so a lunar date of
			// 1015 selects index 5.
			int locationIndex = entry.getLunarDate() % 10;
			String guestLocation = CalendarResources.guestLocations[locationIndex];
			handOffText.setText(guestLocLabel + " : " + guestLocation);
		}

		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("solar", this.solarDate);
		super.onSaveInstanceState(savedInstanceState);
	}
}
