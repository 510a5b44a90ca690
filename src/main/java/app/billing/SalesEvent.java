/*
 * Empty base type shared by the sales event classes.
 */
package app.billing;

public abstract class SalesEvent {}
