/*
 * Exit screen that shows the shared Utils.exit ad view when the device is online. Its exit button
 * moves to MD_Photoframe_ExitDialog and its other button moves to MD_Photoframe_About; both finish
 * this screen.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class MD_Photoframe_Exit extends Activity {

    MD_Photoframe_FolderPage ads = new MD_Photoframe_FolderPage();
    MD_Photoframe_FolderPage utils = new MD_Photoframe_FolderPage();
    Button yes, no;
    LinearLayout layout_ad1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);

        layout_ad1 = findViewById(R.id.recyclerView_layout);

        if (AppStatus.getInstance(this).isOnline())
        {
            try {

                // A view can have only one parent, so if Utils.exit is still attached elsewhere
                // addView throws and the catch leaves the slot empty.
                if (Utils.exit != null) {
                    layout_ad1.addView(Utils.exit);
                }

            } catch (Exception e) {

            }
        }

        yes = findViewById(R.id.exit);
        no = findViewById(R.id.home);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), MD_Photoframe_ExitDialog.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), MD_Photoframe_About.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (Utils.exit != null) {
            // Detaching the shared ad view lets another screen, or a new instance of this one, add
            // it again.
            layout_ad1.removeAllViews();
        }
    }

    /**
     * Does not call super, so the back key does nothing here and the screen is left only through
     * its two buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
