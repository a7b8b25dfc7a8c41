// Stand-in for the host platform: the host's data, records per entity, loaded from a JSON file.
package kd.bos.host;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * The file holds { "entity": [ {record}, ... ] }. A nested object is a referenced record, a nested
 * array is an entry's rows, and whole numbers read as Long.
 */
public class HostData {

    private static Map<String, List<DynamicObject>> entities = new HashMap<>();

    private HostData() {
    }

    /**
     * Loads the file, replacing what was loaded before.
     */
    @SuppressWarnings("unchecked")
    public static void load(String file) {
        try {
            Map<String, List<DynamicObject>> loaded = new HashMap<>();
            new ObjectMapper().readTree(new File(file)).fields()
                    .forEachRemaining(e -> loaded.put(e.getKey(), (List<DynamicObject>) toValue(e.getValue())));
            entities = loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The entity's records, in file order; the host's part may add to them.
     */
    public static List<DynamicObject> records(String entity) {
        return entities.computeIfAbsent(entity, e -> new ArrayList<>());
    }

    public static List<DynamicObject> query(String entity, QFilter... filters) {
        return records(entity).stream().filter(r -> Arrays.stream(filters).allMatch(f -> f.test(r)))
                .collect(Collectors.toList());
    }

    private static Object toValue(JsonNode node) {
        if (node.isObject()) {
            DynamicObject record = new DynamicObject();
            node.fields().forEachRemaining(e -> record.set(e.getKey(), toValue(e.getValue())));
            return record;
        }
        if (node.isArray()) {
            List<Object> rows = new ArrayList<>();
            node.forEach(n -> rows.add(toValue(n)));
            return rows;
        }
        if (node.isIntegralNumber()) {
            return node.longValue();
        }
        if (node.isNumber()) {
            return node.decimalValue();
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        return node.isNull() ? null : node.asText();
    }
}
