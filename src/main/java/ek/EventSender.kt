package ek

/** Sends the app's analytics events; TransferDownloadedAnalyticsUseCase only holds it. */
class EventSender
