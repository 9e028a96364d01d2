/*
 * Protocol-buffer-lite message holding one repeated list of EventBundle items, with a shared
 * default instance registered in the static block. dynamicMethod answers the runtime's generic
 * requests, and addItem replaces a list that is not mutable with a mutable copy before the add.
 */
package app.data;

import java.util.List;

public final class ItemList extends GeneratedMessageLite<ItemList, RecordBuilder> implements MessageHolder {
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private ProtobufList<EventBundle> items = (ProtobufList<EventBundle>) (ProtobufList) ProtoArrayList.EMPTY;

    public static RecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The index is shifted by one: 1 returns the byte 1, 3 message info listing EventBundle, 4
        // a new ItemList, 5 a new RecordBuilder, 6 the default instance; 2 and any other value
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", EventBundle.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemList();
            case 4:
                return new RecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<EventBundle> getItemsList() {
        return this.items;
    }

    public static void addItem(ItemList itemList, EventBundle bundle) {
        ProtobufList<EventBundle> list = itemList.items;
        if (!list.isMutable()) {
            itemList.items = GeneratedMessageLite.mutableCopy(list);
        }
        itemList.items.add(bundle);
    }

    public final EventBundle getFirstItem() {
        // An empty list makes get(0) throw.
        return this.items.get(0);
    }
}
