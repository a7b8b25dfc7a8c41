// Stand-in for the host platform's WarnScheduleOperationType.
package kd.bos.entity.earlywarn.log;

public enum WarnScheduleOperationType {
    Manual
}
