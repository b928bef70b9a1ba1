/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenrenix.golf.adapter;

class EmptyPlaceholder {}
