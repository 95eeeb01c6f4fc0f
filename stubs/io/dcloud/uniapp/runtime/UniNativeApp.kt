// Stand-in for the uni-app x Android runtime, which no registry serves: a console "device". It keeps the page stack,
// renders the top page as text (title, then one element with text a line, indented by depth) and takes typed
// commands: tap TEXT [#N], type TEXT, confirm, back, pull. Network callbacks run on its UI loop.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.framework.UniApp
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.vue.COMMENT
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.ModifiedHandler
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.setupComponent
import io.dcloud.uts.Map
import java.util.concurrent.LinkedBlockingQueue

class UniInputEventDetail(val value: String)
class UniInputEvent(val detail: UniInputEventDetail)

class UniNativeApp(private val echo: Boolean = false) {
    companion object { var current: UniNativeApp? = null }

    class PageEntry(val route: UniPageRoute, val instance: ComponentInternalInstance, var title: String) { var refreshing = false }
    private class Shown(val chain: List<VNode>, val depth: Int, val text: String, val label: String)

    val pages = ArrayList<PageEntry>()
    var uniApp: UniApp? = null
    var clipboard: String? = null
    var inFlight = 0
    private val tasks = LinkedBlockingQueue<() -> Unit>()
    private val output = StringBuilder()

    fun launch(app: VueApp, uniApp: UniApp) {
        current = this
        this.uniApp = uniApp
        val instance = ComponentInternalInstance()
        setupComponent(app.component.options(), instance, app.component.create(instance))
        open(__uniConfig.entryPagePath)
    }

    fun open(url: String) {
        // An unregistered path throws NoSuchElementException in this stub, whereas uni.navigateTo
        // reports a missing page through its fail callback.
        val route = __uniRoutes.first { it.path == url.trimStart('/').substringBefore('?') }
        val query = Map<String, String>()
        url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .forEach { query[it.substringBefore('=')] = it.substringAfter('=', "") }
        val instance = ComponentInternalInstance()
        setupComponent(route.component.options(), instance, route.component.create(instance, null))
        pages.add(PageEntry(route, instance, route.style["navigationBarTitleText"] as? String ?: ""))
        instance.callHook("onLoad", query)
        instance.callHook("onPageShow")
    }

    fun back() {
        if (pages.size < 2) return
        pages.last().instance.callHook("onUnload")
        pages.removeAt(pages.size - 1)
        pages.last().instance.callHook("onPageShow")
    }

    fun post(task: () -> Unit) = tasks.put(task)

    fun say(text: String) {
        output.append(text).append('\n')
        if (echo) println(text)
    }

    /** Runs one typed command and prints the screen; unless told not to wait, it then runs network callbacks until
     *  no request is in flight, printing the screen after each. Returns what was printed. */
    fun command(line: String, wait: Boolean = true): String {
        val start = output.length
        val argument = line.substringAfter(' ', "")
        val page = pages.last()
        val items = shown(page)
        val input = items.firstOrNull { it.chain.last().type == "input" }?.chain?.last()
        when (line.substringBefore(' ').trim()) {
            "tap" -> tap(argument.trim(), items.filter { it.text.isNotEmpty() })
            "type" -> fire(input?.props?.get("onInput"), UniInputEvent(UniInputEventDetail(argument)))
            "confirm" -> fire(input?.props?.get("onConfirm"), null)
            "back" -> back()
            "pull" -> if (page.route.style["enablePullDownRefresh"] == true) {
                page.refreshing = true
                page.instance.callHook("onPullDownRefresh")
            } else say("(this page has no pull-down refresh)")
            else -> say("commands: tap TEXT [#N], type TEXT, confirm, back, pull, quit")
        }
        say(screen())
        while (wait && inFlight > 0) {
            tasks.take()()
            say(screen())
        }
        return output.substring(start)
    }

    fun screen(page: PageEntry = pages.last()): String {
        val text = StringBuilder("== ${page.title} ==\n")
        if (page.refreshing) text.append("(refreshing)\n")
        shown(page).forEach { text.append("  ".repeat(it.depth)).append(it.label).append('\n') }
        return text.toString()
    }

    private fun shown(page: PageEntry): List<Shown> = ArrayList<Shown>().also { collect(page.instance.render?.invoke(), emptyList(), 0, it) }

    private fun collect(node: Any?, chain: List<VNode>, depth: Int, out: MutableList<Shown>) {
        if (node is List<*>) return node.forEach { collect(it, chain, depth, out) }
        if (node !is VNode || node.type == COMMENT) return
        if (node.type == Fragment) return collect(node.children, chain, depth, out)
        val path = chain + node
        val props = node.props ?: Map()
        when {
            node.type == "input" -> out.add(Shown(path, depth, "", "[input: " + ((props["modelValue"] as? String)?.ifEmpty { null } ?: props["placeholder"]) + "]"))
            node.type == "image" -> out.add(Shown(path, depth, "", "[image " + props["src"] + (if (javaClass.getResource(props["src"] as String) == null) " (missing)]" else "]")))
            node.children is String -> {
                val tappable = node.type == "button" || path.any { it.props?.get("onClick") != null }
                out.add(Shown(path, depth, node.children, if (tappable) "[${node.children}]" else node.children))
            }
            else -> collect(node.children, path, depth + 1, out)
        }
    }

    /** Taps the element whose own text is TEXT, else the first (or N-th) that contains it; the click bubbles up
     *  through its ancestors unless a handler made with the "stop" modifier ends it. */
    private fun tap(argument: String, items: List<Shown>) {
        val numbered = Regex("(.*?)\\s+#(\\d+)").matchEntire(argument)
        val text = numbered?.groupValues?.get(1) ?: argument
        val found = items.filter { it.text == text }.ifEmpty { items.filter { it.text.contains(text) } }
            .getOrNull((numbered?.groupValues?.get(2)?.toInt() ?: 1) - 1) ?: return say("(nothing to tap: $argument)")
        for (node in found.chain.asReversed()) {
            val handler = node.props?.get("onClick") ?: continue
            fire(handler, null)
            if (handler is ModifiedHandler && "stop" in handler.modifiers) break
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fire(handler: Any?, event: Any?) {
        when (handler) {
            is ModifiedHandler -> handler.handler()
            is Function0<*> -> handler()
            is Function1<*, *> -> (handler as (Any?) -> Any?)(event)
        }
    }
}
