/*
 * Builds the attributes panel from its arguments: a title string, and JSON array text under attrs
 * in which each entry gives one name and value line.
 */
package app.blog.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attributes of a product ("name: value" lines), over the product screen until closed.
 */
public class AttributesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attributes_fragment, container, false);
        ((TextView) view.findViewById(R.id.attributes_title_tv)).setText(getArguments().getString("title"));
        StringBuilder lines = new StringBuilder();
        // If the attrs text is not valid JSON or an entry lacks name or value, the error is only
        // printed and the lines built up to that entry are still shown.
        try {
            JSONArray attrs = new JSONArray(getArguments().getString("attrs"));
            for (int i = 0; i < attrs.length(); i++) {
                JSONObject attr = attrs.getJSONObject(i);
                lines.append(attr.getString("name")).append(": ").append(attr.getString("value")).append('\n');
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.attributes_tv)).setText(lines.toString().trim());
        view.findViewById(R.id.attributes_close_btn).setOnClickListener(new AttributesCloseClickListener(this));
        return view;
    }
}
