package app.work;

import app.kotlinx.NullChecks;
import workstate.ProgressData;

public final class WorkProgress {
    public final String workSpecId;
    public final ProgressData progress;

    /**
     * Both fields are required; a null argument throws before anything is assigned.
     */
    public WorkProgress(String workSpecId, ProgressData progress) {
        NullChecks.checkParam(workSpecId, "workSpecId");
        NullChecks.checkParam(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
