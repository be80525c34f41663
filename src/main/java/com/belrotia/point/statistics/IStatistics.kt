/*
 * Declares the analytics contract callers use to record page start and end pairs, named events
 * with optional attributes, and user sign-in and sign-out, each implementation mapping them onto
 * one backend.
 */
package com.belrotia.point.statistics

import android.content.Context
import org.json.JSONObject

/**
 *  bury 方式
 *  在进行页面跳转时进行打点
 */
interface IStatistics {
  //页面跳转时
  fun startTrack(event_name: String)
  //页面跳转结束
  fun endTrack(event_name: String)
  //页面跳转结束
  fun endTrack(event_name: String,context: Context,properties: JSONObject?)
  //商务点击等的统计
  fun track(context: Context, eventName: String)
  /**
   * Variant that attaches key-value attributes to the event.
   */
  fun track(context: Context, eventName: String, map: Map<String, Any> )
  //登录状态的一些统计
  fun signIn(context: Context, uid: String)
  fun signInWithAny(context: Context, uid: String, map: Map<String, Any>)
  fun signOut()
}
