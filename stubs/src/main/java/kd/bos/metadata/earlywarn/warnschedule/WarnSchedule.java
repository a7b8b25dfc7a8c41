// Stand-in for the host platform's WarnSchedule: the early-warn object a schedule runs.
package kd.bos.metadata.earlywarn.warnschedule;

public class WarnSchedule {

    private final String earlyWarnId;

    public WarnSchedule(String earlyWarnId) {
        this.earlyWarnId = earlyWarnId;
    }

    public String getEarlyWarnId() {
        return earlyWarnId;
    }
}
