/*
 * Holds one flag that startTopicSync sets and nothing here clears.
 */
package app.pigeon.dispatch

/**
 * Messaging topic subscriber; [syncStarted] tells whether [startTopicSync] has run.
 */
class TopicSubscriber {
  var syncStarted = false

  fun startTopicSync() {
    syncStarted = true
  }
}
