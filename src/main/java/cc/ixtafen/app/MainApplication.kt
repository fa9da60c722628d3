/*
 * Gives the app a React Native host whose only package is IxtafenLocationPackage, so the location
 * module is registered in the React context that the host's instance manager creates.
 */
package cc.ixtafen.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {

  private val reactNativeHost: ReactNativeHost =
      object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(IxtafenLocationPackage())
      }

  override fun getReactNativeHost(): ReactNativeHost = reactNativeHost
}
