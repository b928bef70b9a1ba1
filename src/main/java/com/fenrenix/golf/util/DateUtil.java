package com.fenrenix.golf.util;

public class DateUtil {
}
