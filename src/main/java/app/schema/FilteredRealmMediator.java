package app.schema;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.Realm;
import io.realm.ImportFlag;
import io.realm.RealmModel;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Restricts a delegate mediator to a fixed subset of its model classes; every class-specific call
 * is checked against that subset before it is forwarded.
 */
public class FilteredRealmMediator extends RealmProxyMediator {

    public final RealmProxyMediator a;
    public final Set<Class<? extends RealmModel>> b;

    /**
     * Create a mediator delegating to {@code mediator}. Only the allowed classes will pass through this mediator.
     */
    public FilteredRealmMediator(RealmProxyMediator mediator, Collection<Class<? extends RealmModel>> classes,
                                 boolean invert) {
        this.a = mediator;

        // Keep the delegate's classes that are listed, or, when inverted, those that are not listed
        Set<Class<? extends RealmModel>> allowedClasses = new HashSet<>();
        // A null delegate leaves the allowed set empty, so every checked call below throws.
        if (mediator != null) {
            Set<Class<? extends RealmModel>> delegateClasses = mediator.g();
            // Normal mode keeps only listed classes the delegate knows; listed classes it does not
            // know are dropped silently.
            if (!invert) {
                for (Class<? extends RealmModel> clazz : classes) {
                    if (delegateClasses.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            } else {
                // Inverted mode starts from the delegate's classes, so the result is still never
                // wider than the delegate.
                for (Class<? extends RealmModel> clazz : delegateClasses) {
                    if (!classes.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            }
        }

        // Read-only, so callers of g() cannot widen the filter.
        this.b = Collections.unmodifiableSet(allowedClasses);
    }

    @Override
    public <E extends RealmModel> E a(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check uses the class from Util.a rather than the runtime class of obj directly.
        q(Util.a(obj.getClass()));
        //noinspection unchecked
        return a.a(realm, obj, update, cache, flags);
    }

    @Override
    public ColumnInfo b(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        q(clazz);
        return a.b(clazz, schemaInfo);
    }

    @Override
    public <T extends RealmModel> Class<T> d(String className) {
        // Name lookup is forwarded without checking, so a class outside the filter can still be
        // returned here.
        return a.c(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e() {
        // Builds a fresh map on each call, holding only the delegate's entries whose class is
        // allowed.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateMap = a.e();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateMap.entrySet()) {
            Class<? extends RealmModel> key = entry.getKey();
            if (b.contains(key)) {
                map.put(key, entry.getValue());
            }
        }
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> g() {
        return b;
    }

    @Override
    public String j(Class<? extends RealmModel> clazz) {
        q(clazz);
        return a.i(clazz);
    }

    @Override
    public boolean l(Class<? extends RealmModel> clazz) {
        // Forwarded without the allowed-class check.
        return a.k(clazz);
    }

    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        q(Util.a(clazz));
        return a.m(clazz);
    }

    @Override
    public <E extends RealmModel> E n(Class<E> clazz, Object value, Row reader, ColumnInfo schemaInfo, boolean update, List<String> excludeFields) {
        q(clazz);
        return a.n(clazz, value, reader, schemaInfo, update, excludeFields);
    }

    @Override
    public boolean o() {
        // A null delegate reports true here instead of failing.
        return (a == null) || a.o();
    }

    @Override
    public <E extends RealmModel> void p(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        //noinspection SuspiciousMethodCalls
        q(Util.a(managedObject.getClass()));
        a.p(realm, unmanagedObject, managedObject, cache, flags);
    }

    /**
     * Throws IllegalArgumentException for any class outside the allowed set, including a null
     * delegate's empty set.
     */
    public final void q(Class<? extends RealmModel> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
