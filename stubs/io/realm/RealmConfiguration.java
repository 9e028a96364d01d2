package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for Realm's configuration io.realm.RealmConfiguration and its builder {@link Builder}: folder
 * {@code a}, file name {@code b}, canonical path {@code c}, asset file {@code d}, read-only
 * {@code m}. The key is kept but not used: the data file is not encrypted.
 */
public final class RealmConfiguration {
    public final File a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean m;
    public final byte[] key;
    public final long schemaVersion;
    public final int durability;
    public final RealmProxyMediator mediator;

    RealmConfiguration(Builder builder) {
        a = builder.folder;
        b = builder.name;
        d = builder.c;
        m = builder.k;
        key = builder.d;
        schemaVersion = builder.e;
        durability = builder.f;
        mediator = new ModelMediator();
        try {
            c = new File(a, b).getCanonicalPath();
        } catch (IOException e) {
            throw new RealmException("Could not resolve the path of " + b, e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration that = (RealmConfiguration) other;
        return c.equals(that.c) && Objects.equals(d, that.d) && m == that.m && Arrays.equals(key, that.key)
                && schemaVersion == that.schemaVersion && durability == that.durability;
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }

    /** The builder: {@code c} asset file, {@code d} key, {@code e} schema version,
     * {@code f} durability (2 = in memory), {@code k} read-only. */
    public static final class Builder {
        File folder;
        String name = "default.realm";
        public String c;
        public byte[] d;
        public long e;
        public int f;
        public boolean k;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call Realm.l(Context) before creating a configuration.");
            }
            folder = context.getFilesDir();
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}
