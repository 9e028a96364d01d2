/*
 * Maps six model classes to the columns their proxies read. The map's keys give the model classes
 * and table names, createColumnInfo rejects a table missing any listed column, and newInstance
 * wraps a row in the matching proxy. Any name or class not in the map raises
 * IllegalArgumentException.
 */
package io.realm;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.GeoPoint;
import app.model.Schedule;
import app.model.Tag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's generated mediator of the app's module: the six models of app.model,
 * the columns their proxies read, and the proxies' construction.
 */
public class ModelMediator extends RealmProxyMediator {
    static final Map<Class<? extends RealmModel>, String[]> MODELS = new LinkedHashMap<>();

    static {
        MODELS.put(GeoPoint.class, new String[]{"name", "englishName", "latitude", "longitude", "sunrise",
                "sunTransit", "sunset", "moonrise", "moonTransit", "moonset"});
        MODELS.put(Account.class, new String[]{"solar", "name", "time", "location", "memo"});
        MODELS.put(Tag.class, new String[]{"monthDay", "content"});
        MODELS.put(Contact.class, new String[]{"solar", "type", "name", "shortName", "text", "englishName",
                "country", "agency"});
        MODELS.put(Schedule.class, new String[]{"solar", "city", "sunrise", "transit", "sunset", "moonrise",
                "moonTransit", "moonset", "civilDawn", "civilDusk", "nauticalDawn", "nauticalDusk", "astroDawn",
                "astroDusk"});
        MODELS.put(DateEntry.class, new String[]{"solar", "lunar", "leap", "holiday", "weekday", "yearGanji",
                "monthGanji", "dayGanji", "auspicious"});
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Throws in this stub, unlike Realm's generated mediator, which copies the object into the
        // Realm.
        throw new IllegalStateException("The Realm is read-only.");
    }

    /** The column info of the file's table, which must hold every column the proxy reads. */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo table = schemaInfo.getObjectSchemaInfo(getSimpleClassNameImpl(clazz));
        if (table == null) {
            throw new RealmException("The file has no table " + getSimpleClassNameImpl(clazz));
        }
        ColumnInfo info = new ColumnInfo(table);
        for (String column : MODELS.get(clazz)) {
            if (info.getColumnIndex(column) < 0) {
                throw new RealmException("The table " + table.name + " has no column " + column);
            }
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        for (Class<? extends RealmModel> clazz : MODELS.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return (Class<T>) clazz;
            }
        }
        throw new IllegalArgumentException(className + " is not a model class");
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, String[]> model : MODELS.entrySet()) {
            map.put(model.getKey(), new OsObjectSchemaInfo(model.getKey().getSimpleName(), model.getValue()));
        }
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return Collections.unmodifiableSet(MODELS.keySet());
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (!MODELS.containsKey(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not a model class");
        }
        return clazz.getSimpleName();
    }

    /** No model is embedded: each has its own table. */
    @Override
    public boolean isEmbeddedImpl(Class<? extends RealmModel> clazz) {
        getSimpleClassNameImpl(clazz);
        return false;
    }

    /** No model has a primary key: rows link by value. */
    @Override
    public <E extends RealmModel> boolean hasPrimaryKeyImpl(Class<E> clazz) {
        getSimpleClassNameImpl(clazz);
        return false;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object value, Row reader, ColumnInfo schemaInfo, boolean update,
                              List<String> excludeFields) {
        // Unlike Realm, which passes the BaseRealm here, this stub expects the OsSharedRealm
        // itself. It ignores the column info, the update flag and the excluded fields.
        OsSharedRealm realm = (OsSharedRealm) value;
        Object proxy;
        if (clazz == DateEntry.class) {
            proxy = new ModelProxies.DateEntryProxy(realm, reader);
        } else if (clazz == Contact.class) {
            proxy = new ModelProxies.ContactProxy(reader);
        } else if (clazz == Account.class) {
            proxy = new ModelProxies.AccountProxy(reader);
        } else if (clazz == Schedule.class) {
            proxy = new ModelProxies.ScheduleProxy(realm, reader);
        } else if (clazz == GeoPoint.class) {
            proxy = new ModelProxies.GeoPointProxy(reader);
        } else if (clazz == Tag.class) {
            proxy = new ModelProxies.TagProxy(reader);
        } else {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not a model class");
        }
        return clazz.cast(proxy);
    }

    /** The models are backed by the proxies of {@link ModelProxies}. */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject,
                                         Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new IllegalStateException("The Realm is read-only.");
    }
}
