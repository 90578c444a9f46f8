package com.cytetec.app.domain.controllers.communicator;

import com.cytetec.app.domain.model.network.Teacher;

/**
 * Reports a successful or a failed last-sync date change, each with the Teacher it concerns.
 */
public interface OnLastSyncDateChanged {
    void onLastSyncSuccessDate(Teacher teacher);
    void onLastSyncErrorDate(Teacher teacher);
}
