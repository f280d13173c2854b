/*
 * Shows fifty randomly generated Chinese names in a list with pinned section headers, and lets a
 * letter index strip scroll that list. initData attaches the sectioned adapter and fills it with
 * the sorted names. The strip's touch listener reads the adapter's section keys to jump to the
 * matching section, while a centered popup shows the touched letter. The popup is shared fragment
 * state: it is created on the first touch, updated on later touches, and dismissed on release,
 * onStop and onDestroy. A search item in the options menu opens the search screen.
 */
package com.velvaro.woman.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.fragments.baseInfo.BaseFragment;
import com.velvaro.woman.fragments.contact.AssortView;
import com.velvaro.woman.fragments.contact.ChineseName;
import com.velvaro.woman.fragments.contact.Contact;
import com.velvaro.woman.fragments.contact.PixelDensity;
import com.velvaro.woman.fragments.contact.TestSectionedAdapter;
import com.velvaro.woman.utils.UtilityCache;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.skyfox.pinnedheaderlistview.PinnedHeaderListView;

public class NewContactFragment extends BaseFragment {


    /**
     * Letter index strip beside the list; its touches drive AddressbookOnTouchListener.
     */
    private AssortView addressbook_right;

    private   PinnedHeaderListView listView;

    /**
     * Non-null only while the index strip is being touched; the listener treats null as the signal
     * to create and show a new popup.
     */
    private PopupWindow popupWindow;

    /**
     * Holds the last sorted name list; each loadData call replaces it.
     */
    private List<Contact> list=new ArrayList<>();

    private TestSectionedAdapter sectionedAdapter;

    @Override
    protected void initLayout() {

        addressbook_right = viewContent.findViewById(R.id.addressbook_right);
        listView = viewContent.findViewById(R.id.pinnedListView);

    }

    @Override
    protected void initExtra() {
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.search_icon_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.searchReader){
            Intent  intent = SearchActivity.getIntent(getActivity());
            getActivity().startActivity(intent);
        }
        // The search item is not reported as consumed; the default result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        addressbook_right.setOnTouchAssortListener(new AddressbookOnTouchListener());
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; loadData supplies the contacts after it is attached to
        // the list.
        sectionedAdapter = new TestSectionedAdapter(getActivity(), null);
        listView.setAdapter(sectionedAdapter);
        UtilityCache.getContent("contact");
        loadData();
    }

    private void loadData() {
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        List<Contact> contacts = new ArrayList<>();
        Contact contact;
        // The data is generated locally: each of the 50 entries gets a random name, so the list
        // differs on every load.
        for(int i=0;i<50;i++) {
            contact = new Contact();
            contact.name = ChineseName.randomName(true);
            contacts.add(contact);
        }

        Collections.sort(contacts, new Comparator<Contact>() {

            @Override
            public int compare(Contact lhs, Contact rhs) {
                // A Collator for Locale.CHINA orders the names by that locale's collation rules
                // rather than by raw char codes, which a plain String compare would use.
                return Collator.getInstance(Locale.CHINA).compare(lhs.name, rhs.name);
            }
        });
        list=contacts;
        // The same sorted list is stored in list and handed to the adapter; the list is then told
        // to redraw.
        sectionedAdapter.setDataSource(contacts);
        sectionedAdapter.notifyDataSetChanged();
    }

    /**
     * 主要完成列表点击字母出现索引的功能
     *
     */
    private class AddressbookOnTouchListener implements AssortView.OnTouchAssortListener {

        private LayoutInflater inflator;

        private TextView text;

        private View layoutView;

        /**
         * Inflates the popup layout once, and every popup this listener shows reuses the same view
         * and text field. It calls getActivity(), so the fragment must be attached when this
         * listener is built.
         */
        public AddressbookOnTouchListener() {
            inflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            layoutView = inflator.inflate(R.layout.addressbook_middle_alert_dialog, null);
            text = layoutView.findViewById(R.id.addressbook_content);

        }

        @Override
        public void onTouchAssortListener(String s) {

            // A popup is already showing from this touch, so only its letter changes.
            if (popupWindow != null) {

                text.setText(s);

            } else {

                // The popup is an 80 dp square converted to pixels for this screen; false means it
                // does not take focus.
                popupWindow = new PopupWindow(layoutView, PixelDensity.dip2px(getActivity(), 80), PixelDensity.dip2px(getActivity(), 80), false);
                // 显示在屏幕中央
                popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }
            // 对字母索引列表的处理
            text.setText(s);

            // Section keys in iteration order; the position i of the matching key is passed as the
            // section to jump to, so the key order must match the adapter's section order.
            // Matching ignores case, e.g. touching "a" selects key "A"; with no match the list
            // stays where it is.
            Object[] array = sectionedAdapter.linkedHashMap.keySet().toArray();

            for (int i = 0; i < array.length; i++) {
                String key = (String) array[i];

                if (s.equalsIgnoreCase(key)) {
                    listView.setSelection(i, 0);
                    break;
                }
            }

        }

        @Override
        public void onTouchAssortUP() {

            // Nulling after dismiss makes the next touch create and show a fresh popup.
            if (popupWindow != null) {

                popupWindow.dismiss();
                popupWindow = null;

            }
        }
    }
    @Override
    public void onStop() {
        // Dismisses a popup that is still showing when the fragment stops, so it does not remain
        // on screen.
        if (popupWindow != null) {

            popupWindow.dismiss();
            popupWindow = null;

        }

        super.onStop();
    }
    @Override
    public void onDestroy() {

        // The same cleanup runs again in case onDestroy arrives while a popup is still set.
        if (popupWindow != null) {

            popupWindow.dismiss();
            popupWindow = null;

        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }
}
