/*
 * Stand-in for the "loaded from" kind of the xUtils-like image loader (not served).
 */
package c.d.a.a.a;

public enum b_2 {
    MEMORY_CACHE, DISK_CACHE, URI
}
