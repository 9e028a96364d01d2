/*
 * Checks messages and their builders: a built message keeps its values when its builder changes
 * later, and has-bits track which fields were set and cleared. Repeated fields handed out from
 * built messages and builders are frozen or separate from later edits. Default instances report
 * nothing set while still giving type defaults.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void eventBuiltThroughItsBuilderStaysAsBuilt() {
        MeasurementEventBuilder builder = MeasurementEvent.newBuilder().setName("open").setTimestamp(5L).setDurationMillis(7L);
        MeasurementEvent event = builder.build();
        // Later builder changes do not reach the event already built.
        builder.setName("close").setTimestamp(9L);
        assertEquals("open", event.getName());
        assertTrue(event.hasTimestamp() && event.hasDurationMillis());
        assertEquals(5L, event.getTimestamp());
        assertEquals(7L, event.getDurationMillis());
        assertFalse(event.hasOrigin() || event.hasDoubleValue());
        assertEquals("close", builder.build().getName());
        assertFalse(MeasurementEvent.getDefaultInstance().hasTimestamp());
    }

    @Test
    public void bundleFilledThroughSettingsBuilderGoesIntoAnItemList() {
        MeasurementRecordBuilder first = MeasurementRecord.newBuilder();
        MeasurementRecord.setName(first.instance, "a");
        MeasurementRecordBuilder second = MeasurementRecord.newBuilder();
        MeasurementRecord.setName(second.instance, "b");
        MeasurementEvent child = MeasurementEvent.newBuilder().setName("c").build();
        // The chain leaves items [second] and children [d]: second replaces first at 0 and index 1
        // is removed, then d is added after c and c at 0 is removed.
        SettingsBuilder settings = new SettingsBuilder().setTitle("t").setStartTime(1L).setEnabled(true)
                .clearFlags().clearIndex().clearHistory()
                .addItem(first).addItem(second).setItem(0, second).removeItem(1)
                .addChild(child).addChildBuilder(MeasurementEvent.newBuilder().setName("d")).removeChild(0)
                .addAllIds(Arrays.asList(1, 2)).addAllEntries(Arrays.asList(BundleEntry.getDefaultInstance()));
        assertEquals("t", settings.getTitle());
        assertEquals(1, settings.getItemsCount());
        assertEquals("b", settings.getItem(0).getName());
        assertEquals("d", settings.getChild(0).getName());
        assertEquals(1, settings.getItemCount());

        // setEvent takes a snapshot of the settings, so the edits on the next line do not reach
        // the bundle.
        RecordBuilder records = ItemList.newBuilder().setEvent(settings);
        EventBundle bundle = records.getFirstItem();
        settings.setTitle("u").clearItems().setChild(0, child);
        assertEquals("t", bundle.getTitle());
        assertEquals(1, bundle.getItemsCount());
        assertEquals("d", bundle.getChildrenList().get(0).getName());
        assertEquals("c", settings.getChild(0).getName());
        assertEquals(0, settings.getItemsCount());
        // Lists handed out by a built bundle and by the settings builder both refuse changes.
        assertThrows(UnsupportedOperationException.class, () -> bundle.getItemsList().clear());
        assertThrows(UnsupportedOperationException.class, () -> settings.getChildrenList().clear());

        ItemList list = records.build();
        // A second setEvent after build adds to the builder's list but leaves the built list at
        // one entry.
        records.setEvent(settings);
        assertEquals(Arrays.asList(bundle), list.getItemsList());
        assertEquals(2, records.build().getItemsList().size());
    }

    @Test
    public void recordKeepsHasBitsAndNestedItems() {
        MeasurementRecord record = MeasurementRecord.newBuilder().instance;
        MeasurementRecord.setName(record, "n");
        MeasurementRecord.setValue(record, "v");
        MeasurementRecord.setTimestamp(record, 3L);
        MeasurementRecord.setScore(record, 0.5);
        // Clearing value drops its has-bit and leaves the other set fields alone; a cleared string
        // reads as empty.
        MeasurementRecord.clearValue(record);
        assertTrue(record.hasName() && record.hasTimestamp() && record.hasScore());
        assertFalse(record.hasValue() || record.hasExtra());
        assertEquals("", record.getValue());
        MeasurementRecord.clearTimestamp(record);
        MeasurementRecord.clearScore(record);
        assertFalse(record.hasTimestamp() || record.hasScore());
        // A cleared double reads back as zero.
        assertEquals(0.0, record.getScore(), 0.0);

        MeasurementRecord.addItem(record, MeasurementRecord.getDefaultInstance());
        // Adding the record to its own list twice counts like any other items, giving 3.
        MeasurementRecord.addAllItems(record, Arrays.asList(record, record));
        assertEquals(3, record.getItemsCount());
        // The default instance's list stays empty, so addItem works on the record's own list.
        assertEquals(0, MeasurementRecord.getDefaultInstance().getItemsCount());
        MeasurementRecord.clearItems(record);
        assertTrue(record.getItemsList().isEmpty());
    }

    @Test
    public void defaultsOfSettingsProbeConfigAndClientInfo() {
        ConfigBuilder builder = Settings.newBuilder();
        Settings.setName(builder.instance, "s");
        Settings settings = builder.build();
        assertEquals("s", settings.getName());
        assertTrue(settings.hasNameSet() && !settings.hasNested());
        // An unset nested message comes back as the shared default instance rather than null.
        assertSame(ProbeConfig.getDefaultInstance(), settings.getNested());
        assertEquals(1, settings.getNested().getSampleRate());
        assertFalse(ProbeConfig.defaultInstance().hasSampleRate());
        assertEquals("", ClientInfo.getDefaultInstance().getAppId());
        // Unset strings read as empty, both on the default instance and on a freshly built one.
        assertEquals("", new ClientInfoBuilder().build().getAppVersion());
        assertTrue(settings.getMessageInfo() instanceof RawMessageInfo);
    }
}
