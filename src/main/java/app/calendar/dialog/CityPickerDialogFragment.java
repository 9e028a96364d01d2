/*
 * Shows the names of every stored GeoPoint record, sorted by name, as a list inside an alert
 * dialog. Tapping a row passes that name to the host activity through OnCityPickedListener and
 * closes the dialog. The cancel button closes the dialog without any callback.
 */
package app.calendar.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import kr.privetor.krcalendar.R;

import app.model.GeoPoint;
import app.model.RealmSetup;
import calendar.CalendarResources;

public class CityPickerDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    public ListView listView;

    /**
     * The host activity must implement this interface, because onItemClick casts getActivity() to
     * it without checking.
     */
    public interface OnCityPickedListener {
        void onCityPicked(String city);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_city, null);
        listView = (ListView) view.findViewById(R.id.listCity);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);

        // Uses the shared Realm held by RealmSetup; checkIfValid throws if that instance has
        // already been closed.
        Realm realm = RealmSetup.realm;
        realm.checkIfValid();
        // Every GeoPoint is listed once per record, so two records with the same name produce two
        // identical rows.
        RealmResults results = new RealmQuery<>(realm, GeoPoint.class)
                .findAll()
                .sort("name");
        for (Object result : results) {
            adapter.add(((GeoPoint) result).getName());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        builder.setView(view)
            .setNegativeButton(CalendarResources.cancelLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    getDialog().cancel();
                }
            });

        return builder.create();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each adapter item is the plain name String added in the loop above, so the cast cannot
        // fail for rows from this adapter.
        String city = (String) parent.getItemAtPosition(position);
        if (city != null) {
            ((CityPickerDialogFragment.OnCityPickedListener) this.getActivity()).onCityPicked(city);
        }
        // Runs after a pick and also when the item is null, so every tap dismisses the dialog.
        getDialog().cancel();
    }
}
