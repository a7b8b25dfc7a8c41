// Stand-in for the host platform's DynamicObject: one record of host data.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject() {
    }

    /**
     * A copy holding the same values.
     */
    public DynamicObject(DynamicObject source) {
        values.putAll(source.values);
    }

    /**
     * Follows a dotted path through referenced records, as "dutyorg.name"; null where it breaks off.
     */
    public Object get(String path) {
        Object value = this;
        for (String name : path.split("\\.")) {
            if (!(value instanceof DynamicObject)) {
                return null;
            }
            value = ((DynamicObject)value).values.get(name);
        }
        return value;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public long getLong(String path) {
        Object value = get(path);
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number)value).longValue() : Long.parseLong(value.toString());
    }
}
