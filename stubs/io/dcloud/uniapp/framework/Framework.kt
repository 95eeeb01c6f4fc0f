// Stand-in for the uni-app x runtime's io.dcloud.uniapp.framework package, which no registry serves: app config,
// routes, the page base class and the page lifecycle hooks that the app's files call.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

object __uniConfig {
    var getAppStyles: (() -> Map<String, Map<String, Map<String, Any>>>)? = null
    var entryPagePath = ""
    var globalStyle: Map<String, Any?> = Map()
    var getTabBarConfig: () -> Map<String, Any>? = { null }
    var tabBar: Map<String, Any>? = null
    var conditionUrl = ""
    var uniIdRouter: Map<String, Any?> = Map()
    var ready = false
}

class UniPageMeta(isQuit: Boolean)
class UniPageRoute(val path: String, val component: CreateVueComponent, meta: UniPageMeta, val style: Map<String, Any?>)
val __uniRoutes = UTSArray<UniPageRoute>()

open class UniApp
fun getUniApp(): UniApp? = UniNativeApp.current?.uniApp

open class Page(instance: ComponentInternalInstance, renderer: String?) : VueComponent(instance)

/** The page URL's query, values as written in the URL. */
typealias OnLoadOptions = Map<String, String>

@Suppress("UNCHECKED_CAST")
fun onLoad(hook: (OnLoadOptions) -> Unit) = getCurrentInstance()!!.addHook("onLoad") { hook(it as OnLoadOptions) }
fun onPageShow(hook: () -> Unit) = getCurrentInstance()!!.addHook("onPageShow") { hook() }
fun onUnload(hook: () -> Unit) = getCurrentInstance()!!.addHook("onUnload") { hook() }
fun onPullDownRefresh(hook: () -> Unit) = getCurrentInstance()!!.addHook("onPullDownRefresh") { hook() }
