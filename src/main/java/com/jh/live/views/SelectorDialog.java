/*
 * Builds a single-choice list with 取消 and 确定 buttons in code. setFristWheelData fills the list and
 * ticks the current name. Confirming reports the ticked DataModel, or null when no row is ticked.
 * Neither button dismisses the dialog, so closing it is left to the listener.
 */
package com.jh.live.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.live.views.dtos.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of a list of DataModels, confirmed or cancelled. Only the first level (cls 1) is
 * used in this app.
 */
public class SelectorDialog extends Dialog {
    private final ListView listView;
    /**
     * The rows are built from this list in the same order, so the checked position indexes
     * straight into it.
     */
    private List<DataModel> fristData = new ArrayList<>();
    private OnAddressChangedListener listener;
    private int displayWidth;

    public SelectorDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        layout.addView(listView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the button does nothing.
                if (listener != null) listener.onCanceled();
            }
        });
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns INVALID_POSITION, which is -1, when no row is ticked, and that leads to
                // a null first choice.
                int position = listView.getCheckedItemPosition();
                // The second and third choices are always passed as null.
                if (listener != null) listener.onConfirmed(position < 0 ? null : fristData.get(position), null, null);
            }
        });
        buttons.addView(confirm);
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setDisplayWidth(int displayWidth) {
        // A value of 0 or less leaves the window at its default width when shown.
        this.displayWidth = displayWidth;
    }

    /**
     * The number of levels to pick; one here.
     */
    public void setCls(int cls) {
    }

    /**
     * The choices, the one named current ticked.
     */
    public void setFristWheelData(List<DataModel> datas, String current) {
        // Keeps the caller's list itself. Changing it without calling this method again would
        // leave it out of step with the rows.
        fristData = datas;
        List<String> names = new ArrayList<>();
        for (DataModel data : datas) {
            names.add(data.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // current is matched to a name with equals; when two names are equal, only the first of
        // them is ticked.
        listView.setItemChecked(names.indexOf(current), true);
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The width is applied after super.show(); the height wraps the content.
        if (displayWidth > 0) {
            getWindow().setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnAddressChangedListener {
        void onCanceled();

        void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet);
    }
}
