// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which needs Google's
// measurement service. Events are written to the log and kept in memory for the current process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = new ArrayList<>();
    private final String appInstanceId = UUID.randomUUID().toString();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Firebase uploads events; this stub only writes them to the log and keeps the name, without
     * its parameters.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event: " + name + (params != null ? " " + params : ""));
        loggedEvents.add(name);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    public List<String> getLoggedEvents() {
        return loggedEvents;
    }
}
