/*
 * Declares a public class with no fields or methods.
 */
package com.fenrenix.golf.util;

public class EmptyHolder {

}
