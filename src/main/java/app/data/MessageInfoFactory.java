package app.data;

/** <p>Gives the message info of the message classes it supports.</p> */

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
