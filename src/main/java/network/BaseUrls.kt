package network

/**
 * Base URLs of the servers the app talks to. Each is read once from a system property; runs and
 * tests set them (or these fields) to the backend stand-in under stubs/backend before Koin starts.
 */
object BaseUrls {
    /** The app's backend API (users, transfers, devices); ends with a slash. */
    @JvmField var api: String = System.getProperty("backend.api.url", "http://127.0.0.1:8080/api/")

    /** The upload service; its block and batch URLs also come in the upload token's claims. */
    @JvmField var upload: String = System.getProperty("backend.upload.url", "http://127.0.0.1:8080/upload/")

    /** The status page; the status summary is read from api/v2/summary.json below it. */
    @JvmField var statusPage: String = System.getProperty("backend.status.url", "http://127.0.0.1:8080/status/")

    /** The sign-in (Auth0) domain. */
    @JvmField var signInDomain: String = System.getProperty("backend.signin.domain", "127.0.0.1:8080")
}
