/*
 * Shows the user's payout banks as a single-choice list, with the bank whose id equals selectedId
 * checked. Tapping a bank dismisses the dialog and hands that BankInfo to the listener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivivia.android.common.entity.BankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the bank to be paid through from a list; the current choice is checked.
 */
public class BankChooseDialog extends Dialog {

    public interface OnBankChooseListener {
        void onBankChoose(BankInfo bankInfo);
    }

    public BankChooseDialog(Context context, List<BankInfo> banks, String selectedId, OnBankChooseListener listener) {
        super(context);
        setTitle("选择收款方式");
        // A null bank list gives an empty dialog; list and names share indexes, so a position maps
        // to the same bank.
        List<BankInfo> list = banks != null ? banks : new ArrayList<>();
        List<String> names = new ArrayList<>();
        ListView listView = new ListView(context);
        // Single-choice mode is needed for setItemChecked to show one checked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (BankInfo bank : list) {
            names.add(bank.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < list.size(); i++) {
            // getId is called on each bank, so ids must be non-null; a null selectedId checks no
            // row.
            listView.setItemChecked(i, list.get(i).getId().equals(selectedId));
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed first; the listener is called without a null check, so it must be given.
            dismiss();
            listener.onBankChoose(list.get(position));
        });
        setContentView(listView);
    }
}
