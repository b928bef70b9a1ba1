package com.fenrenix.golf.ui.util;

/**
 * 占位标示类，请忽略
 */
class UnusedStubB {

}
