package com.fenrenix.golf.util;

public class NetworkUtil {
}
