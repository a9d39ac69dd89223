/*
 * Runs as a WorkManager task that calls ReadingSessionUtils.save_session_on_server with the
 * application context, then reports success unless that call throws.
 */
package national.digital.library.ndlapp.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import national.digital.library.ReadingSessionUtils

class SaveReadingSessionsWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {

        val context = applicationContext
        inputData.getString("your_parameter_key")

        ReadingSessionUtils(context).save_session_on_server()

        return Result.success()
    }
}
