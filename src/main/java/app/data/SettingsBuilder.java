package app.data;

import java.util.Collections;
import java.util.List;

/**
 * Builder for EventBundle messages that starts from EventBundle's default instance and offers one
 * method per field operation. Each mutator follows the same copy-on-write rule: if the current
 * instance has already been built, copyOnWrite runs and the built flag is cleared, then the
 * matching static EventBundle method edits this.instance and the builder is returned for chaining.
 * Getters read straight from the instance, and list getters wrap the instance's lists as
 * unmodifiable views.
 */
public final class SettingsBuilder extends MessageBuilder<EventBundle, SettingsBuilder> {
    /**
     * Starts from EventBundle's default instance; the constructor taking a marker starts from the
     * same one.
     */
    public SettingsBuilder() {
        super(EventBundle.getDefaultInstance());
    }

    public final String getTitle() {
        // Reads through to the current instance, so it sees every edit made since the builder was
        // created.
        return this.instance.getTitle();
    }

    public final SettingsBuilder setTitle(String str) {
        // Copy-on-write guard: once the instance has been built it is copied before this edit, so
        // the built result keeps its values; clearing the flag lets later mutators skip the copy
        // until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The static EventBundle method performs the write on this builder's own instance.
        EventBundle.setTitle(this.instance, str);
        // Returning this allows chaining; setTitle(a).setLabel(b) after a build copies once,
        // because the first call clears isBuilt and the second finds it false.
        return this;
    }

    public final SettingsBuilder setStartTime(long value) {
        // Same guard as every mutator in this class; dropping it from one method would let that
        // method alone write into an already built instance.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The long is passed on unchecked; this builder applies no range or ordering rule between
        // start and end times.
        EventBundle.setStartTime(this.instance, value);
        return this;
    }

