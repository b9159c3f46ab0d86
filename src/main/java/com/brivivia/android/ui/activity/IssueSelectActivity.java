/*
 * Lists the names of the option objects passed in the intent and returns the chosen object to the
 * caller. The list is built in code with the platform's one-line row layout. Names are added in
 * the same order as the options, so a row's position indexes straight back into the options list.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.android.common.entity.IssueSelectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a feedback form's choice field ("KEY_OPTIONS", titled "KEY_TITLE"); the tapped
 * one goes back as "KEY_SELECT_VAL".
 */
public class IssueSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("KEY_TITLE"));
        List<IssueSelectInfo> options = getIntent().getParcelableArrayListExtra("KEY_OPTIONS");
        List<String> names = new ArrayList<>();
        for (IssueSelectInfo option : options) {
            names.add(option.getValueName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The whole option object goes back, not just its name, so the caller gets every field
            // of the choice.
            setResult(RESULT_OK, new Intent().putExtra("KEY_SELECT_VAL", options.get(position)));
            finish();
        });
        setContentView(listView);
    }
}
