// Stand-in for the host platform's WarnScheduleStatus.
package kd.bos.entity.earlywarn.log;

public enum WarnScheduleStatus {
    Success,
    Failure
}
