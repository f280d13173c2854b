/*
 * Holds one shared format that prints year, month, day, hours and minutes.
 */
package com.velvaro.woman.util;

import java.text.SimpleDateFormat;

/**
 * Date formats.
 */
public class UtilityTime {
    public static final SimpleDateFormat sdf_14 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
}
