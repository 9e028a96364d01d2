/*
 * Message holding many scalar string, long, int and boolean fields, plus repeated lists of
 * records, events, entries, ids and strings, all changed through static helpers that take the
 * target bundle. Strings start empty, and lists start on one shared empty ProtoArrayList. Every
 * helper that adds, sets or removes list elements first runs the field through mutable(), so a
 * list that reports itself immutable is swapped for a copy before any write. The runtime reaches
 * the class through dynamicMethod, and the default instance is registered when the class loads.
 */
package app.data;

import java.util.List;
import java.util.Objects;

/** <p>A bundle of measurement events with their items, entries and ids, filled through {@link SettingsBuilder}.</p> */

public final class EventBundle extends GeneratedMessageLite<EventBundle, SettingsBuilder> implements MessageHolder {
    private static final EventBundle DEFAULT_INSTANCE;
    /**
     * String fields start as the empty string, and each string setter rejects null, so these
     * helpers keep them non-null.
     */
    private String title_ = "";
    private String label_ = "";
    private String description_ = "";
    private String source_ = "";
    private String version_ = "";
    private String locale_ = "";
    private String category_ = "";
    private String region_ = "";
    private String origin_ = "";
    private String reference_ = "";
    private String scope_ = "";
    private String language_ = "";
    private String platform_ = "";
    private String model_ = "";
    private String summary_ = "";
    private String owner_ = "";
    /**
     * Long, int and boolean fields keep the Java defaults of 0 and false until a setter writes
     * them.
     */
    private long startTime_;
    private long endTime_;
    private long createdTime_;
    private long duration_;
    private long offset_;
    private long sequence_;
    private long sessionNumber_;
    private long revision_;
    private long quota_;
    private long interval_;
    private long deadline_;
    private long size_;
    private long timestamp_;
    private int priority_;
    private int level_;
    private int mode_;
    private int status_;
    private int index_;
    private boolean enabled_;
    private boolean visible_;
    /**
     * Each repeated field begins as the one shared list from emptyList(), which is why every
     * writer below replaces it through mutable() before touching it.
     */
    private ProtobufList<MeasurementRecord> items_ = emptyList();
    private ProtobufList<MeasurementEvent> children_ = emptyList();
    private ProtobufList<BundleEntry> entries_ = emptyList();
    /**
     * Ids are held as boxed Integers, one per element.
     */
    private ProtobufList<Integer> ids_ = emptyList();
    private ProtobufList<String> flags_ = emptyList();
    private ProtobufList<String> attributes_ = emptyList();
    private ProtobufList<String> errors_ = emptyList();
    private ProtobufList<String> metadata_ = emptyList();
    private ProtobufList<String> counters_ = emptyList();
    private ProtobufList<String> markers_ = emptyList();
    private ProtobufList<String> headers_ = emptyList();
    private ProtobufList<String> history_ = emptyList();
    private ProtobufList<String> extras_ = emptyList();
    private ProtobufList<String> notes_ = emptyList();
    private ProtobufList<String> pending_ = emptyList();

    static {
        // DEFAULT_INSTANCE is assigned before registration, and dynamicMethod cases 2 and 5 hand
        // out this same object.
        EventBundle defaultInstance = new EventBundle();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EventBundle.class, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    private static <E> ProtobufList<E> emptyList() {
        // The double cast through the raw ProtobufList lets the one untyped EMPTY list serve as a
        // list of any element type. Sharing it works only because writers copy first.
        return (ProtobufList<E>) (ProtobufList) ProtoArrayList.EMPTY;
    }

    public static EventBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the protobuf-lite runtime's requests by operation index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Callers pass the 1-based operation numbers listed in GeneratedMessageLite, so
        // subtracting one maps them to cases. For example, getMessageInfo's 3 becomes case 2 and
        // newBuilderForType's 5 becomes case 4.
        switch (i - 1) {
            case 0:
                // Operation 1 always answers 1 to the is-initialized query.
                return (byte) 1;
            case 2:
                // The info string is empty, and the array names the message classes of the three
                // repeated message fields: items, children and entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{MeasurementRecord.class, MeasurementEvent.class, BundleEntry.class});
            case 3:
                // Operation 4 yields a fresh mutable instance, which MessageBuilder uses both when
                // it is built and in copyOnWrite.
                return new EventBundle();
            case 4:
                // Operation 5 backs newBuilderForType with a new SettingsBuilder.
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            // Operation 2 (memoize) and any unknown number land here and yield null.
            default:
                return null;
        }
    }

