// Stand-in for the unserved library play-services-analytics (Tracker), written for this project.
package com.google.android.gms.analytics;

import java.util.Map;

/** Keeps the screen name set on it; hits are dropped (no analytics service, no network). */
public class Tracker {
  private String screenName;

  Tracker() {
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  /** Drops the hit. */
  public void send(Map<String, String> params) {
  }
}
