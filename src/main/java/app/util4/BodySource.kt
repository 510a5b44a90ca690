package app.util4

import okhttp3.ResponseBody
import okio.ForwardingSource
import okio.Source

/** The source of a response body read through ProgressResponseBody without a progress listener. */
class BodySource(val body: ResponseBody, delegate: Source) : ForwardingSource(delegate)
