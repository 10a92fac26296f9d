/*
 * Declares the method SingletonC implements to inject an OnCompletedBroadcastReceiver's members.
 */
package com.velrovan.tsongabiblegoodnews.readingplan_reminder;

public interface OnCompletedBroadcastReceiver_GeneratedInjector {
  void injectOnCompletedBroadcastReceiver(OnCompletedBroadcastReceiver onCompletedBroadcastReceiver);
}
