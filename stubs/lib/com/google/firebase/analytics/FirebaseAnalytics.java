// Stand-in for the unserved library firebase-analytics (FirebaseAnalytics), written for this project.
package com.google.firebase.analytics;

import android.content.Context;

/** One instance per process; it records and sends nothing (no analytics service, no network). */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }
}
