/*
 * Runs one job on its owner, chosen by index, when call is invoked. Only index 5 exists: it reads
 * every row a ContentConfigCache's resolver returns into a String map.
 */
package app.signals;

import android.database.Cursor;
import android.util.ArrayMap;

import app.data.ContentConfigCache;

import java.util.Map;

import support.Invoker;

/** <p>One call on an owner, chosen by its index; index 5 reads a {@link ContentConfigCache}'s key/value rows.</p> */

public final class IndexedTask implements Invoker<Object> {
    public final Object owner;
    public final int index;

    public IndexedTask(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 5:
                ContentConfigCache cache = (ContentConfigCache) this.owner;
                Map<String, String> map = new ArrayMap<>();
                // try-with-resources closes the cursor even if reading throws. A null cursor is
                // allowed and yields an empty map.
                try (Cursor cursor = cache.resolver.query(cache.uri, ContentConfigCache.PROJECTION, null, null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value. A repeated key keeps the
                        // last row's value.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                }
                return map;
            default:
                throw new IllegalArgumentException("No task " + this.index);
        }
    }
}
