// Stand-in for the unserved library play-services-analytics (GoogleAnalytics), written for this project.
package com.google.android.gms.analytics;

import android.content.Context;

/** Analytics entry point; here it only hands out trackers that send nothing. */
public class GoogleAnalytics {
  /** The analytics instance of the app (the context is not used). */
  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics();
  }

  /** A tracker for the given configuration resource (the resource is not read). */
  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}
