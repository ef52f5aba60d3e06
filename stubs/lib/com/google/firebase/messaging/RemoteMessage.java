// Stand-in for Firebase Cloud Messaging's message (the push service is not rebuilt): a message made
// from a Bundle; "title" and "body" form its notification, every string extra is its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      data.put(key, bundle.getString(key));
    }
    return data;
  }

  public Notification getNotification() {
    if (!bundle.containsKey("title") && !bundle.containsKey("body")) {
      return null;
    }
    return new Notification(bundle.getString("title"), bundle.getString("body"));
  }

  public static class Notification {
    private final String title;
    private final String body;

    Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
