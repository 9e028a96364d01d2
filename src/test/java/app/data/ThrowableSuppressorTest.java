/*
 * Tests a suppressor that keeps suppressed throwables in a side map instead of attaching them,
 * with keys compared by identity of the main throwable, and tests two strategies that either
 * attach or drop. The map's keys are ThrowableRef references. Once one is enqueued, the next
 * addSuppressed call removes its entry. The side map never touches getSuppressed() on the main
 * throwable.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ThrowableSuppressorTest {
    @Test
    public void suppressorKeepsPerThrowableByIdentityAndDropsCollected() {
        ThrowableSuppressor suppressor = new ThrowableSuppressor();
        Throwable main = new Exception("main");
        // Same class and message as main but a different object, so it must not share main's
        // entry.
        Throwable other = new Exception("main");
        Throwable first = new Exception("first");
        Throwable second = new Exception("second");
        suppressor.addSuppressed(main, first);
        suppressor.addSuppressed(main, second);
        // Suppressed throwables are listed in the order they were added.
        assertEquals(Arrays.asList(first, second), suppressor.suppressedMap.entries.get(new ThrowableRef(main, null)));
        assertNull(suppressor.suppressedMap.entries.get(new ThrowableRef(other, null)));
        assertEquals(0, main.getSuppressed().length);

        // At this point the map holds one key, the one for main.
        ThrowableRef key = (ThrowableRef) suppressor.suppressedMap.entries.keySet().iterator().next();
        // Enqueueing the key mimics the collector clearing main's reference.
        assertTrue(key.enqueue());
        suppressor.addSuppressed(other, first);
        // The enqueued entry is purged during the next add, leaving only the new entry for other.
        assertFalse(suppressor.suppressedMap.entries.containsKey(key));
        assertEquals(1, suppressor.suppressedMap.entries.size());

        // Adding a throwable as its own suppressed throwable is refused.
        assertThrows(IllegalArgumentException.class, () -> suppressor.addSuppressed(main, main));
    }

    @Test
    public void strategiesAddOrDropSuppressed() {
        Throwable main = new Exception("main");
        Throwable extra = new Exception("extra");
        new SuppressingStrategy().addSuppressed(main, extra);
        assertArrayEquals(new Throwable[]{extra}, main.getSuppressed());
        Throwable kept = new Exception("kept");
        new NoOpSuppressionStrategy().addSuppressed(kept, extra);
        assertEquals(0, kept.getSuppressed().length);
    }
}
