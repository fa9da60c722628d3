/*
 * Registers IxtafenLocationModule with React Native as the only native module this package creates
 * for a React context.
 */
package cc.ixtafen.app

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class IxtafenLocationPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(IxtafenLocationModule(reactContext))
}
