/*
 * Shows the start layout and starts MainActivity each time its start button is tapped, with a
 * plain intent that carries no extras or flags.
 */
package com.daltevel.basketball.wallpapers.hd.backgrounds.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import res.LayoutRes;
import res.ViewIds;

/**
 * The launcher screen: one button that opens the wallpaper grid.
 */
public class BeginningActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_beginning);
        findViewById(ViewIds.start_button).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
    }
}
