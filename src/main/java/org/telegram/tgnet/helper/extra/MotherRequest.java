package org.telegram.tgnet.helper.extra;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.telegram.messenger.Global;

/**
 * A request to the app's web service: the relative path goes after the service's address
 * (Global.urlMain), the tag names the request in its queue, and the answer is its text.
 */
public class MotherRequest extends StringRequest {

    public MotherRequest(int method, String relUrl, Response.Listener<String> listener, Response.ErrorListener errorListener, String tag) {
        // The address is plain concatenation, so relUrl has to fit directly after Global.urlMain.
        super(method, Global.urlMain + relUrl, listener, errorListener);
        // With the tag, a queue's cancelAll(tag) drops every pending request of this kind.
        setTag(tag);
    }
}
