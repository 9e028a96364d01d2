/*
 * Declares access to a message's MessageInfo; ClientInfo and MeasurementEvent implement it.
 */
package app.data;

public interface MessageHolder {
    MessageInfo getMessageInfo();
}
