package app.data;

/** <p>A protocol message: what an extension schema and a message-typed field accept.</p> */

public interface MessageLite {
}
