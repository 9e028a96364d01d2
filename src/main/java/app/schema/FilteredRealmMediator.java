/*
 * Wraps another RealmProxyMediator and limits it to a fixed set of model classes. The constructor
 * computes that set once from the delegate's classes and the given list; six overrides call
 * checkSchemaHasClass, which throws IllegalArgumentException for a class outside the set, before
 * forwarding to the delegate unchanged, and getExpectedObjectSchemaInfoMap filters the delegate's
 * map to the same set.
 */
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

public class FilteredRealmMediator extends RealmProxyMediator {

    /**
     * Target of every forwarded call; may be null, in which case the allowed set stays empty.
     */
    public final RealmProxyMediator originalMediator;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * Create a mediator delegating to {@code mediator}. Only the allowed classes will pass through this mediator.
     */
    public FilteredRealmMediator(RealmProxyMediator mediator, Collection<Class<? extends RealmModel>> classes,
                                 boolean invert) {
        this.originalMediator = mediator;

        // Keep the delegate's classes that are listed, or, when inverted, those that are not listed
        Set<Class<? extends RealmModel>> allowedClasses = new HashSet<>();
        // With a null delegate no class is allowed, so every checkSchemaHasClass call throws.
        if (mediator != null) {
            Set<Class<? extends RealmModel>> delegateClasses = mediator.getModelClasses();
            // Example: delegate classes {A, B, C} and listed classes {B, D} give {B}; with invert
            // set they give {A, C}. A listed class the delegate lacks is never allowed.
            if (!invert) {
                for (Class<? extends RealmModel> clazz : classes) {
                    if (delegateClasses.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            } else {
                for (Class<? extends RealmModel> clazz : delegateClasses) {
                    if (!classes.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            }
        }

        // Read-only, so callers of getModelClasses() cannot widen the filter.
        this.allowedClasses = Collections.unmodifiableSet(allowedClasses);
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check uses the class from Util.getOriginalModelClass rather than the runtime class of obj directly.
        checkSchemaHasClass(Util.getOriginalModelClass(obj.getClass()));
        //noinspection unchecked
        return originalMediator.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkSchemaHasClass(clazz);
        return originalMediator.createColumnInfo(clazz, schemaInfo);
    }

    /**
     * No class check here, so names of delegate classes outside the filter still resolve.
     */
    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        return originalMediator.getClazz(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        // Builds a fresh map on each call, keeping only entries whose key is in allowedClasses.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateMap = originalMediator.getExpectedObjectSchemaInfoMap();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateMap.entrySet()) {
            Class<? extends RealmModel> key = entry.getKey();
            if (allowedClasses.contains(key)) {
                map.put(key, entry.getValue());
            }
        }
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return originalMediator.getSimpleClassName(clazz);
    }

    /**
     * Like getClazzImpl, answers for any class the delegate knows, without the filter check.
     */
    @Override
    public boolean isEmbeddedImpl(Class<? extends RealmModel> clazz) {
        return originalMediator.isEmbedded(clazz);
    }

    @Override
    public <E extends RealmModel> boolean hasPrimaryKeyImpl(Class<E> clazz) {
        // The check uses the model class behind clazz, so a proxy subclass passes when its model
        // class is allowed; the delegate still receives clazz as given.
        checkSchemaHasClass(Util.getOriginalModelClass(clazz));
        return originalMediator.hasPrimaryKeyImpl(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object value, Row reader, ColumnInfo schemaInfo, boolean update, List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return originalMediator.newInstance(clazz, value, reader, schemaInfo, update, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // True without a delegate; otherwise the delegate's answer.
        return (originalMediator == null) || originalMediator.transformerApplied();
    }

    /**
     * Checks managedObject's model class only; unmanagedObject is forwarded unchecked.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        //noinspection SuspiciousMethodCalls
        checkSchemaHasClass(Util.getOriginalModelClass(managedObject.getClass()));
        originalMediator.updateEmbeddedObject(realm, unmanagedObject, managedObject, cache, flags);
    }

    /**
     * Exact membership test: clazz itself must be in allowedClasses, so callers holding a proxy
     * class map it to its model class first, as copyOrUpdate, hasPrimaryKeyImpl and
     * updateEmbeddedObject do.
     */
    public final void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
