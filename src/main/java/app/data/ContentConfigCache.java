/*
 * Caches the key and value rows that a content provider serves for one URI, keeping one cache per
 * URI in a static map. getInstance builds a cache on first request, and building it registers a
 * content observer on the URI; clearCache unregisters every observer and empties the map.
 * loadValues queries lazily under double-checked locking and falls back to an empty map when
 * loading fails.
 */
package app.data;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import app.signals.IndexedTask;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContentConfigCache {
    public static final String[] PROJECTION = {"key", "value"};
    public static final Map<Uri, ContentConfigCache> CACHES = new ArrayMap<>();
    public final ContentObserver observer = new ObserverBridge(this);
    public final Object lock = new Object();
    public final List<Task> listeners = new ArrayList<>();
    /**
     * Null until a load succeeds; volatile so the unlocked first read in loadValues sees a map
     * published by another thread.
     */
    public volatile Map<String, String> values = null;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentConfigCache(ContentResolver resolver, Uri uri) {
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        resolver.registerContentObserver(uri, false, this.observer);
    }

    public static synchronized void clearCache() {
        for (ContentConfigCache contentConfigCache : CACHES.values()) {
            contentConfigCache.resolver.unregisterContentObserver(contentConfigCache.observer);
        }
        CACHES.clear();
    }

    /**
     * Returns null when registering the observer throws SecurityException; nothing is stored then,
     * so a later call for that URI tries again.
     */
    public static ContentConfigCache getInstance(ContentResolver resolver, Uri uri) {
        ContentConfigCache cache;
        synchronized (ContentConfigCache.class) {
            cache = CACHES.get(uri);
            if (cache == null) {
                try {
                    cache = new ContentConfigCache(resolver, uri);
                    CACHES.put(uri, cache);
                } catch (SecurityException e) {
                    // Provider not accessible; null is returned when no cache could be created.
                }
            }
        }
        return cache;
    }

    public final Map<String, String> loadValues() {
        Map<String, String> map = this.values;
        if (map == null) {
            synchronized (this.lock) {
                map = this.values;
                if (map == null) {
                    // The provider is read on the calling thread.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        // The query runs in IndexedTask; the result is stored only when none of
                        // the caught exceptions escapes.
                        map = (Map) support.Invoker.invoke(new IndexedTask(this, 5));
                        this.values = map;
                    } catch (SecurityException | SQLiteException | IllegalStateException unused) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                    } finally {
                        // Restores the caller's thread policy on success and failure alike.
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                }
            }
        }
        // After a failure values stays null, so each later call queries the provider again until
        // one succeeds.
        return map != null ? map : Collections.emptyMap();
    }
}
