/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.tools.radar;

public interface RadarDataListener {
}
