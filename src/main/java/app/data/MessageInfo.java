package app.data;

/** <p>What the runtime knows of one message type.</p> */

public interface MessageInfo {
}
