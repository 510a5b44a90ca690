/*
 * Starts an in-app review request and returns a task the caller can wait on. When the review
 * client has no service connection, the task is completed at once with an ApiException and its
 * listeners are notified. Otherwise a ReviewRequestTask runs on the connection, and the task of
 * its completion source is returned, to finish when the request does.
 */
package inappreview;

import android.os.Handler;
import android.os.Looper;

import playcore.ApiException;
import playcore.ReviewRequestTask;

import subscriptions.SubscriptionResult;

import playservice.PlayServiceConnection;

import app.tasks.ListenerQueue;

import logging.Logger;

import filters.TransferFilter;

public final class ReviewManager implements ReviewRequester {

    public final ReviewServiceClient reviewService;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewServiceClient reviewService) {
        this.reviewService = reviewService;
    }

    public final SubscriptionResult requestReview() {
        Object[] args = new Object[1];
        ReviewServiceClient reviewService = this.reviewService;
        args[0] = reviewService.packageName;
        Logger logger = ReviewServiceClient.LOGGER;
        logger.debug("requestInAppReview (%s)", args);
        PlayServiceConnection connection = reviewService.connection;
        SubscriptionResult result;
        // A null connection means the client's constructor rejected the installed store app, so no
        // binding was ever set up.
        if (connection == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ApiException exception = new ApiException(-1, 1);
            result = new SubscriptionResult();
            // Completion is set under the task's lock, and a second completion throws, so
            // listeners are dispatched only after the state is final.
            synchronized (result.lock) {
                if (result.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                result.complete = true;
                result.exception = exception;
            }
            ((ListenerQueue) result.listeners).dispatch(result);
        } else {
            TransferFilter completionSource = new TransferFilter();
            connection.execute(new ReviewRequestTask(reviewService, completionSource, completionSource, 3), completionSource);
            result = completionSource.task;
        }
        return result;
    }
}
