package app.data;

import java.util.List;

import com.google.common.collect.Iterables;

/** <p>The base of the generated messages, with the helper that fills a repeated field.</p> */

public abstract class MessageBase implements MessageLite {

    /**
     * Adds the values to the end of the list, in the iterable's order.
     */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        Iterables.addAll(list, values);
    }
}
