/*
 * Inflates the register form and keeps its three fields for the submit listener and
 * RegisterRequest to read. register shows the host's loading view and queues a POST to the base
 * URL, whose answer goes to RegisterResponseListener or RegisterErrorListener.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

/**
 * The register form that the login screen shows over its own forms under the tag
 * "REGISTER_FRAG".
 */
public class RegisterFragment extends Fragment {

    EditText usernameEditText;
    EditText emailEditText;
    EditText passwordEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_fragment, container, false);
        usernameEditText = view.findViewById(R.id.reg_username_et);
        emailEditText = view.findViewById(R.id.reg_email_et);
        passwordEditText = view.findViewById(R.id.reg_pass_et);
        view.findViewById(R.id.register_card).setOnClickListener(new RegisterSubmitClickListener(this));
        return view;
    }

    LoginActivity loginActivity() {
        // The cast assumes the host is a LoginActivity. getActivity returns null once the fragment
        // is detached, so callers after that point get null.
        return (LoginActivity) getActivity();
    }

    void register() {
        loginActivity().showLoading();
        // The request reads the form fields only when Volley builds the body, so a retry sends
        // whatever the fields hold at that moment.
        com.android.volley.Request<String> request = new RegisterRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new RegisterResponseListener(this), new RegisterErrorListener(this));
        // Caching is off, so each registration attempt goes to the server rather than being
        // answered from Volley's cache.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
