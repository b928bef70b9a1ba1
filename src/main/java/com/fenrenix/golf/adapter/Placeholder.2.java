package com.fenrenix.golf.adapter;

/**
 * Declares no fields or methods. It is package-private, so only this package can refer to it.
 */
class Placeholder {
}
