/*
 * Declares the method SingletonC implements to inject a ReminderAlarmReceiver's members.
 */
package com.velrovan.tsongabiblegoodnews.readingplan_reminder;

public interface ReminderAlarmReceiver_GeneratedInjector {
  void injectReminderAlarmReceiver(ReminderAlarmReceiver reminderAlarmReceiver);
}
