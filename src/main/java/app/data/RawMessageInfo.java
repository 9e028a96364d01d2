package app.data;

/** <p>A message's info as its class gives it: the default instance, the info text and the field objects.</p> */

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        // Keeps the given array itself, so later changes to it show through here.
        this.objects = objects;
    }
}
