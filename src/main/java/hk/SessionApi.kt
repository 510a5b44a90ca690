package hk

/**
 * Session endpoints of the backend API (defaultRetrofit); no caller in the tree calls one yet.
 */
interface SessionApi
