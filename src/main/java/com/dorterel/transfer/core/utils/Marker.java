/*
 * Empty interface with no members; DependencyHolder implements it as a tag.
 */
package com.dorterel.transfer.core.utils;

public interface Marker {}
