package national.digital.library.ndlapp.services

import android.app.Activity
import androidx.work.Worker
import androidx.work.WorkerParameters
import national.digital.library.ReadingSessionUtils

/**
 * Runs save_session_on_server on the worker thread and reports success whenever that call returns.
 */
class SaveReadingSessionsWorker(activity: Activity, workerParams: WorkerParameters) : Worker(activity, workerParams) {

    override fun doWork(): Result {

        val activity = applicationContext as Activity
        inputData.getString("your_parameter_key")

        ReadingSessionUtils(activity).save_session_on_server()

        return Result.success()
    }
}
