package com.velvaro.woman.fragments.contact;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Placeholder until the index list is written.
 */
public class TestSectionedAdapter extends ArrayAdapter<Contact> {
    public LinkedHashMap<String, List<Contact>> linkedHashMap = new LinkedHashMap<>();

    public TestSectionedAdapter(Context context, List<Contact> list) {
        super(context, 0);
    }

    public void setDataSource(List<Contact> list) {
    }
}
