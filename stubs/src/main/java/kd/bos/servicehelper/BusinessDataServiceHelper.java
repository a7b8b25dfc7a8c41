// Stand-in for the host platform's BusinessDataServiceHelper: loads records from host data.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    private BusinessDataServiceHelper() {
    }

    /**
     * The records whose id matches one of the pks by its text, keyed by id.
     */
    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, String entityName) {
        return byId(HostData.query(entityName, new QFilter("id", "in", pks)));
    }

    /**
     * Every matching record, whole, keyed by id.
     */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties,
            QFilter[] filters) {
        return byId(HostData.query(entityName, filters));
    }

    public static DynamicObject loadSingle(String entityName, QFilter[] filters) {
        return HostData.query(entityName, filters).stream().findFirst().orElse(null);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        return loadSingle(entityName, new QFilter[] {new QFilter("id", "=", pk)});
    }

    public static DynamicObject loadSingleFromCache(String entityName, QFilter[] filters) {
        return loadSingle(entityName, filters);
    }

    private static Map<Object, DynamicObject> byId(List<DynamicObject> records) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        records.forEach(r -> map.put(r.get("id"), r));
        return map;
    }
}
