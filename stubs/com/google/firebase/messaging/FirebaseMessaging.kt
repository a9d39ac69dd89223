// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (not served here;
// FCM needs Google's servers): the token is made here (random, the same for the whole process) and every
// topic subscription succeeds. No message ever arrives.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(TOKEN)

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null)

    companion object {
        private val TOKEN: String by lazy { "local-" + UUID.randomUUID().toString().replace("-", "") }
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
