/*
 * Shows the settings screen and nothing more: onCreate only sets activity_n__settings as the
 * content view.
 */
package com.org.organ.instrument.new_v1_7;

import a.b.k.l;

import android.os.Bundle;

import com.org.organ.instrument.R;

public class n_Settings extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__settings);

    }
}
