// Stand-in for the Play in-app review service, which is not on this machine (no Play Store):
// the review library's own FakeReviewManager answers, and the requests and launches are counted.
package stubs.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import java.util.concurrent.atomic.AtomicInteger

class ReviewServiceStandIn(context: Context) : ReviewManager {
    private val fake = FakeReviewManager(context)
    val requests = AtomicInteger()
    val launches = AtomicInteger()

    override fun requestReviewFlow(): Task<ReviewInfo> {
        requests.incrementAndGet()
        return fake.requestReviewFlow()
    }

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        launches.incrementAndGet()
        return fake.launchReviewFlow(activity, reviewInfo)
    }
}
