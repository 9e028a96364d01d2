/*
 * Builder for ItemList messages that adds events built from settings builders.
 */
package app.data;

import proto.ExtensionRegistryLite;

public final class RecordBuilder extends MessageBuilder<ItemList, RecordBuilder> {

    public RecordBuilder() {
        super(ItemList.getDefaultInstance());
    }

    public RecordBuilder(ExtensionRegistryLite extensionRegistryLite) {
        super(ItemList.getDefaultInstance());
    }

    public final EventBundle getFirstItem() {
        return this.instance.getFirstItem();
    }

    public final RecordBuilder setEvent(SettingsBuilder settingsBuilder) {
        // After a build, the instance is copied first so that the already built message is not
        // changed.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The settings builder is built here, and its result is added to the list.
        ItemList.addItem(this.instance, settingsBuilder.build());
        return this;
    }
}
