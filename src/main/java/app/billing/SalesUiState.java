/*
 * Empty base type shared by the sales UI state variants.
 */
package app.billing;

public abstract class SalesUiState {}
