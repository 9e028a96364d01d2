/*
 * Copies in 64 KiB chunks. A failed copy deletes the partial file and throws RealmException, and
 * only a finished copy sets the copied flag.
 */
package io.realm;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for Realm's asset copy: copies the configuration's asset file into
 * the realm file when that file is absent (or always, when overwrite is set).
 */
public final class AssetFileCopier implements Runnable {
    final File realmFile;
    final RealmConfiguration configuration;
    final boolean overwrite;
    final AtomicBoolean copied;

    public AssetFileCopier(File realmFile, RealmConfiguration configuration, boolean overwrite,
                           AtomicBoolean copied) {
        this.realmFile = realmFile;
        this.configuration = configuration;
        this.overwrite = overwrite;
        this.copied = copied;
    }

    @Override
    public void run() {
        if (realmFile == null || (realmFile.exists() && !overwrite)) {
            return;
        }
        realmFile.getParentFile().mkdirs();
        try (InputStream in = BaseRealm.applicationContext.getAssets().open(configuration.assetFilePath);
             OutputStream out = new FileOutputStream(realmFile)) {
            byte[] buffer = new byte[1 << 16];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            realmFile.delete();
            throw new RealmException("Could not copy the asset file " + configuration.assetFilePath, e);
        }
        if (copied != null) {
            copied.set(true);
        }
    }
}
