// Stand-in for the host platform's QueryServiceHelper: queries host data into a DataSet.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private QueryServiceHelper() {
    }

    /**
     * One row per record, or one per entry row when a field or filter path goes through an entry; rows
     * come in file order.
     */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
            String orderBys) {
        // The algoKey and orderBys arguments are not used here, so rows are never sorted, unlike
        // the platform's queryDataSet, which orders its rows by orderBys.
        List<String> fields = Arrays.stream(selectFields.split(",")).map(String::trim).collect(Collectors.toList());
        List<String> paths = new ArrayList<>(fields);
        Arrays.stream(filters).map(QFilter::getProperty).forEach(paths::add);
        List<Row> rows = new ArrayList<>();
        for (DynamicObject record : HostData.records(entityName)) {
            for (DynamicObject line : lines(record, paths)) {
                if (Arrays.stream(filters).allMatch(f -> f.test(line))) {
                    Map<String, Object> values = new LinkedHashMap<>();
                    fields.forEach(field -> values.put(field, line.get(field)));
                    rows.add(new Row(values));
                }
            }
        }
        return new DataSet(rows);
    }

    private static List<DynamicObject> lines(DynamicObject record, List<String> paths) {
        for (String path : paths) {
            String entry = path.split("\\.")[0];
            if (record.get(entry) instanceof List) {
                List<DynamicObject> lines = new ArrayList<>();
                for (Object entryRow : (List<?>)record.get(entry)) {
                    DynamicObject line = new DynamicObject(record);
                    line.set(entry, entryRow);
                    lines.add(line);
                }
                return lines;
            }
        }
        return List.of(record);
    }
}
