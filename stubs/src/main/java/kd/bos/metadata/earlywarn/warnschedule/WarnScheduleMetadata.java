// Stand-in for the host platform's WarnScheduleMetadata.
package kd.bos.metadata.earlywarn.warnschedule;

public class WarnScheduleMetadata {

    private final WarnSchedule warnSchedule;

    public WarnScheduleMetadata(WarnSchedule warnSchedule) {
        this.warnSchedule = warnSchedule;
    }

    public WarnSchedule getWarnSchedule() {
        return warnSchedule;
    }
}
