package io.realm.exceptions;

/**
 * Stands in for Realm's io.realm.exceptions.RealmException: a failure of the Realm replacement.
 */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
