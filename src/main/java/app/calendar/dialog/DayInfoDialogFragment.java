/*
 * Shows information for one day, keyed by solarDate, as HTML in a WebView with two tabs. The first
 * tab is built from the day's DateEntry contacts, account and auspicious text, while the second
 * joins Tag records that share the date's last four digits. The prev and next buttons move
 * solarDate to the neighbouring DateEntry and write it back into the arguments, so a recreated
 * dialog reopens on the same day. The selected tab is saved as tabIndex and restored before the
 * first load.
 */
package app.calendar.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.Realm;
import io.realm.RealmAny;

import java.util.Iterator;

import kr.privetor.krcalendar.R;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.RealmSetup;
import app.model.Tag;
import calendar.CalendarResources;
import calendar.SettingsStore;

public class DayInfoDialogFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * Matches the "solar" field of DateEntry; both the queries and the Bundle key use this value.
	 */
	public int solarDate;
	public RadioButton tab1Button;
	public RadioButton tab2Button;
	public Button prevButton;
	public Button nextButton;
	public TextView solarText;
	public TextView lunarText;
	public WebView webView;

	/**
	 * Reads the tab radio state on every call, so callers must set the checked tab before calling.
	 * With switchIfEmpty true, an empty first tab triggers one recursive call with false, so it
	 * recurses at most once.
	 */
	public final void loadContent(boolean switchIfEmpty) {
		Realm realm = RealmSetup.realm;
		realm.checkIfValid();
		RealmQuery query = new RealmQuery<>(realm, DateEntry.class);
		query.equalTo("solar", this.solarDate);
		DateEntry entry = (DateEntry)query.findFirst();
		this.solarText.setText(entry.getDateLabel());
		this.lunarText.setText(entry.getLunarDateLabel());
		String html = "";
		String content;
		if (this.tab1Button.isChecked()) {
			Iterator<Contact> contactIterator;
			String[] auspicious;
			// Any calendarType other than 1 lists contacts of every type except 0 and 6, followed
			// by the account and the auspicious block. Type 1 lists only type-0 contacts, each
			// with its English name, country and agency.
			if (SettingsStore.calendarType != 1) {
				contactIterator = entry.getContacts().iterator();

				Contact contact;
				while (contactIterator.hasNext()) {
					contact = contactIterator.next();
					// Contact text is appended as raw HTML with no separator, so each contact's
					// text must carry its own markup.
					if (contact.getType() != 0 && contact.getType() != 6 && contact.getText().length() > 0) {
						html = html + contact.getText();
					}
				}

				Account account = entry.getAccount();
				if (account != null) {
					html = html + "<b>【" + account.getName() + "】</b><br>";
					html = html + "●" + CalendarResources.timeLabel + " : " + account.getTime() + " (GMT 0)<br>";
					html = html + "●" + CalendarResources.locLabel + "<br>";
					if (account.getLocation().length() > 0) {
						html = html + "&nbsp;&nbsp;-" + account.getLocation() + "<br>";
					}

					if (account.getMemo().length() > 0) {
						html = html + "&nbsp;&nbsp;-" + account.getMemo() + "<br>";
					}

					html = html + "<br>";
				}

				// Renders only when the text splits into exactly two comma-separated parts; spaces
				// inside each part become ", ", so "a b,c" gives "a, b" and "c".
				auspicious = entry.getAuspiciousText().split(",");
				if (auspicious.length == 2) {
					html = html + "<b>【宜∙忌】</b><br>";
					html = html + " •宜 : <font color='blue'>";
					html = html + auspicious[0].replace(" ", ", ");
					html = html + "</font><br>";
					html = html + " •忌 : <font color='red'>";
					html = html + auspicious[1].replace(" ", ", ");
					html = html + "</font><br>";
				}
			} else {
				contactIterator = entry.getContacts().iterator();

				while (contactIterator.hasNext()) {
					Contact contact = contactIterator.next();
					if (contact.getType() == 0 && contact.getText().length() > 0) {
						html = html + CalendarResources.englishNameLabel + " : " + contact.getEnglishName() + "<br>";
						html = html + CalendarResources.myCountryLabel + " : " + contact.getCountry() + "<br>";
						html = html + CalendarResources.agencyLabel + " : " + contact.getAgency() + "<br>";
						html = html + contact.getText().trim() + "<br>";
						html = html + "<br>";
					}
				}
			}

			content = html;
			// The recursive call checks tab 2 and loads the WebView itself; the return stops this
			// call from then overwriting that page with the empty tab-1 content.
			if (switchIfEmpty) {
				if (html.equals("")) {
					this.tab2Button.setChecked(true);
					this.loadContent(false);
					return;
				}
			}
		} else {
			// Keeps the last four digits, zero-padded: 20240305 % 10000 = 305, which becomes
			// "0305".
			String monthDay = String.format("%04d", new Object[]{entry.getSolarDate() % 10000});
			Realm tagRealm = RealmSetup.realm;
			tagRealm.checkIfValid();
			RealmQuery tagQuery = new RealmQuery<>(tagRealm, Tag.class);
			tagQuery.equalTo("monthDay", monthDay);
			RealmResults tags = tagQuery.findAll();
			Iterator tagIterator = tags.iterator();

			while (tagIterator.hasNext()) {
				Tag tag = (Tag)tagIterator.next();
				// Each tag's newlines become <br> so line breaks survive in HTML; the tags are
				// joined with no separator.
				html = html + tag.getContent().replace("\n", "<br>");
			}

			content = html;
		}

		this.webView.getSettings().setDefaultFontSize(12);
		// An empty result on either tab shows noInfoLabel instead of a blank page.
		if (content.equals("")) {
			this.webView.loadData(CalendarResources.noInfoLabel, "text/html; charset=utf-8", "utf-8");
		} else {
			this.webView.loadData(content, "text/html; charset=utf-8", "utf-8");
		}

	}

	/**
	 * The two tab radio buttons also route here; for them target stays null, so the date is
	 * unchanged and the newly checked tab is simply rendered.
	 */
	@Override
	public void onClick(View view) {
		DateEntry target;
		if (this.prevButton == view) {
			Realm realm = RealmSetup.realm;
			realm.checkIfValid();
			RealmQuery query = new RealmQuery<>(realm, DateEntry.class);
			int solar = this.solarDate;
			realm.checkIfValid();
			// Nearest entry before the current date
			TableQuery tableQuery = query.query;
			OsKeyPathMapping keyPathMapping = realm.schema.keyPathMapping;
			RealmAny solarValue = RealmAny.valueOf(solar);
			// Adds a raw "solar" comparison directly on the native table query, binding the
			// current date to $0.
			tableQuery.realmAnyNativeFunctions.callRawPredicate(tableQuery, keyPathMapping, TableQuery.escapeFieldName("solar") + " < $0", solarValue);
			tableQuery.queryValidated = false;
			query.sort("solar", 2);
			target = (DateEntry)query.findFirst();
		} else if (this.nextButton == view) {
			Realm realm = RealmSetup.realm;
			realm.checkIfValid();
			RealmQuery query = new RealmQuery<>(realm, DateEntry.class);
			int solar = this.solarDate;
			realm.checkIfValid();
			// Nearest entry after the current date
			TableQuery tableQuery = query.query;
			OsKeyPathMapping keyPathMapping = realm.schema.keyPathMapping;
			RealmAny solarValue = RealmAny.valueOf(solar);
			tableQuery.realmAnyNativeFunctions.callRawPredicate(tableQuery, keyPathMapping, TableQuery.escapeFieldName("solar") + " > $0", solarValue);
			tableQuery.queryValidated = false;
			realm.checkIfValid();
			query.sort("solar", 1);
			target = (DateEntry)query.findFirst();
		} else {
			target = null;
		}

		// When no neighbouring entry exists, findFirst returns null and the dialog stays on the
		// current date.
		if (target != null) {
			this.solarDate = target.getSolarDate();
		}

		// Persists the navigated date into the arguments, which onCreateDialog reads on
		// recreation; the fragment therefore needs a non-null arguments Bundle.
		this.getArguments().putInt("solar", this.solarDate);
		this.loadContent(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.DialogNoPaddingTheme);
		LayoutInflater inflater = this.getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_info, null);
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView)view.findViewById(R.id.adBanner)).loadAd(adRequest);
		this.solarText = (TextView)view.findViewById(R.id.txtSolar);
		this.lunarText = (TextView)view.findViewById(R.id.txtLunar);
		this.webView = (WebView)view.findViewById(R.id.webView);
		this.tab1Button = (RadioButton)view.findViewById(R.id.btnTab1);
		this.tab1Button.setText(CalendarResources.anniversaryLabel);
		this.tab1Button.setOnClickListener(this);
		this.tab2Button = (RadioButton)view.findViewById(R.id.btnTab2);
		this.tab2Button.setText(CalendarResources.eventLabel);
		this.tab2Button.setOnClickListener(this);
		SegmentedGroup segmentedGroup = (SegmentedGroup)view.findViewById(R.id.segTab);
		Activity activity = this.getActivity();
		int tintColor = ContextCompat.getColor(activity, R.color.colorAccent);
		int checkedTextColor = Color.WHITE;
		segmentedGroup.setTintColor(tintColor, checkedTextColor);
		this.prevButton = (Button)view.findViewById(R.id.btnPrev);
		this.prevButton.setOnClickListener(this);
		this.nextButton = (Button)view.findViewById(R.id.btnNext);
		this.nextButton.setOnClickListener(this);
		// Always read from the arguments, not the saved state, because onClick keeps the arguments
		// current.
		this.solarDate = this.getArguments().getInt("solar");
		// A saved tabIndex of 1 selects tab 2 before loading; from tab 1, loadContent(true) can
		// still switch to tab 2 if tab 1 is empty.
		if (savedInstanceState != null && savedInstanceState.getInt("tabIndex") == 1) {
			this.tab2Button.setChecked(true);
		}

		this.loadContent(true);
		builder.setView(view);
		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		int tabIndex;
		if (this.tab1Button.isChecked()) {
			tabIndex = 0;
		} else {
			tabIndex = 1;
		}

		outState.putInt("tabIndex", tabIndex);
		super.onSaveInstanceState(outState);
	}
}
