/*
 * Opens the app's read-only encrypted Realm at startup and keeps it in a static field. initRealm
 * first clears the app's private files when the stored version number differs from the installed
 * one, then initializes Realm, builds a configuration around the asset file and opens or reuses an
 * instance through RealmCache, copying the asset under a lock on a first open.
 */
package app.model;

import android.content.Context;
import android.content.pm.PackageInfo;

import calendar.SettingsStore;

import io.realm.internal.ThreadCapabilities;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Util;
import io.realm.Realm;
import io.realm.AssetFileCopier;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmSetup {

    /**
     * Set only at the end of initRealm; null until that call completes.
     */
    public static Realm realm;

    /**
     * A directory's entries are deleted depth first, but the directory itself is kept; the result
     * is true only when every delete succeeded. The recursive call sits before && so one failed
     * delete does not stop the rest.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            boolean successDelete = true;
            for (int i = 0; i < children.length; i++) {
                successDelete = deleteRecursively(new File(dir, children[i])) && successDelete;
            }
            return successDelete;
        } else {
            return dir.delete();
        }
    }
    /**
     * The parent of the cache directory holds the app's private directories; every entry except
     * lib is removed, then the version is stored and commit() writes it synchronously.
     */
    public static void clearCacheAndSaveVersion(Context context, int versionCode) {
        File cacheDirectory = new File(context.getCacheDir().getParent());
        if (cacheDirectory.exists()) {
            // delete all private files except "lib"
            String[] fileNames = cacheDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    RealmSetup.deleteRecursively(new File(cacheDirectory, fileName));
                }
            }
        }
        SettingsStore.lastVersionNumber = versionCode;
        SettingsStore.prefsEditor.putInt("lastVersionNumber", SettingsStore.lastVersionNumber);
        SettingsStore.prefsEditor.commit();
    }

    public static void initRealm(Context context) {
        // Any failure reading the package info is swallowed, so clearing is skipped and start-up
        // goes on.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            int last = calendar.SettingsStore.lastVersionNumber;
            if (last != versionCode) {
                clearCacheAndSaveVersion(context, versionCode);
            }
        } catch (Exception e) {
        }
        Object initLock = Realm.initLock;
        synchronized (Realm.class) {
            Realm.init(context, "");
        }
        // The builder reads BaseRealm.applicationContext, which the Realm.init call above is
        // expected to set, so the two must stay in this order.
        RealmConfiguration.Builder config = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);

        String realmName = "cal.realm";
        if (Util.isEmptyString(realmName)) {
            throw new IllegalArgumentException("A non-empty asset file path must be provided");
        }
        // Rejects durability 2, which the message names in-memory, because an asset file is being
        // attached.
        if (config.durability == 2) {
            throw new RealmException("Realm can not use in-memory configuration if asset file is present.");
        }
        config.assetFilePath = realmName;
        config.readOnly = true;

        final byte[] key = "REALM_ENCRYPTION_KEY_PLACEHOLDER00000000000000000000000000000000".getBytes();
        if (key == null) {
            throw new IllegalArgumentException("A non-null key must be provided");
        }
        // The key must be exactly 64 bytes; getBytes() uses the platform charset, so the length is
        // checked after conversion.
        if (key.length != 64) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "The provided key must be %s bytes. Yours was: %s", Integer.valueOf(64),
                    Integer.valueOf(key.length)));
        }
        // The builder keeps its own copy, so later writes to key do not reach the configuration.
        config.key = Arrays.copyOf(key, key.length);
        config.schemaVersion = 12L;
        RealmConfiguration configuration = config.build();
        List<WeakReference<RealmCache>> cachedRealms = RealmCache.cachesList;
        RealmCache cache = RealmCache.getCache(configuration.canonicalPath, true);
        OsSharedRealm.VersionID versionId = OsSharedRealm.VersionID.LIVE;
        io.realm.BaseRealm instance;
        // Locking the per-path cache serialises opens of the same file across threads.
        synchronized (cache) {
            RealmCache.ReferenceCounter refCounter = cache.getRefCounter(Realm.class, versionId);
            // No live references on any thread marks a first open, the only case that copies the
            // asset file and records the configuration in the cache.
            boolean firstInstance = cache.getTotalGlobalRefCount() == 0;
            if (firstInstance) {
                File realmFile;
                if (!Util.isEmptyString(configuration.assetFilePath)) {
                    realmFile = new File(configuration.realmDirectory, configuration.realmFileName);
                } else {
                    realmFile = null;
                }
                Objects.requireNonNull(ThreadCapabilities.forThread(false));
                boolean hasAssetPath = !Util.isEmptyString(null);
                if (realmFile != null || hasAssetPath) {
                    OsObjectStore.callWithLock(configuration, new AssetFileCopier(realmFile, configuration, hasAssetPath, null));
                }
                new File(configuration.canonicalPath).exists();
                cache.configuration = configuration;
            } else {
                // Later opens pass the configuration to the cache through validateConfiguration() instead.
                cache.validateConfiguration(configuration);
            }
            // A thread reuses its instance if it already has one; otherwise the cache creates one
            // for it.
            if (!refCounter.hasInstanceAvailableForThread()) {
                cache.createInstance(Realm.class, refCounter, versionId);
            }
            // Count one more reference to the cached instance on this thread
            Integer count = refCounter.localCount.get();
            // A missing count starts at 1; otherwise it grows by one, e.g. 2 becomes 3.
            refCounter.localCount.set(count != null ? 1 + count.intValue() : 1);
            instance = refCounter.getRealmInstance();
            if (firstInstance) {
                ThreadCapabilities handler = ThreadCapabilities.forLooperThread();
                OsSharedRealm sharedRealm = instance.sharedRealm;
                new Realm(sharedRealm);
                Objects.requireNonNull(handler);
                // readOnly is set true above, so this refresh block is skipped for this
                // configuration.
                if (!configuration.readOnly) {
                    instance.checkIfValid();
                    instance.checkAllowQueriesOnUiThread();
                    if (instance.isInTransaction()) {
                        throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
                    }
                    instance.sharedRealm.refresh();
                }
            }
        }
        realm = (Realm) instance;
    }
}