    public static void setTitle(EventBundle bundle, String value) {
        // The null check throws before the write, so a failed call leaves the field unchanged; the
        // other string setters follow the same pattern.
        Objects.requireNonNull(value);
        bundle.title_ = value;
    }

    public static void setLabel(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.label_ = value;
    }

    public static void setDescription(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.description_ = value;
    }

    public static void setSource(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.source_ = value;
    }

    public static void setVersion(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.version_ = value;
    }

    public static void setLocale(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.locale_ = value;
    }

    public static void setCategory(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.category_ = value;
    }

    public static void setRegion(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.region_ = value;
    }

    public static void setOrigin(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.origin_ = value;
    }

    public static void setReference(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.reference_ = value;
    }

    public static void setScope(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.scope_ = value;
    }

    public static void setLanguage(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.language_ = value;
    }

    public static void setPlatform(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.platform_ = value;
    }

    public static void setModel(EventBundle bundle, String value) {
        Objects.requireNonNull(value);
        bundle.model_ = value;
    }

    public static void setStartTime(EventBundle bundle, long value) {
        // Long, int and boolean setters store the value as given, with no range check.
        bundle.startTime_ = value;
    }

    public static void setEndTime(EventBundle bundle, long value) {
        bundle.endTime_ = value;
    }

    public static void setCreatedTime(EventBundle bundle, long value) {
        bundle.createdTime_ = value;
    }

    public static void setDuration(EventBundle bundle, long value) {
        bundle.duration_ = value;
    }

    public static void setOffset(EventBundle bundle, long value) {
        bundle.offset_ = value;
    }

    public static void setSequence(EventBundle bundle, long value) {
        bundle.sequence_ = value;
    }

    public static void setSessionNumber(EventBundle bundle, long value) {
        bundle.sessionNumber_ = value;
    }

    public static void setRevision(EventBundle bundle, long value) {
        bundle.revision_ = value;
    }

    public static void setQuota(EventBundle bundle, long value) {
        bundle.quota_ = value;
    }

    public static void setInterval(EventBundle bundle, long value) {
        bundle.interval_ = value;
    }

    public static void setDeadline(EventBundle bundle, long value) {
        bundle.deadline_ = value;
    }

    public static void setPriority(EventBundle bundle, int value) {
        bundle.priority_ = value;
    }

    public static void setLevel(EventBundle bundle, int value) {
        bundle.level_ = value;
    }

    public static void setMode(EventBundle bundle, int value) {
        bundle.mode_ = value;
    }

    public static void setStatus(EventBundle bundle, int value) {
        bundle.status_ = value;
    }

    public static void setEnabled(EventBundle bundle, boolean value) {
        bundle.enabled_ = value;
    }

    public static void setVisible(EventBundle bundle, boolean value) {
        bundle.visible_ = value;
    }

    public static void clearFlags(EventBundle bundle) {
        // Clearing reassigns the shared empty list instead of emptying the current one, so a list
        // already returned by a getter keeps its elements.
        bundle.flags_ = emptyList();
    }

    public static void clearAttributes(EventBundle bundle) {
        bundle.attributes_ = emptyList();
    }

    public static void clearErrors(EventBundle bundle) {
        bundle.errors_ = emptyList();
    }

    public static void clearMetadata(EventBundle bundle) {
        bundle.metadata_ = emptyList();
    }

    public static void clearCounters(EventBundle bundle) {
        bundle.counters_ = emptyList();
    }

    public static void clearMarkers(EventBundle bundle) {
        bundle.markers_ = emptyList();
    }

