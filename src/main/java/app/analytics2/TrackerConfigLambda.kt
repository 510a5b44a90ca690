/*
 * Builds a user-agent string from the app version, the OS version, the device manufacturer and the
 * model, and writes it onto the controller's subject. Once user data is available, it also writes
 * the user id when one is present.
 */
package app.analytics2

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Sets the tracker subject's user agent and, once user data is available,
 * the user id when one is present.
 */
internal fun SnowplowAnalytics.subjectUpdate(controller: zh.a_2): suspend CoroutineScope.() -> Unit = {
    val userAgent = buildString {
        append("Camel/release/")
        append("${appConfig.buildInfo.appVersion}/")
        append("Android ${appConfig.buildInfo.osVersion};")
        append("${Build.MANUFACTURER};")
        append(Build.MODEL)
    }
    val subject = (controller as vh.r_2).j()
    val update = (subject.A as vh.k_2).n
    update.B = userAgent
    update.E = true
    subject.j().a["ua"] = userAgent

    val userId = appConfig.userData.first().userId
    if (!userId.isNullOrEmpty()) {
        // The user id goes through the lateinit tracker rather than controller, so tracker must
        // already be initialized. It is skipped for a null or empty id.
        val trackerSubject = tracker.j()
        val userUpdate = (trackerSubject.A as vh.k_2).n
        userUpdate.A = userId
        userUpdate.D = true
        trackerSubject.j().a["uid"] = userId
    }
}
