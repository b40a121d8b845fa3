package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Closes the whole app: finishes this screen and every screen of the app beneath it.
 */
public class FinishAllApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
