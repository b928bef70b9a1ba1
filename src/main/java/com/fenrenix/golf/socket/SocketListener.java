/*
 * Empty interface that SocketService accepts and stores through setListener.
 */
package com.fenrenix.golf.socket;

public interface SocketListener {
}
