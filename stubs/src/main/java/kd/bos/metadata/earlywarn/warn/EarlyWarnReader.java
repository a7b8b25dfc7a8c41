// Stand-in for the host platform's EarlyWarnReader: early-warn objects are "bos_earlywarn" records
// {id, enable}.
package kd.bos.metadata.earlywarn.warn;

import kd.bos.servicehelper.BusinessDataServiceHelper;

public class EarlyWarnReader {

    private EarlyWarnReader() {
    }

    public static boolean idExists(String id) {
        return BusinessDataServiceHelper.loadSingleFromCache(id, "bos_earlywarn") != null;
    }
}
