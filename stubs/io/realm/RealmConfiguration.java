package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for Realm's configuration io.realm.RealmConfiguration and its {@link Builder}. The key
 * is kept but not used: the data file is not encrypted.
 */
public final class RealmConfiguration {
    public final File realmDirectory;
    public final String realmFileName;
    public final String canonicalPath;
    public final String assetFilePath;
    public final boolean readOnly;
    /**
     * Realm rejects encryption keys that are not 64 bytes long, but this stub takes any key
     * without a check.
     */
    public final byte[] key;
    public final long schemaVersion;
    public final int durability;
    public final RealmProxyMediator mediator;

    RealmConfiguration(Builder builder) {
        realmDirectory = builder.directory;
        realmFileName = builder.fileName;
        assetFilePath = builder.assetFilePath;
        readOnly = builder.readOnly;
        key = builder.key;
        schemaVersion = builder.schemaVersion;
        durability = builder.durability;
        // Realm builds the mediator from the builder's schema modules, but here it is always
        // ModelMediator.
        mediator = new ModelMediator();
        try {
            canonicalPath = new File(realmDirectory, realmFileName).getCanonicalPath();
        } catch (IOException e) {
            throw new RealmException("Could not resolve the path of " + realmFileName, e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration that = (RealmConfiguration) other;
        // Realm's equality also compares the migration and the schema, but this stub does not.
        return canonicalPath.equals(that.canonicalPath) && Objects.equals(assetFilePath, that.assetFilePath)
                && readOnly == that.readOnly && Arrays.equals(key, that.key)
                && schemaVersion == that.schemaVersion && durability == that.durability;
    }

    @Override
    public int hashCode() {
        return canonicalPath.hashCode();
    }

    /** The builder; durability 2 is in memory. */
    public static final class Builder {
        File directory;
        String fileName = "default.realm";
        public String assetFilePath;
        public byte[] key;
        public long schemaVersion;
        public int durability;
        public boolean readOnly;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a configuration.");
            }
            directory = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
