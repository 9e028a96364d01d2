/*
 * Shows an about screen with the app name and version, store links, and two seek bars that set the
 * text scale for the calendar and for the month widget. Each bar turns its progress into a
 * percentage starting at 70, writes it to the shared SettingsStore fields and commits it to
 * preferences, and onResume maps the stored values back onto the bars. Releasing the widget bar
 * redraws every placed MonthWidget so the new scale shows at once.
 */
package kr.privetor.krcalendar;

import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;

import calendar.SettingsStore;

import kr.privetor.krcalendar.widget.MonthWidget;

public class AboutActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public TextView playStoreButton, moreProductsButton;

    /**
     * Tries the market: scheme first; if no app handles it, falls back to the web store page, and
     * a failure there is ignored so the screen stays open.
     */
    public final void openMarket(String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + key));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + key));
            try {
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // All three clickable views share this handler, so they are told apart by reference.
        if (view == playStoreButton) {
            openMarket(getPackageName());
        } else if (view == moreProductsButton) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        } else if (view == adButton) {
            openMarket("kr.privetor.dust");
        }
    }

    public SeekBar fontRatioSeekBar;
    public TextView fontRatioLabel;

    public SeekBar fontRatioWidgetSeekBar;
    public TextView fontRatioWidgetLabel;
    public ImageButton adButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        playStoreButton = findViewById(R.id.txtPlayStore);
        playStoreButton.setOnClickListener(this);
        moreProductsButton = findViewById(R.id.txtMoreProducts);
        moreProductsButton.setOnClickListener(this);

        fontRatioSeekBar = findViewById(R.id.skFontRatio);
        fontRatioSeekBar.setOnSeekBarChangeListener(this);
        fontRatioLabel = findViewById(R.id.txtFontRatio);

        fontRatioWidgetSeekBar = findViewById(R.id.skFontRatioWidget);
        fontRatioWidgetSeekBar.setOnSeekBarChangeListener(this);
        fontRatioWidgetLabel = findViewById(R.id.txtFontRatioWidget);

        adButton = findViewById(R.id.btnAD);
        adButton.setOnClickListener(this);

        ((TextView) findViewById(R.id.txtAppName)).setText(getString(R.string.app_name));

        PackageInfo pi;
        try {
            // If the lookup fails, the version label keeps its layout text; otherwise it reads
            // like v1.2(12), versionName then versionCode.
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.txtVersion)).setText("v" + pi.versionName + "(" + pi.versionCode + ")");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 maps to 70%, so progress 30 gives ratio 100 and a stored scale of 1.0F.
        int ratio = 70 + progress;

        if (fontRatioSeekBar == seekBar) {
            fontRatioLabel.setText(ratio + "%");
            SettingsStore.fontRatio = ratio / 100.0F;
            SettingsStore.prefsEditor.putFloat("fontRatio", SettingsStore.fontRatio);
            // commit writes synchronously on every step, so the value is stored even if the screen
            // is left mid-drag.
            SettingsStore.prefsEditor.commit();
        } else {
            fontRatioWidgetLabel.setText(ratio + "%");
            SettingsStore.fontRatioWidget = ratio / 100.0F;
            SettingsStore.prefsEditor.putFloat("fontRatioWidget", SettingsStore.fontRatioWidget);
            SettingsStore.prefsEditor.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Inverse of onProgressChanged: a stored 1.2F gives ratio 120 and progress 50. setProgress
        // can fire onProgressChanged, which writes the same value back.
        int ratio = (int) (SettingsStore.fontRatio * 100);
        fontRatioSeekBar.setProgress(ratio - 70);
        fontRatioLabel.setText(ratio + "%");

        ratio = (int) (SettingsStore.fontRatioWidget * 100);
        fontRatioWidgetSeekBar.setProgress(ratio - 70);
        fontRatioWidgetLabel.setText(ratio + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Widgets refresh only when the widget bar is released, not on each step, so a drag causes
        // one update per placed widget.
        if (fontRatioWidgetSeekBar == seekBar) {
            Context mContext = getApplicationContext();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(mContext, MonthWidget.class));

            for (int widgetId : ids)
                MonthWidget.updateWidget(mContext, appWidgetManager, widgetId, 0);
        }
    }
}
