package com.velvaro.woman.fragments.contact;

/**
 * A name of the index list.
 */
public class Contact {
    public String name;
}
