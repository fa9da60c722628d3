/*
 * Serves a one-shot "current position" request to React Native JavaScript and settles the promise
 * once, with a coordinate map or an error code. A call first checks location permission, then
 * moves to the main looper. There it reads the options, checks the location service, and returns a
 * recent cached fix if one is good enough. Otherwise it registers listeners on the network and GPS
 * providers and resolves with the first fix that meets the accuracy limit. If none arrives before
 * the timeout, it resolves with the best fix seen so far, or rejects. All per-request state lives
 * in local closures touched only on the main looper, so it needs no locking.
 */
package cc.ixtafen.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

class IxtafenLocationModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun getName(): String = "IxtafenNativeLocation"

  @ReactMethod
  fun getCurrentPosition(options: ReadableMap, promise: Promise) {
    if (!hasAnyLocationPermission()) {
      promise.reject("ERR_LOCATION_PERMISSION", "Android 定位权限未授予。")
      return
    }

    // Options are read and the request runs on the main looper, the same looper that delivers
    // listener callbacks and runs the timeout, so the closure variables below are never touched
    // concurrently.
    mainHandler.post {
      val timeoutMs = readLongOption(options, "timeoutMs", 15_000L)
      val maxAgeMs = readLongOption(options, "maxAgeMs", 30 * 60 * 1000L)
      // The 50,000 m default accepts almost any fix that reports an accuracy; callers must pass a
      // smaller value to get a tighter result.
      val requiredAccuracyMeters = readFloatOption(options, "requiredAccuracyMeters", 50_000f)
      startCurrentPositionRequest(
        timeoutMs = timeoutMs,
        maxAgeMs = maxAgeMs,
        requiredAccuracyMeters = requiredAccuracyMeters,
        promise = promise,
      )
    }
  }

  private fun startCurrentPositionRequest(
    timeoutMs: Long,
    maxAgeMs: Long,
    requiredAccuracyMeters: Float,
    promise: Promise,
  ) {
    val locationManager = reactContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    if (locationManager == null) {
      promise.reject("ERR_LOCATION_MANAGER_UNAVAILABLE", "Android 系统定位服务不可用。")
      return
    }

    if (!isLocationEnabled(locationManager)) {
      promise.reject("ERR_LOCATION_DISABLED", "系统定位服务未开启。")
      return
    }

    // A usable cached fix settles the call at once, and no listener is ever registered.
    val lastKnown = getBestLastKnownLocation(locationManager, maxAgeMs, requiredAccuracyMeters)
    if (lastKnown != null) {
      promise.resolve(locationToMap(lastKnown, source = "lastKnown"))
      return
    }

    val requestedProviders = getEnabledRequestProviders(locationManager)
    if (requestedProviders.isEmpty()) {
      promise.reject("ERR_LOCATION_PROVIDER_UNAVAILABLE", "系统没有可用的 Android 定位提供方。")
      return
    }

    val listeners = mutableListOf<LocationListener>()
    val providerFailures = mutableListOf<Pair<String, String>>()
    // settled makes resolve and reject idempotent, so the first outcome wins and a later timeout
    // or extra fix does nothing.
    var settled = false
    // bestObserved is updated by every fix, whatever its accuracy, so the timeout can still
    // resolve with a rough position.
    var bestObserved: Location? = null

    // Only listeners that registered successfully are in the list, so removal targets live
    // registrations. A failing removal is ignored so it cannot hide the outcome being reported.
    fun cleanup(locationListeners: List<LocationListener>, locationManager: LocationManager) {
      for (listener in locationListeners) {
        try {
          locationManager.removeUpdates(listener)
        } catch (e: RuntimeException) {
          // 清理是尽力而为，权限/平台限制不应吞掉原始定位诊断信息。
        }
      }
    }

    fun resolve(location: Location, source: String) {
      if (settled) {
        return
      }
      settled = true
      cleanup(listeners, locationManager)
      promise.resolve(locationToMap(location, source))
    }

    fun reject(code: String, message: String) {
      if (settled) {
        return
      }
      settled = true
      cleanup(listeners, locationManager)
      promise.reject(code, message)
    }

    // On timeout, any fix seen wins over an error, even one that failed the accuracy limit. Such a
    // result is tagged with the source "bestObserved".
    val timeoutRunnable = Runnable {
      val fallback = bestObserved
      if (fallback != null) {
        resolve(fallback, source = "bestObserved")
      } else {
        reject("ERR_LOCATION_TIMEOUT", "Android 原生定位请求超时。")
      }
    }

    for (provider in requestedProviders) {
      val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
          bestObserved = chooseBetterLocation(location, bestObserved)
          if (isAccurateEnough(location, requiredAccuracyMeters)) {
            mainHandler.removeCallbacks(timeoutRunnable)
            // The provider name becomes the source, so callers see "network" or "gps" for a live
            // fix.
            resolve(location, provider)
          }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
      }

      try {
        // Zero minimum time and distance ask for every update the provider produces. Callbacks are
        // delivered on the main looper.
        locationManager.requestLocationUpdates(
          provider,
          0L,
          0f,
          listener,
          Looper.getMainLooper(),
        )
        // A listener is added only after registration succeeds, so cleanup and the empty check
        // below reflect real registrations.
        listeners += listener
      } catch (error: SecurityException) {
        // Failures are collected per provider, but only the first is reported, and only when no
        // provider registered at all.
        providerFailures += "ERR_LOCATION_PERMISSION" to (
          error.message ?: "Android 定位权限未授予。"
        )
      } catch (error: RuntimeException) {
        providerFailures += "ERR_LOCATION_PROVIDER_UNAVAILABLE" to (
          error.message ?: "Android 定位提供方不可用。"
        )
      }
    }

    if (!settled && listeners.isEmpty()) {
      val failure = providerFailures.firstOrNull()
      reject(
        failure?.first ?: "ERR_LOCATION_PROVIDER_UNAVAILABLE",
        failure?.second ?: "Android 定位提供方不可用。",
      )
      return
    }

    if (!settled) {
      // The timeout is clamped to at least one second; for example, a timeoutMs of 0 or 300
      // becomes 1000.
      mainHandler.postDelayed(timeoutRunnable, timeoutMs.coerceAtLeast(1000L))
    }
  }

  /**
   * Network needs coarse or fine permission and GPS needs fine permission, and each must also be
   * enabled. Network is listed first, so it registers first.
   */
  private fun getEnabledRequestProviders(locationManager: LocationManager): List<String> {
    val providers = mutableListOf<String>()
    if (hasCoarseOrFineLocationPermission() && isProviderEnabled(locationManager, LocationManager.NETWORK_PROVIDER)) {
      providers += LocationManager.NETWORK_PROVIDER
    }
    if (hasFineLocationPermission() && isProviderEnabled(locationManager, LocationManager.GPS_PROVIDER)) {
      providers += LocationManager.GPS_PROVIDER
    }
    return providers
  }

  /**
   * Unlike the request list, this includes the passive provider and filters by presence in
   * allProviders rather than the enabled state.
   */
  private fun getReadableProviders(locationManager: LocationManager): List<String> {
    val providerCandidates = mutableListOf<String>()

    // GPS is only read when fine location permission is held.
    if (hasCoarseOrFineLocationPermission()) {
      providerCandidates += LocationManager.NETWORK_PROVIDER
      providerCandidates += LocationManager.PASSIVE_PROVIDER
    }
    if (hasFineLocationPermission()) {
      providerCandidates += LocationManager.GPS_PROVIDER
    }

    return providerCandidates.filter { provider -> isProviderAvailable(locationManager, provider) }
  }

  private fun getBestLastKnownLocation(
    locationManager: LocationManager,
    maxAgeMs: Long,
    requiredAccuracyMeters: Float,
  ): Location? {
    // The age check subtracts the fix time from wall-clock now. For example, with the 30-minute
    // default, a fix 10 minutes old passes and one 31 minutes old is dropped.
    val now = System.currentTimeMillis()
    return getReadableProviders(locationManager)
      .mapNotNull { provider ->
        try {
          locationManager.getLastKnownLocation(provider)
        } catch (e: RuntimeException) {
          null
        }
      }
      .filter { location ->
        now - location.time <= maxAgeMs && isAccurateEnough(location, requiredAccuracyMeters)
      }
      .fold(null) { best, candidate -> chooseBetterLocation(candidate, best) }
  }

  private fun isLocationEnabled(locationManager: LocationManager): Boolean {
    // From API 28 the master location switch decides. Before that, either the network or the GPS
    // provider being enabled counts as on.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      locationManager.isLocationEnabled
    } else {
      isProviderEnabled(locationManager, LocationManager.NETWORK_PROVIDER) ||
        isProviderEnabled(locationManager, LocationManager.GPS_PROVIDER)
    }
  }

  private fun isProviderEnabled(locationManager: LocationManager, provider: String): Boolean {
    return try {
      locationManager.isProviderEnabled(provider)
    } catch (e: RuntimeException) {
      false
    }
  }

  private fun isProviderAvailable(locationManager: LocationManager, provider: String): Boolean {
    return try {
      locationManager.allProviders.contains(provider)
    } catch (e: RuntimeException) {
      false
    }
  }

  /**
   * A candidate replaces current if it is over 2 minutes newer, if it is at most 2 minutes older
   * and strictly more accurate, or if it is newer and no more than 200 m worse. For example, a
   * current fix at 30 m loses to a 150 m fix one minute newer, because 150 <= 230. A missing
   * accuracy counts as Float.MAX_VALUE.
   */
  private fun chooseBetterLocation(candidate: Location, current: Location?): Location {
    if (current == null) {
      return candidate
    }

    val timeDelta = candidate.time - current.time
    val candidateAccuracy = if (candidate.hasAccuracy()) candidate.accuracy else Float.MAX_VALUE
    val currentAccuracy = if (current.hasAccuracy()) current.accuracy else Float.MAX_VALUE

    return if (timeDelta > 2 * 60 * 1000L ||
      (timeDelta >= -2 * 60 * 1000L && candidateAccuracy < currentAccuracy) ||
      (timeDelta > 0 && candidateAccuracy <= currentAccuracy + 200f)
    ) {
      candidate
    } else {
      current
    }
  }

  /**
   * A fix with no accuracy estimate is treated as accurate enough, so it can settle a request.
   */
  private fun isAccurateEnough(location: Location, requiredAccuracyMeters: Float): Boolean {
    return !location.hasAccuracy() || location.accuracy <= requiredAccuracyMeters
  }

  /**
   * Builds the shape returned to JavaScript: coords with latitude, longitude and accuracy (null
   * when unknown), the fix time in epoch milliseconds as a double, the provider, and the source
   * tag.
   */
  private fun locationToMap(location: Location, source: String): WritableMap {
    val coords = Arguments.createMap().apply {
      putDouble("latitude", location.latitude)
      putDouble("longitude", location.longitude)
      if (location.hasAccuracy()) {
        putDouble("accuracy", location.accuracy.toDouble())
      } else {
        putNull("accuracy")
      }
    }

    return Arguments.createMap().apply {
      putMap("coords", coords)
      putDouble("timestamp", location.time.toDouble())
      putString("provider", location.provider ?: "unknown")
      putString("source", source)
    }
  }

  private fun hasAnyLocationPermission(): Boolean {
    return hasCoarseOrFineLocationPermission()
  }

  private fun hasCoarseOrFineLocationPermission(): Boolean {
    return hasCoarseLocationPermission() || hasFineLocationPermission()
  }

  private fun hasCoarseLocationPermission(): Boolean {
    return reactContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
      PackageManager.PERMISSION_GRANTED
  }

  private fun hasFineLocationPermission(): Boolean {
    return reactContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
      PackageManager.PERMISSION_GRANTED
  }

  /**
   * Bridge numbers arrive as doubles and are truncated, so 1500.9 becomes 1500. An absent or null
   * key falls back to the default.
   */
  private fun readLongOption(options: ReadableMap, key: String, fallback: Long): Long {
    return if (options.hasKey(key) && !options.isNull(key)) {
      options.getDouble(key).toLong()
    } else {
      fallback
    }
  }

  private fun readFloatOption(options: ReadableMap, key: String, fallback: Float): Float {
    return if (options.hasKey(key) && !options.isNull(key)) {
      options.getDouble(key).toFloat()
    } else {
      fallback
    }
  }
}