    public final SettingsBuilder clearFlags() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Clearing is done inside EventBundle; the builder only runs the guard and delegates.
        EventBundle.clearFlags(this.instance);
        return this;
    }

    public final SettingsBuilder clearAttributes() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearAttributes(this.instance);
        return this;
    }

    public final SettingsBuilder setEndTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // End time is not compared with start time here, so any pair of values is accepted.
        EventBundle.setEndTime(this.instance, value);
        return this;
    }

    public final SettingsBuilder setEnabled(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Boolean setters follow the same guard; a false value is still written, not skipped.
        EventBundle.setEnabled(this.instance, value);
        return this;
    }

    public final SettingsBuilder clearErrors() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Like the other clear methods, this runs the guard even when the field is already empty,
        // so calling it after a build always copies.
        EventBundle.clearErrors(this.instance);
        return this;
    }

    public final SettingsBuilder clearMetadata() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearMetadata(this.instance);
        return this;
    }

    public final SettingsBuilder setCreatedTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setCreatedTime(this.instance, value);
        return this;
    }

    public final SettingsBuilder setLabel(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // String arguments are handed over without a null check in this class.
        EventBundle.setLabel(this.instance, str);
        return this;
    }

    public final SettingsBuilder clearCounters() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearCounters(this.instance);
        return this;
    }

    public final SettingsBuilder clearMarkers() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearMarkers(this.instance);
        return this;
    }

    public final SettingsBuilder setDuration(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Duration is stored as given and is not derived from start and end times here.
        EventBundle.setDuration(this.instance, value);
        return this;
    }

    public final SettingsBuilder setPriority(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Priority is passed as given; no range is enforced by this builder.
        EventBundle.setPriority(this.instance, i);
        return this;
    }

    public final SettingsBuilder setDescription(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setDescription(this.instance, str);
        return this;
    }

    public final SettingsBuilder clearHeaders() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearHeaders(this.instance);
        return this;
    }

    public final SettingsBuilder setSource(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setSource(this.instance, str);
        return this;
    }

    public final SettingsBuilder setVisible(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setVisible(this.instance, value);
        return this;
    }

    public final SettingsBuilder addAllEntries(Iterable<? extends BundleEntry> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The whole iterable goes to EventBundle.addAllEntries in one call after a single guard
        // check.
        EventBundle.addAllEntries(this.instance, iterable);
        return this;
    }

    public final SettingsBuilder clearHistory() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearHistory(this.instance);
        return this;
    }

    public final SettingsBuilder clearExtras() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearExtras(this.instance);
        return this;
    }

    public final SettingsBuilder setVersion(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setVersion(this.instance, str);
        return this;
    }

    public final SettingsBuilder setLevel(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setLevel(this.instance, i);
        // Level, like priority and status, is an int passed on without a range check.
        return this;
    }

    public final SettingsBuilder clearNotes() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearNotes(this.instance);
        return this;
    }

    public final SettingsBuilder setOffset(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setOffset(this.instance, value);
        return this;
    }

    public final SettingsBuilder setSequence(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Sequence numbers are not checked for order or uniqueness by this builder.
        EventBundle.setSequence(this.instance, value);
        return this;
    }

    // Clears the index field.
    public final SettingsBuilder clearIndex() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearIndex(this.instance);
        return this;
    }

    public final SettingsBuilder clearPending() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearPending(this.instance);
        return this;
    }

    public final SettingsBuilder setMode(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Mode is an int handed over as is; the builder does not limit it to known values.
        EventBundle.setMode(this.instance, i);
        return this;
    }

    public final SettingsBuilder setLocale(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setLocale(this.instance, str);
        return this;
    }

    public final SettingsBuilder addAllIds(Iterable<? extends Integer> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Takes boxed Integer elements; the iterable is handed on as is.
        EventBundle.addAllIds(this.instance, iterable);
        return this;
    }

    public final SettingsBuilder setSessionNumber(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setSessionNumber(this.instance, value);
        return this;
    }

    public final SettingsBuilder setRevision(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setRevision(this.instance, value);
        return this;
    }

    /**
     * Getters never run the copy-on-write guard, since they do not change the instance.
     */
    public final String getSummary() {
        return this.instance.getSummary();
    }

    public final SettingsBuilder setCategory(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setCategory(this.instance, str);
        return this;
    }

    public final SettingsBuilder setRegion(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setRegion(this.instance, str);
        return this;
    }

    public final List<MeasurementRecord> getItemsList() {
        // Read-only view of the instance's list; changes must go through the add, set and remove
        // methods so the guard runs first.
        return Collections.unmodifiableList(this.instance.getItemsList());
    }

    public final int getItemsCount() {
        // Counts the items list, the same list getItemsList wraps.
        return this.instance.getItemsCount();
    }

    public final MeasurementRecord getItem(int i) {
        // Index checks are left to the instance.
        return this.instance.getItem(i);
    }

    public final SettingsBuilder setItem(int i, MeasurementRecordBuilder itemBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Stores the value returned by itemBuilder.build(), not the builder itself; build runs
        // after the guard.
        EventBundle.setItem(this.instance, i, itemBuilder.build());
        return this;
    }

    public final SettingsBuilder addItem(MeasurementRecordBuilder itemBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.addItem(this.instance, itemBuilder.build());
        return this;
    }

    public final SettingsBuilder addAllItems(Iterable<? extends MeasurementRecord> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Takes already built records, unlike addItem and setItem which accept builders.
        EventBundle.addAllItems(this.instance, iterable);
        return this;
    }

    public final SettingsBuilder removeAllItems() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Same effect as clearItems: both delegate to EventBundle.clearItems.
        EventBundle.clearItems(this.instance);
        return this;
    }

    public final SettingsBuilder removeItem(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Removes by position i; the index is passed to EventBundle.removeItem unchecked.
        EventBundle.removeItem(this.instance, i);
        return this;
    }

    public final SettingsBuilder clearItems() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.clearItems(this.instance);
        return this;
    }

    public final List<MeasurementEvent> getChildrenList() {
        // Read-only view over the children list, paired with getChild and getItemCount.
        return Collections.unmodifiableList(this.instance.getChildrenList());
    }

    public final SettingsBuilder setOrigin(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setOrigin(this.instance, str);
        return this;
    }

    public final int getItemCount() {
        // Returns the child count, the size behind getChildrenList; the items list is counted by
        // getItemsCount.
        return this.instance.getChildCount();
    }

    public final SettingsBuilder setReference(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setReference(this.instance, str);
        return this;
    }

    public final MeasurementEvent getChild(int i) {
        // Reads child i directly from the instance.
        return this.instance.getChild(i);
    }

    public final SettingsBuilder setScope(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setScope(this.instance, str);
        return this;
    }

    public final SettingsBuilder setChild(int i, MeasurementEvent measurementEvent) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Replaces the child at position i with an already built event.
        EventBundle.setChild(this.instance, i, measurementEvent);
        return this;
    }

    public final SettingsBuilder setStatus(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setStatus(this.instance, i);
        return this;
    }

    public final SettingsBuilder addChild(MeasurementEvent measurementEvent) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Takes a built event; addChildBuilder is the variant that accepts a builder.
        EventBundle.addChild(this.instance, measurementEvent);
        return this;
    }

    public final SettingsBuilder setLanguage(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setLanguage(this.instance, str);
        return this;
    }

    public final SettingsBuilder addChildBuilder(MeasurementEventBuilder measurementEventBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Builds the event builder and adds the result through the same EventBundle.addChild call
        // as addChild.
        EventBundle.addChild(this.instance, measurementEventBuilder.build());
        return this;
    }

    public final String getOwner() {
        return this.instance.getOwner();
    }

    public final SettingsBuilder removeChild(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Removes child i; this class does no range check of its own.
        EventBundle.removeChild(this.instance, i);
        return this;
    }

    public final SettingsBuilder setPlatform(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setPlatform(this.instance, str);
        return this;
    }

    public final SettingsBuilder setQuota(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Quota is a long passed through unchecked, like the other long setters.
        EventBundle.setQuota(this.instance, value);
        return this;
    }

    public final SettingsBuilder setModel(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EventBundle.setModel(this.instance, str);
        return this;
    }

    public final long getSize() {
        // Read-through getter of the instance's size value.
        return this.instance.getSize();
    }

    public final SettingsBuilder setInterval(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Interval goes through unchanged; zero and negative values are not rejected here.
        EventBundle.setInterval(this.instance, value);
        return this;
    }

    public final SettingsBuilder setDeadline(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Deadline is not compared with interval or any time field here.
        EventBundle.setDeadline(this.instance, value);
        return this;
    }

    public final long getTimestamp() {
        // Read-through getter; no guard runs because nothing is written.
        return this.instance.getTimestamp();
    }

    /**
     * The marker argument is not used; the resulting builder is identical to one made by the
     * no-argument constructor.
     */
    public SettingsBuilder(support.Invoker marker) {
        super(EventBundle.getDefaultInstance());
    }
}
