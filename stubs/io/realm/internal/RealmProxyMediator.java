package io.realm.internal;

import io.realm.Realm;
import io.realm.ImportFlag;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's proxy mediator io.realm.internal.RealmProxyMediator: what a Realm knows of
 * its model classes, their tables and how their proxy objects are built.
 */
public abstract class RealmProxyMediator {
    /** Copies an unmanaged object into the realm. */
    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                               Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** The column info of a model class's table in the given schema. */
    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** The model class whose table has this name. */
    public final <T extends RealmModel> Class<T> getClazz(String className) {
        return getClazzImpl(className);
    }

    public abstract <T extends RealmModel> Class<T> getClazzImpl(String className);

    /** The expected schema of each model class. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    /** The model classes. */
    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    /** The table name of a model (or proxy) class. */
    public final String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return getSimpleClassNameImpl(Util.getOriginalModelClass(clazz));
    }

    public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    /** Whether a model (or proxy) class is embedded in other objects rather than a table. */
    public final boolean isEmbedded(Class<? extends RealmModel> clazz) {
        return isEmbeddedImpl(Util.getOriginalModelClass(clazz));
    }

    public abstract boolean isEmbeddedImpl(Class<? extends RealmModel> clazz);

    /** Whether the model class has a primary key. */
    public abstract <E extends RealmModel> boolean hasPrimaryKeyImpl(Class<E> clazz);

    /** Builds the proxy object of a model class over a row; value is the realm it belongs to. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object value, Row reader,
                                               ColumnInfo schemaInfo, boolean update, List<String> excludeFields);

    /** Whether the model classes are backed by proxies. */
    public abstract boolean transformerApplied();

    /** Copies an unmanaged embedded object onto a managed one. */
    public abstract <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject,
                                                  Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
}
