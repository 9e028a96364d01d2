package app.data;

import android.content.Context;

import com.google.common.base.Optional;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>A named value read from the flag provider of its factory's source, parsed by the subclass; the default
 * stands when the key is absent, its value is invalid or the provider cannot be read. A flag reads again
 * after {@link #generationCounter} moves on (a content change or {@link #init}).</p>
 */

public abstract class PhenotypeFlag<T> {
    public static final AtomicInteger generationCounter = new AtomicInteger();
    public static volatile FlagsContextBase flagsContext;
    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;
    /**
     * -1 is below every generation (the counter starts at 0), so the first get always reads.
     */
    private volatile int readGeneration = -1;
    private volatile T value;

    public PhenotypeFlag(FlagFactory factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static void init(Context context) {
        // Keeps the application context, so a short-lived context passed in is not held.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (PhenotypeFlag.class) {
            FlagsContextBase current = flagsContext;
            // Only a different context resets; calling init again with the same context keeps the
            // cached values.
            if (current == null || current.getContext() != appContext) {
                ContentConfigCache.clearCache();
                flagsContext = new FlagsContext(appContext, new ConstantSupplier<>(Optional.absent()));
                // Bumped after the new context is in place, so a flag that reads again sees that
                // context.
                generationCounter.incrementAndGet();
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public abstract Object parse(Object raw);

    public final T get() {
        int generation = generationCounter.get();
        if (this.readGeneration < generation) {
            synchronized (this) {
                // Checked again under the lock, so concurrent callers read only once per
                // generation.
                if (this.readGeneration < generation) {
                    FlagsContextBase context = flagsContext;
                    // Before init there is no context, so get gives the default.
                    T read = context == null ? null : read(context.getContext());
                    this.value = read != null ? read : this.defaultValue;
                    // Written after value, so a reader that sees the new generation also sees the
                    // matching value.
                    this.readGeneration = generation;
                }
            }
        }
        return this.value;
    }

    @SuppressWarnings("unchecked")
    private T read(Context context) {
        ContentConfigCache cache = ContentConfigCache.getInstance(context.getContentResolver(), this.factory.source.uri);
        String raw = cache == null ? null : cache.loadValues().get(this.name);
        // A null from parse, like a missing key, leads to the default.
        return raw == null ? null : (T) parse(raw);
    }
}
