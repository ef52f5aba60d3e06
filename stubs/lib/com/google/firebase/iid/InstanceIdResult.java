// Stand-in for Firebase Instance ID's result type (the push service is not rebuilt).
package com.google.firebase.iid;

public interface InstanceIdResult {
  String getId();

  String getToken();
}
