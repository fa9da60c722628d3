/*
 * Drives getCurrentPosition on the module that the launched app registered, using Robolectric's
 * main looper and shadow LocationManager. Tests grant permissions, seed cached or live fixes and
 * advance looper time. They then read how the Result promise settled: a map whose source names
 * where the fix came from, or a rejection code. Both stay null while a request is pending.
 */
package cc.ixtafen.app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IxtafenLocationModuleTest {
  /** What JavaScript's promise got: the resolved map, or the rejection's code. */
  private class Result : Promise {
    var value: ReadableMap? = null
    var code: String? = null

    override fun resolve(value: Any?) {
      this.value = value as ReadableMap
    }

    override fun reject(code: String, message: String) {
      this.code = code
    }
  }

  private lateinit var module: IxtafenLocationModule
  private lateinit var locationManager: LocationManager

  @Before
  fun findTheModuleInTheStartedApp() {
    val activity = startApp()
    // Starting the app already started the root view, and that created the React context with
    // every package's modules. So currentReactContext is non-null here, and the module is found by
    // the name it reports.
    val reactContext = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!
    module = reactContext.getNativeModule("IxtafenNativeLocation") as IxtafenLocationModule
    locationManager = activity.getSystemService(LocationManager::class.java)!!
  }

  private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

  private fun fix(provider: String, accuracy: Float, ageMs: Long = 0) = Location(provider).apply {
    latitude = 19.43
    longitude = -99.13
    this.accuracy = accuracy
    // A fix's age is measured back from now, so ageMs = 120_000 makes it two minutes old against
    // the default 60_000 ms maxAgeMs.
    time = System.currentTimeMillis() - ageMs
  }

  private fun request(timeoutMs: Double = 5_000.0, maxAgeMs: Double = 60_000.0, requiredAccuracyMeters: Double = 50.0): Result {
    val options = Arguments.createMap().apply {
      putDouble("timeoutMs", timeoutMs)
      putDouble("maxAgeMs", maxAgeMs)
      putDouble("requiredAccuracyMeters", requiredAccuracyMeters)
    }
    return Result().also {
      module.getCurrentPosition(options, it)
      // Idling runs any posted work, so a result that settles at once, such as a rejection or a
      // fresh cached fix, is already set when request returns.
      shadowOf(Looper.getMainLooper()).idle()
    }
  }

  private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  @Test
  fun resolvesALiveFixFromTheStartedApp() {
    grant(Manifest.permission.ACCESS_FINE_LOCATION)
    val result = request(requiredAccuracyMeters = 30.0)
    assertNull(result.value)

    val fix = fix(LocationManager.GPS_PROVIDER, 12f)
    shadowOf(locationManager).simulateLocation(fix)
    shadowOf(Looper.getMainLooper()).idle()

    val position = result.value!!
    val coords = position.getMap("coords")
    assertEquals(19.43, coords.getDouble("latitude"), 1e-9)
    assertEquals(-99.13, coords.getDouble("longitude"), 1e-9)
    assertEquals(12.0, coords.getDouble("accuracy"), 1e-9)
    assertEquals(fix.time.toDouble(), position.getDouble("timestamp"), 0.0)
    assertEquals("gps", position.getString("provider"))
    assertEquals("gps", position.getString("source"))
  }

  @Test
  fun onlyAFreshAccurateCachedFixResolvesAtOnce() {
    grant(Manifest.permission.ACCESS_FINE_LOCATION)
    // A fix 120_000 ms old is older than the default maxAgeMs of 60_000, and the next fix's 80 m
    // is coarser than the required 50 m. So neither resolves at once, and those two requests stay
    // pending.
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 10f, ageMs = 120_000))
    assertNull(request().value)
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 80f))
    assertNull(request().value)

    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 10f))
    assertEquals("lastKnown", request().value!!.getString("source"))
  }

  @Test
  fun atTheTimeoutTheBestInaccurateFixResolvesElseItRejects() {
    grant(Manifest.permission.ACCESS_FINE_LOCATION)
    val observed = request(timeoutMs = 200.0)
    shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 500f))
    // Although timeoutMs is 200, the test expects nothing before 1000 ms of looper time and
    // settlement at exactly 1000 ms. At that point the 500 m fix, too coarse for the 50 m default,
    // resolves as the best one observed.
    passTime(999)
    assertNull(observed.value)
    passTime(1)
    assertEquals("bestObserved", observed.value!!.getString("source"))
    assertEquals(500.0, observed.value!!.getMap("coords").getDouble("accuracy"), 1e-9)

    // With no fix observed, the same 1000 ms point rejects instead of resolving.
    val nothing = request(timeoutMs = 200.0)
    passTime(999)
    assertNull(nothing.code)
    passTime(1)
    assertEquals("ERR_LOCATION_TIMEOUT", nothing.code)
  }

  @Test
  fun rejectsWithoutPermissionLocationOrProvider() {
    // Each step changes one condition, so the codes fix the order of checks: permission first,
    // then location enabled, then the GPS provider.
    assertEquals("ERR_LOCATION_PERMISSION", request().code)

    grant(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(locationManager).setLocationEnabled(false)
    assertEquals("ERR_LOCATION_DISABLED", request().code)

    shadowOf(locationManager).setLocationEnabled(true)
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
    assertEquals("ERR_LOCATION_PROVIDER_UNAVAILABLE", request().code)
  }
}
