/*
 * Empty interface with no methods; implementing it adds no obligations.
 */
package app.repository;

public interface SessionPolicy {}
