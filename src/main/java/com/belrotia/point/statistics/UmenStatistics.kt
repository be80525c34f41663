/*
 * Forwards each IStatistics call to the static Umeng MobclickAgent API, so the agent holds all
 * tracking state and this class keeps none.
 */
package com.belrotia.point.statistics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

class UmenStatistics : IStatistics {
  /**
   * Pair with endTrack using the same name so the agent can measure the page's duration.
   */
  override fun startTrack(event_name: String) {
    MobclickAgent.onPageStart(event_name)
  }

  override fun endTrack(event_name: String) {
    MobclickAgent.onPageEnd(event_name)
  }

  override fun endTrack(event_name: String, context: Context, properties: JSONObject?) {
    MobclickAgent.onPageEnd(event_name)
  }

  override fun track(context: Context, eventName: String) {
    MobclickAgent.onEvent(context,eventName)
  }

  /**
   * The map is passed to the agent as the event's key-value properties.
   */
  override fun track(context: Context, eventName: String, map: Map<String, Any> ) {
    MobclickAgent.onEventObject(context, eventName, map)
  }

  override fun signIn(context: Context, uid: String) {
    MobclickAgent.onProfileSignIn(uid)
  }

  override fun signInWithAny(context: Context, uid: String, map: Map<String, Any>) {
    MobclickAgent.onProfileSignIn(uid)
  }

  /**
   * Ends the profile session opened by signIn or signInWithAny.
   */
  override fun signOut() {
    MobclickAgent.onProfileSignOff()
  }
}
