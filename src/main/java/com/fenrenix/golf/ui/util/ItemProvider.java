/*
 * Marker interface with no methods; implementers gain no behaviour from it.
 */
package com.fenrenix.golf.ui.util;

public interface ItemProvider {
}
