package app.util2

/** Where the portal web view opens (a setting: system property portal.url, on this machine the backend stand-in). */
class AuthConfig(val portalUrl: String = System.getProperty("portal.url", "http://127.0.0.1:8080/portal/"))
