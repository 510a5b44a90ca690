/*
 * A service callback that keeps the review client, a completion source to report to and its own
 * logger tagged "OnRequestInstallCallback". The constructor only stores these.
 */
package inappreview;

import playservice.ServiceCallback;

import logging.Logger;

import filters.TransferFilter;

public final class ReviewInstallCallback extends ServiceCallback {
    public final ReviewServiceClient reviewService;
    public final Logger logger;
    public final TransferFilter callback;

    public ReviewInstallCallback(ReviewServiceClient reviewService, TransferFilter callback) {
        super();
        logger = new Logger("OnRequestInstallCallback");
        this.reviewService = reviewService;
        this.callback = callback;
    }
}