    public static void clearHeaders(EventBundle bundle) {
        bundle.headers_ = emptyList();
    }

    public static void clearHistory(EventBundle bundle) {
        bundle.history_ = emptyList();
    }

    public static void clearExtras(EventBundle bundle) {
        bundle.extras_ = emptyList();
    }

    public static void clearNotes(EventBundle bundle) {
        bundle.notes_ = emptyList();
    }

    public static void clearPending(EventBundle bundle) {
        bundle.pending_ = emptyList();
    }

    public static void clearItems(EventBundle bundle) {
        bundle.items_ = emptyList();
    }

    public static void clearIndex(EventBundle bundle) {
        // Resets index_ to 0, its starting value.
        bundle.index_ = 0;
    }

    /**
     * Returns the list itself when it is writable, else a copy from
     * GeneratedMessageLite.mutableCopy. Callers must store the result back into the field, as
     * every helper here does.
     */
    private static <E> ProtobufList<E> mutable(ProtobufList<E> list) {
        return list.isMutable() ? list : GeneratedMessageLite.mutableCopy(list);
    }

    public static void addAllEntries(EventBundle bundle, Iterable<? extends BundleEntry> iterable) {
        // The field is made writable before appending, so even an empty iterable may leave it
        // holding a fresh copy with the same contents.
        bundle.entries_ = mutable(bundle.entries_);
        // Appends in iteration order through Guava's Iterables.addAll.
        MessageBase.addAll(iterable, bundle.entries_);
    }

    public static void addAllIds(EventBundle bundle, Iterable<? extends Integer> iterable) {
        bundle.ids_ = mutable(bundle.ids_);
        MessageBase.addAll(iterable, bundle.ids_);
    }

    public static void setItem(EventBundle bundle, int i, MeasurementRecord item) {
        // The null check runs before the copy, so a null item leaves items_ untouched.
        Objects.requireNonNull(item);
        bundle.items_ = mutable(bundle.items_);
        bundle.items_.set(i, item);
    }

    public static void addItem(EventBundle bundle, MeasurementRecord item) {
        Objects.requireNonNull(item);
        bundle.items_ = mutable(bundle.items_);
        bundle.items_.add(item);
    }

    public static void addAllItems(EventBundle bundle, Iterable<? extends MeasurementRecord> iterable) {
        bundle.items_ = mutable(bundle.items_);
        MessageBase.addAll(iterable, bundle.items_);
    }

    public static void removeItem(EventBundle bundle, int i) {
        bundle.items_ = mutable(bundle.items_);
        // List.remove(int) shifts later elements down by one; for example, removing index 1 from
        // [a, b, c] leaves [a, c].
        bundle.items_.remove(i);
    }

    public static void setChild(EventBundle bundle, int i, MeasurementEvent child) {
        // Children follow the same copy-before-write steps as items.
        Objects.requireNonNull(child);
        bundle.children_ = mutable(bundle.children_);
        bundle.children_.set(i, child);
    }

    public static void addChild(EventBundle bundle, MeasurementEvent child) {
        Objects.requireNonNull(child);
        bundle.children_ = mutable(bundle.children_);
        bundle.children_.add(child);
    }

    public static void removeChild(EventBundle bundle, int i) {
        bundle.children_ = mutable(bundle.children_);
        bundle.children_.remove(i);
    }

    /**
     * Returns the field's current list, not a copy. A later write that swaps in a copy leaves an
     * earlier returned list behind, no longer tracking the bundle.
     */
    public final List<MeasurementRecord> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        // Counts whatever list the field holds now, which is 0 for the shared empty list.
        return this.items_.size();
    }

    public final MeasurementRecord getItem(int i) {
        return this.items_.get(i);
    }

    public final List<MeasurementEvent> getChildrenList() {
        return this.children_;
    }

    public final int getChildCount() {
        return this.children_.size();
    }

    public final MeasurementEvent getChild(int i) {
        return this.children_.get(i);
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSummary() {
        return this.summary_;
    }

    public final String getOwner() {
        return this.owner_;
    }

    public final long getSize() {
        return this.size_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }
}
