package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/** A decompiled library helper: n(context) gives Volley's request queue, whose a(request) adds a request. */
public final class e_2 {
    private static e_2 instance;
    private final RequestQueue queue;

    private e_2(RequestQueue queue) {
        this.queue = queue;
    }

    public static synchronized e_2 n(Context context) {
        if (instance == null) {
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
            instance = new e_2(queue);
        }
        return instance;
    }

    public void a(Request request) {
        queue.add(request);
    }

    /** Stand-in: what this call does in its library is unknown, so it does nothing. */
    public static void j(Activity activity) {
    }
}
