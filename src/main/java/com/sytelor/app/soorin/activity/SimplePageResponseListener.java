/*
 * Renders a page reply by hiding loading, taking the desc field and turning it into HTML with
 * images loaded through HtmlImageGetter, with links made clickable. Any parse error leaves the
 * content unchanged.
 */
package com.sytelor.app.soorin.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sytelor.app.soorin.utils.HtmlImageGetter;

import ir.hadana.sr.android.R;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

class SimplePageResponseListener implements com.android.volley.Response.Listener<String> {

    final ActivitySimplePage activity;

    SimplePageResponseListener(ActivitySimplePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        activity.hideLoading();

        try {

            JSONObject jsonObject = new JSONObject(response);

            String desc = jsonObject.get("desc").toString();

            // Newlines become <br /> before HTML parsing, since Html.fromHtml treats raw newlines
            // as spaces. Carriage returns and tabs are dropped, so text with CRLF line ends gets
            // one <br /> per line break.
            desc = desc.replace("\n","<br />");
            desc = desc.replace("\r","");
            desc = desc.replace("\t","");

            desc = StringEscapeUtils.unescapeHtml4(desc);
            activity.contentTv.setText(Html.fromHtml(desc, new HtmlImageGetter((TextView) activity.findViewById(R.id.textView), activity), null));
            activity.contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
        }

    }
}
