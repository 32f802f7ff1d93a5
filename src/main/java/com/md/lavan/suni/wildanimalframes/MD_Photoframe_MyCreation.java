/*
 * Lists the file names in the WildAnimal_photofrme folder at the external storage root, and opens
 * MD_Photoframe_DisplayCreation for a tapped row, passing its position. The list is rebuilt in
 * onResume, so it is current whenever this screen returns to the front.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

// Lists the saved pictures in listFiles() order, which "POS" indexes.
public class MD_Photoframe_MyCreation extends Activity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation_page);

        list = findViewById(R.id.list);
        // Set once here; it keeps working when onResume swaps in a new adapter.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_DisplayCreation.class)
                        .putExtra("POS", position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a deleted picture is no longer listed.
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        File[] files = new File(Environment.getExternalStorageDirectory(), "WildAnimal_photofrme").listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and the list is
        // then left empty.
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        list.setAdapter(names);
    }
}
