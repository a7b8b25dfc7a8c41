// Stand-in for the host platform's UserServiceHelper: users are "bos_user" records whose
// "entryentity" rows {dpt {id}, ispartjob} are their posts.
package kd.bos.servicehelper.user;

import java.util.Iterator;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class UserServiceHelper {

    private UserServiceHelper() {
    }

    /**
     * The org of the user's post that is not a part-time job, 0 if none.
     */
    public static long getUserMainOrgId(long userId) {
        try (DataSet dataSet = QueryServiceHelper.queryDataSet(UserServiceHelper.class.getName(), "bos_user",
                "entryentity.dpt.id",
                new QFilter[] {new QFilter("id", "=", userId), new QFilter("entryentity.ispartjob", "=", "0")}, null)) {
            Iterator<Row> rows = dataSet.iterator();
            return rows.hasNext() ? rows.next().getLong("entryentity.dpt.id") : 0L;
        }
    }
}
