// Stand-in for the unserved library play-services-analytics (GoogleAnalytics), written for this project.
package com.google.android.gms.analytics;

/** Analytics entry point; here it only hands out trackers that send nothing. */
public class GoogleAnalytics {
  /** A tracker for the given configuration resource (the resource is not read). */
  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}
