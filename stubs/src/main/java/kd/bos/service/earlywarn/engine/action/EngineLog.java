// Stand-in for the host platform's EngineLog: the run logs of early-warn schedules, which the
// host's part can read back.
package kd.bos.service.earlywarn.engine.action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.entity.earlywarn.log.WarnScheduleOperationType;
import kd.bos.entity.earlywarn.log.WarnScheduleStatus;

public class EngineLog {

    private static final AtomicLong LAST_ID = new AtomicLong();

    private static final List<EngineLog> LOGS = new CopyOnWriteArrayList<>();

    private final long earlyWarnLogId = LAST_ID.incrementAndGet();

    private final String scheduleId;

    private final WarnScheduleOperationType operationType;

    private final List<String> lines = new ArrayList<>();

    private WarnScheduleStatus status;

    private EngineLog(String scheduleId, WarnScheduleOperationType operationType) {
        this.scheduleId = scheduleId;
        this.operationType = operationType;
    }

    /**
     * Opens a new run log of the schedule.
     */
    public static EngineLog getInstance(String scheduleId, WarnScheduleOperationType operationType) {
        EngineLog log = new EngineLog(scheduleId, operationType);
        LOGS.add(log);
        return log;
    }

    public static List<EngineLog> getLogs() {
        return LOGS;
    }

    public void logNow(String title, String text) {
        lines.add(title + ": " + text);
    }

    public long getEarlyWarnLogId() {
        return earlyWarnLogId;
    }

    public void end(WarnScheduleStatus status) {
        this.status = status;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public WarnScheduleOperationType getOperationType() {
        return operationType;
    }

    public List<String> getLines() {
        return lines;
    }

    public WarnScheduleStatus getStatus() {
        return status;
    }
}
