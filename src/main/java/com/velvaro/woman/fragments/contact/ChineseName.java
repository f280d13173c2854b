package com.velvaro.woman.fragments.contact;

/**
 * Placeholder until the index list is written.
 */
public class ChineseName {
    public static String randomName(boolean simple) {
        return "";
    }
}
