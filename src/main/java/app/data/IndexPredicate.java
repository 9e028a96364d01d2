/*
 * Declares a boolean test applied to an integer index.
 */
package app.data;

public interface IndexPredicate {
    boolean matchesIndex(int index);
}
