package collect;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

/** <p>The shared empty entry set and empty iterator; the iterator refuses {@code remove}.</p> */

public final class EmptyHolder {
    public static final Set<Map.Entry<?, ?>> EMPTY_ENTRY_SET = ImmutableSet.of();
    /**
     * One iterator serves every caller; being empty, it has no position to move or share.
     */
    public static final Iterator<Object> EMPTY_ITERATOR = ImmutableSet.of().iterator();

    private EmptyHolder() {
    }
}
