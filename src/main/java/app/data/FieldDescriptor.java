/*
 * Describes a message field by type, number and packed flag, and orders descriptors.
 */
package app.data;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    FieldType getFieldType();

    boolean isPacked();

    int getNumber();
}
