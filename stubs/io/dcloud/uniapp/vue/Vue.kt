// Stand-in for the uni-app x runtime's io.dcloud.uniapp.vue package, which no registry serves: components, refs and
// render nodes as far as the app's files call them. Refs just hold values and computed re-evaluates on each read: the
// host renders the screen anew after every event, so no dependency tracking is needed.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.UniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM

open class VueComponent(val instance: ComponentInternalInstance)

class ComponentInternalInstance {
    var render: (() -> Any?)? = null
    private val hooks = HashMap<String, ArrayList<(Any?) -> Unit>>()
    fun addHook(name: String, hook: (Any?) -> Unit) { hooks.getOrPut(name) { ArrayList() }.add(hook) }
    fun callHook(name: String, argument: Any? = null) { hooks[name]?.toList()?.forEach { it(argument) } }
}

private var currentInstance: ComponentInternalInstance? = null
fun getCurrentInstance(): ComponentInternalInstance? = currentInstance

class VueComponentOptions(
    name: String, inheritAttrs: Boolean, inject: Map<String, Map<String, Any?>>, props: Map<String, Any?>,
    propsNeedCastKeys: UTSArray<String>, emits: Map<String, Any?>, components: Map<String, CreateVueComponent>,
    styles: Map<String, Map<String, Map<String, Any>>>, val setup: (VueComponent) -> Any?, type: String
)

class CreateVueComponent(type: Class<*>, val options: () -> VueComponentOptions, val create: (ComponentInternalInstance, String?) -> VueComponent)
class CreateVueAppComponent(type: Class<*>, val options: () -> VueComponentOptions, val create: (ComponentInternalInstance) -> VueComponent)

/** Builds the component, then runs its setup with the instance current and keeps the render function it returns. */
@Suppress("UNCHECKED_CAST")
fun setupComponent(options: VueComponentOptions, instance: ComponentInternalInstance, component: VueComponent) {
    val previous = currentInstance
    currentInstance = instance
    try { instance.render = options.setup(component) as? () -> Any? } finally { currentInstance = previous }
}

class VueApp(val component: CreateVueAppComponent) {
    fun mount(app: UniNativeApp, uniApp: UniApp) = app.launch(this, uniApp)
}
fun createSSRApp(component: CreateVueAppComponent): VueApp = VueApp(component)

abstract class RefBase<T> { abstract val value: T }
class Ref<T>(override var value: T) : RefBase<T>()
class ComputedRef<T>(private val getter: () -> T) : RefBase<T>() { override val value: T get() = getter() }
fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> unref(ref: RefBase<T>): T = ref.value
fun <T> unref(value: T): T = value
@Suppress("UNCHECKED_CAST")
fun trySetRefValue(ref: Any?, value: Any?) { (ref as? Ref<Any?>)?.value = value }

class VNode(val type: Any, val props: Map<String, Any?>?, val children: Any?)
object Fragment
const val COMMENT = "#comment"
/**
 * patchFlag and dynamicProps are ignored here, unlike Vue, where they steer which props get
 * re-diffed; this stub builds each screen from scratch.
 */
fun _cE(type: Any, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)
fun _cC(text: String, asBlock: Boolean): VNode = VNode(COMMENT, null, text)

class ModifiedHandler(val handler: () -> Unit, val modifiers: UTSArray<String>)
/**
 * Vue's withModifiers runs modifier guards such as stopPropagation before the handler; this stub
 * only records the names, and the device's tap ends bubbling itself on "stop".
 */
fun withModifiers(handler: () -> Unit, modifiers: UTSArray<String>): ModifiedHandler = ModifiedHandler(handler, modifiers)

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, render: (T, Number, Number, Any?) -> Any): UTSArray<Any> =
        source.mapIndexedTo(UTSArray()) { index, item -> render(item, index, index, null) }
}

fun _pS(style: Map<String, Any>): Map<String, Map<String, Any>> = _uM("" to style)
fun _nCS(styles: UTSArray<Map<String, Map<String, Map<String, Any>>>>): Map<String, Map<String, Map<String, Any>>> =
    Map<String, Map<String, Map<String, Any>>>().also { merged -> styles.forEach { merged.putAll(it) } }
fun _nP(props: Map<String, Any?>): Map<String, Any?> = props
