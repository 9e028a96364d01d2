/*
 * Runs flag lookups against a fake content provider registered under the flag source's authority,
 * whose rows and query count live in static fields reset before each test. The tests check how
 * booleans, doubles and longs are parsed and when they fall back to defaults, and that values stay
 * cached until the provider's content changes. They also check that a denied or absent provider
 * yields defaults and that the suppliers memoize their values.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /**
     * These are static so the provider instance the platform creates can share them with the
     * tests; setUp resets all three.
     */
    static final Map<String, String> ROWS = new HashMap<>();
    static int queries;
    static boolean denied;

    public static class FlagProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            // Lets a test make each query fail, as an unreadable provider would.
            if (denied) {
                throw new SecurityException("denied");
            }
            // Builds one row per flag, name then value, under whatever column names the caller
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            ROWS.forEach((k, v) -> cursor.addRow(new Object[]{k, v}));
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Context context;
    Uri uri = FlagSource.forPackage("com.google.android.gms.measurement").uri;

    @Before
    public void setUp() {
        ROWS.clear();
        queries = 0;
        denied = false;
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FlagProvider.class, FlagSource.AUTHORITY);
        PhenotypeFlag.init(context);
    }

    @Test
    public void flagsReadProviderRowsParseAndFallBack() {
        ROWS.put("measurement.sdk.screen.manual_screen_view_logging", "false");
        ROWS.put("measurement.androidId.delete_feature", "NO");
        ROWS.put("measurement.collection.redundant_engagement_removal_enabled", "1");
        ROWS.put("measurement.test.double_flag", "2.5");
        // This value is neither true nor false, so the flag keeps its default of true and a
        // warning is logged.
        ROWS.put("bad.bool", "maybe");
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        ScreenFlags screen = ScreenFlagsSupplier.INSTANCE.get();
        assertFalse(screen.isManualScreenViewEnabled());
        assertTrue(screen.isDisablingAutomaticReporting());
        assertFalse(new AndroidIdFlag().get());
        assertTrue(new MeasurementFlags().isRedundantEngagementRemovalEnabled());
        assertEquals(2.5, new DoubleFlag(factory, 1.0).get(), 0);
        assertTrue(factory.booleanFlag("bad.bool", true).get());
        // An unparsable double gives null rather than throwing.
        assertNull(new DoubleFlag(factory, 1.0).parse("x"));
        assertTrue(ShadowLog.getLogsForTag("PhenotypeFlag").stream()
                .anyMatch(l -> l.msg.equals("Invalid boolean value for bad.bool: maybe")));
        // All the reads above were served by a single query, so the rows are loaded once and
        // cached.
        assertEquals(1, queries);
    }

    @Test
    public void contentChangeDropsCachedValuesAndClearCacheUnregisters() {
        ROWS.put("measurement.androidId.delete_feature", "false");
        AndroidIdFlag flag = new AndroidIdFlag();
        assertFalse(flag.get());
        ROWS.put("measurement.androidId.delete_feature", "true");
        // This is still the cached value, because the provider is not asked again until a change
        // notice arrives.
        assertFalse(flag.get());
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, null);
        assertTrue(flag.get());
        // One query ran before the notice and one after it.
        assertEquals(2, queries);
        assertFalse(shadowOf(resolver).getContentObservers(uri).isEmpty());
        ContentConfigCache.clearCache();
        // Clearing the cache also removes the content observer registered on the flag URI.
        assertTrue(shadowOf(resolver).getContentObservers(uri).isEmpty());
    }

    @Test
    public void unreadableOrMissingProviderGivesDefaults() {
        denied = true;
        ROWS.put("measurement.sdk.screen.manual_screen_view_logging", "false");
        // With each query throwing, the flag falls back to its default of true instead of the
        // provider's false, and the loader logs the failure.
        assertTrue(new ScreenFlagsImpl().isManualScreenViewEnabled());
        assertTrue(ShadowLog.getLogsForTag("ConfigurationContentLoader").size() > 0);
        FlagFactory none = new FlagFactory(new FlagSource(Uri.parse("content://no.such.provider/p")));
        // A URI with no provider behind it also gives the default.
        assertEquals(Long.valueOf(7), none.longFlag("x", 7L).get());
    }

    @Test
    public void suppliersHandOutOneMemoizedValueAndFlagsContextCompares() {
        ConstantSupplier<String> constant = new ConstantSupplier<>("v");
        // Constant suppliers compare by the value they hold.
        assertEquals(constant, new ConstantSupplier<>("v"));
        assertNotEquals(constant, new ConstantSupplier<>("w"));
        assertEquals("Suppliers.ofInstance(v)", constant.toString());
        for (Supplier<?> supplier : Arrays.<Supplier<?>>asList(ScreenFlagsSupplier.INSTANCE, FlagsSupplier.INSTANCE,
                SdkFlagsSupplier.INSTANCE, CachedSupplier.INSTANCE, CachedEventSupplier.INSTANCE, CachedProvider.INSTANCE)) {
            // Each supplier hands back the same object on every call.
            assertSame(supplier.get(), supplier.get());
        }
        assertTrue(FlagsSupplier.INSTANCE.get() instanceof AndroidIdFlag);
        assertTrue(ExperimentFlags.initialize());
        assertSame(ExperimentFlags.INSTANCE.get(), ExperimentFlags.INSTANCE.get());

        FlagsContext a = new FlagsContext(context, new ConstantSupplier<>(Optional.absent()));
        FlagsContext b = new FlagsContext(context, new ConstantSupplier<>(Optional.absent()));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A null supplier makes the context differ from one holding an absent override.
        assertNotEquals(a, new FlagsContext(context, null));
        assertEquals("FlagsContext{context=" + context + ", hermeticFileOverrides=Suppliers.ofInstance(Optional.absent())}",
                a.toString());
    }
}
