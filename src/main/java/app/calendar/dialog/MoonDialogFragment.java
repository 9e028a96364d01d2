/*
 * Loads the DateEntry for one solar date and shows a large moon image picked by its lunar day. The
 * date comes from the saved state, falling back to the arguments, and is saved back for
 * recreation.
 */
package app.calendar.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmQuery;
import io.realm.Realm;

import kr.privetor.krcalendar.R;

import app.model.DateEntry;
import app.model.RealmSetup;
import calendar.CalendarResources;

public class MoonDialogFragment extends DialogFragment {
	public int solarDate;
	public ImageView moonImage;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.DialogNoPaddingTheme);
		LayoutInflater inflater = this.getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_moon, null);
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView)view.findViewById(R.id.adBanner)).loadAd(adRequest);
		this.moonImage = (ImageView)view.findViewById(R.id.imgMoon);
		builder.setView(view);
		int solar;
		// A null savedInstanceState on first creation makes getInt throw, so the date falls back
		// to the arguments.
		try {
			solar = savedInstanceState.getInt("solar");
		} catch (Exception e) {
			solar = this.getArguments().getInt("solar");
		}

		this.solarDate = solar;
		Realm realm = RealmSetup.realm;
		realm.checkIfValid();
		RealmQuery query = new RealmQuery<>(realm, DateEntry.class);
		query.equalTo("solar", this.solarDate);
		DateEntry entry = (DateEntry)query.findFirst();
		if (entry != null) {
			// The last two digits are a 1-based lunar day, hence the minus one: 315 gives 15,
			// which is index 14 of moonBigIconIds.
			int moonPhase = entry.getLunarDate() % 100;
			this.moonImage.setImageResource(CalendarResources.moonBigIconIds[moonPhase - 1]);
		}

		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("solar", this.solarDate);
		super.onSaveInstanceState(savedInstanceState);
	}
}
