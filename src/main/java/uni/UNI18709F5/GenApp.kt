package uni.UNI18709F5

import io.dcloud.uniapp.framework.UniApp
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenApp : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        @Suppress("UNUSED_PARAMETER")
        var setup: (__props: GenApp) -> Any? = fun(__props): Any? {
            // The app component has no view of its own; the pages render everything.
            return null
        }
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
    }
}

open class GenUniApp : UniApp() {}
