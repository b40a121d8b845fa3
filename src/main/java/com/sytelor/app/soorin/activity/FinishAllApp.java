package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelor.app.soorin.services.ServerService;

/**
 * Closes the whole app: stops the licence service (so the next start checks again) and finishes
 * this screen and every screen of the app beneath it.
 */
public class FinishAllApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stopping a service that is not running does nothing, so this runs the same on any start.
        stopService(new Intent(this, ServerService.class));
        finishAffinity();
    }
}
