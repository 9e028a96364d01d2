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
    public abstract <E extends RealmModel> E a(Realm realm, E obj, boolean update,
                                               Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** The column info of a model class's table in the given schema. */
    public abstract ColumnInfo b(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** The model class whose table has this name. */
    public final <T extends RealmModel> Class<T> c(String className) {
        return d(className);
    }

    public abstract <T extends RealmModel> Class<T> d(String className);

    /** The expected schema of each model class. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e();

    /** The model classes. */
    public abstract Set<Class<? extends RealmModel>> g();

    /** The table name of a model (or proxy) class. */
    public final String i(Class<? extends RealmModel> clazz) {
        return j(Util.a(clazz));
    }

    public abstract String j(Class<? extends RealmModel> clazz);

    /** Whether a model (or proxy) class is embedded in other objects rather than a table. */
    public final boolean k(Class<? extends RealmModel> clazz) {
        return l(Util.a(clazz));
    }

    public abstract boolean l(Class<? extends RealmModel> clazz);

    /** Whether the model class has a primary key. */
    public abstract <E extends RealmModel> boolean m(Class<E> clazz);

    /** Builds the proxy object of a model class over a row; value is the realm it belongs to. */
    public abstract <E extends RealmModel> E n(Class<E> clazz, Object value, Row reader,
                                               ColumnInfo schemaInfo, boolean update, List<String> excludeFields);

    /** Whether the model classes are backed by proxies. */
    public abstract boolean o();

    /** Copies an unmanaged embedded object onto a managed one. */
    public abstract <E extends RealmModel> void p(Realm realm, E unmanagedObject, E managedObject,
                                                  Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
}
