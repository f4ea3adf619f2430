/*
 * show, after setPicker, lists item texts (picker text, else String.valueOf) as single choices,
 * selected capped at last index; a tap dismisses, reporting which, 0, 0, null.
 */
package com.jh.publicintelligentsupersion.views.pickview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the picker library of the platform: a list dialog of the options' texts.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final int selected;
    private final OnOptionsSelectListener listener;
    private List<T> items;

    public OptionsPickerView(Context context, String title, int selected, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.selected = selected;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(texts, Math.min(selected, texts.length - 1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                }).show();
    }
}
