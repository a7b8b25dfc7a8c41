// Stand-in for the host platform's QFilter: "=" and "in" on a dotted path of a record.
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    /**
     * Values compare by their text, a Boolean counting as "1" or "0".
     */
    public boolean test(DynamicObject record) {
        String actual = text(record.get(property));
        if ("in".equals(cp)) {
            Collection<?> values = value instanceof Object[] ? Arrays.asList((Object[])value) : (Collection<?>)value;
            return values.stream().anyMatch(v -> text(v).equals(actual));
        }
        return text(value).equals(actual);
    }

    private static String text(Object value) {
        if (value instanceof Boolean) {
            return (Boolean)value ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
