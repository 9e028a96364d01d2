package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for Realm's configuration (io.realm.r0_2) and its builder {@link a_2}: folder
 * {@code a}, file name {@code b}, canonical path {@code c}, asset file {@code d}, read-only
 * {@code m}. The key is kept but not used: the data file is not encrypted.
 */
public final class r0_2 {
    public final File a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean m;
    public final byte[] key;
    public final long schemaVersion;
    public final int durability;
    public final RealmProxyMediator mediator;

    r0_2(a_2 builder) {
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
        if (!(other instanceof r0_2)) {
            return false;
        }
        r0_2 that = (r0_2) other;
        return c.equals(that.c) && Objects.equals(d, that.d) && m == that.m && Arrays.equals(key, that.key)
                && schemaVersion == that.schemaVersion && durability == that.durability;
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }

    /** The builder: {@code c} asset file, {@code d} key, {@code e} schema version,
     * {@code f} durability (2 = in memory), {@code k} read-only. */
    public static final class a_2 {
        File folder;
        String name = "default.realm";
        public String c;
        public byte[] d;
        public long e;
        public int f;
        public boolean k;

        public a_2(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call Realm.l(Context) before creating a configuration.");
            }
            folder = context.getFilesDir();
        }

        public r0_2 a() {
            return new r0_2(this);
        }
    }
}
