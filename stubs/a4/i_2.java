package a4;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** The decompiled name of a Volley string request (GET) of (url, listener, error listener). */
public final class i_2 extends StringRequest {
    public i_2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
