/*
 * A dialog fragment offering three actions on a shelf book, identified by its position. The
 * position travels in the fragment arguments: getInstance writes it and onCreateView reads it
 * back. The callback is set separately through setListener. Each button closes the dialog first
 * and then tells the listener which action was taken.
 */
package com.velvaro.woman.utils.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvaro.woman.R;

/**
 * The bookshelf's long-press dialog: the book's page, delete, or cancel. Each button hands the
 * book's position back to the listener and closes the dialog.
 */
public class BdDeleteBookShelf extends DialogFragment {
    private static final String extra_int_position = "position";
    private IDeleteBookShelfPop listener;

    /**
     * Use this rather than the constructor so the position lands in the arguments bundle that
     * requireArguments reads later.
     */
    public static BdDeleteBookShelf getInstance(int position) {
        BdDeleteBookShelf dialog = new BdDeleteBookShelf();
        Bundle bundle = new Bundle();
        bundle.putInt(extra_int_position, position);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(IDeleteBookShelfPop listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_bookshelf, container, false);
        // Read once per view creation; every button's lambda captures this value.
        int position = requireArguments().getInt(extra_int_position);
        view.findViewById(R.id.tvBdPreview).setOnClickListener(v -> {
            // The listener may be unset; the button then only closes the dialog.
            dismiss();
            if (listener != null) listener.toPreviewDetail(position);
        });
        view.findViewById(R.id.tvBdDelete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.toDelete(position);
        });
        view.findViewById(R.id.tvBdCancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.toCancel();
        });
        return view;
    }

    public interface IDeleteBookShelfPop {
        void toPreviewDetail(int pos);

        void toDelete(int pos);

        void toCancel();
    }
}
