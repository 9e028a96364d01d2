/*
 * Exercises an extension field set: values are checked against their declared field type, a clone
 * compares equal, and making the owning message immutable freezes the set and its packed lists. A
 * list merger is also driven on a record's item list through a raw field offset. Further checks
 * confirm that only the lite schema exists and that the empty message factory supports no message
 * class.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FieldSetTest {

    @Test
    public void valuesAreCheckedAgainstTheFieldType() {
        FieldSet<ExtensionDescriptor> set = new FieldSet<>();
        set.setField(new ExtensionDescriptor(3, FieldType.DOUBLE, false), 1.5);
        set.setField(new ExtensionDescriptor(4, FieldType.BYTES, false), new byte[1]);
        set.setField(new ExtensionDescriptor(5, FieldType.MESSAGE, false), ClientInfo.getDefaultInstance());
        // An INT32 field takes an Integer, so a Long is refused and the message names the field
        // number, the expected Java type and the value's class.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> set.setField(new ExtensionDescriptor(7, FieldType.INT32, false), 2L));
        assertTrue(e.getMessage().contains("Field number: 7, field java type: INT, value type: java.lang.Long"));
        ExtensionDescriptor packed = new ExtensionDescriptor(8, FieldType.STRING, true);
        // A packed field needs a list whose every element matches, so both a lone string and a
        // list holding an integer are refused, and only the three earlier fields remain.
        assertThrows(IllegalArgumentException.class, () -> set.setField(packed, "a"));
        assertThrows(IllegalArgumentException.class, () -> set.setField(packed, Arrays.asList("a", 1)));
        assertEquals(3, set.fields.size());
    }

    @Test
    public void cloneEqualsAndImmutableSetFreezesPackedLists() {
        ExtendableMessage message = new ExtendableMessage();
        FieldSet<ExtensionDescriptor> set = ExtensionSchemas.liteSchema.isSupported(message)
                ? (FieldSet<ExtensionDescriptor>) ExtensionSchemas.liteSchema.getExtensions(message) : null;
        assertSame(message.extensions, set);
        // 18 fields: the map keeps 16 in its array, the last ones overflow.
        for (int number = 18; number >= 1; number--) {
            // Fields go in from 18 down, yet entry 0 below is field 1, so the map keeps its keys
            // sorted.
            set.setField(new ExtensionDescriptor(number, FieldType.INT32, true), Arrays.asList(number, number + 1));
        }
        FieldSet<?> copy = (FieldSet<?>) set.clone();
        assertNotSame(set, copy);
        assertEquals(set, copy);
        assertEquals(set.hashCode(), copy.hashCode());
        assertEquals(1, set.fields.getEntryAt(0).getKey().getNumber());

        // After this, the set and its entries reject changes, while the clone taken earlier still
        // compares equal.
        ExtensionSchemas.liteSchema.makeImmutable(message);
        assertTrue(set.isImmutable);
        for (ExtensionDescriptor key : set.fields.keySet()) {
            List<Object> list = (List<Object>) set.fields.get(key);
            assertThrows(UnsupportedOperationException.class, () -> list.add(0));
        }
        assertThrows(UnsupportedOperationException.class,
                () -> set.setField(new ExtensionDescriptor(1, FieldType.INT32, false), 1));
        assertThrows(UnsupportedOperationException.class, () -> set.fields.getEntryAt(0).setValue(null));
        assertEquals(set, copy);
    }

    @Test
    public void schemasBeyondTheLiteOne() {
        assertNull(ExtensionSchemas.fullSchema);
        assertFalse(ExtensionSchemas.liteSchema.isSupported(ClientInfo.getDefaultInstance()));
        EmptyMessageFactory factory = new EmptyMessageFactory();
        assertFalse(factory.isSupported(ClientInfo.class));
        assertThrows(IllegalStateException.class, () -> factory.messageInfoFor(ClientInfo.class));
    }

    @Test
    public void repeatedFieldsMergeAndFreeze() throws Exception {
        // The offset of items_ lets the merger reach the list without accessor methods.
        long offset = UnsafeUtil.UNSAFE.objectFieldOffset(MeasurementRecord.class.getDeclaredField("items_"));
        MeasurementRecord a = MeasurementRecord.newBuilder().instance;
        MeasurementRecord b = MeasurementRecord.newBuilder().instance;
        MeasurementRecord c = MeasurementRecord.newBuilder().instance;
        MeasurementRecord.addItem(b, b);
        FieldSchemas.listMerger.mergeList(a, b, offset);
        // Merging into an empty list hands over b's list itself rather than a copy.
        assertSame(b.getItemsList(), a.getItemsList());

        MeasurementRecord.addItem(c, c);
        FieldSchemas.listMerger.makeImmutable(c, offset);
        assertThrows(UnsupportedOperationException.class, () -> MeasurementRecord.getDefaultInstance().getItemsList().add(c));
        assertThrows(UnsupportedOperationException.class, () -> c.getItemsList().add(c));
        // Merging into the frozen list still succeeds, giving c's own item followed by b's.
        FieldSchemas.listMerger.mergeList(c, b, offset);
        assertEquals(Arrays.asList(c, b), c.getItemsList());
        MeasurementRecord.addItem(c, a);
        assertEquals(3, c.getItemsCount());
        // Merging in an empty default list changes nothing.
        FieldSchemas.listMerger.mergeList(b, MeasurementRecord.getDefaultInstance(), offset);
        assertEquals(1, b.getItemsCount());
    }
}
