/*
 * Starts a uni-app x application and holds the helpers its pages share. main registers three page
 * routes, then fills in the global app config, and only after that creates and mounts the root Vue
 * app. The helper functions turn a search response into resource groups, dropping any link that
 * does not start with https. They also read and write recent searches and saved groups as JSON
 * strings in local storage. The top-level selectedGroup holds one group; selectGroup writes it and
 * nothing here clears it.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Stays null until selectGroup is first called, and each later call overwrites it.
 */
var selectedGroup: ResourceGroup? = null

/**
 * Runs once, when this top-level property is first initialized, and installs a provider that
 * returns GenApp.styles whenever the framework asks for app styles.
 */
val registerAppStyles = run {
	__uniConfig.getAppStyles = {
		GenApp.styles
	}
}

/**
 * Registers GenApp as the root component of type "app". The second function builds a GenApp for
 * each internal instance the framework hands it.
 */
val GenAppClass = CreateVueAppComponent(
    GenApp::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = true,
            inject = Map(),
            props = Map(),
            propsNeedCastKeys = UTSArray(),
            emits = Map(),
            components = Map(),
            styles = GenApp.styles,
            setup = { component -> GenApp.setup(component as GenApp) },
            type = "app"
        )
    },
    fun(instance: ComponentInternalInstance): GenApp {
        return GenApp(instance)
    }
)

/**
 * Read from a JVM system property, with the built-in default used only when that property is not
 * set.
 */
val apiBaseUrl = System.getProperty("apiBaseUrl", "https://api.example")
val snapshotDate = "2026-10-16"
val movies = utsArrayOf("潜伏6", "人为何要写情书", "火柴盒大电影", "功夫女足")
val shows = utsArrayOf("余红旧事", "百日谎言", "兰香如故", "我不是大师")
val suggestions = utsArrayOf("Linux", "开源教程", "设计资料", "纪录片")
/**
 * Ordered list of cloud ids paired with display labels, searched front to back by cloudName.
 */
val clouds = utsArrayOf(
    CloudOption("all", "全部"), CloudOption("quark", "夸克"), CloudOption("baidu", "百度"), CloudOption("aliyun", "阿里"),
    CloudOption("tianyi", "天翼"), CloudOption("uc", "UC"), CloudOption("mobile", "移动"), CloudOption("115", "115"),
    CloudOption("pikpak", "PikPak"), CloudOption("xunlei", "迅雷"), CloudOption("123", "123")
)
/**
 * Returns the label of the first id that matches exactly. An unknown or empty type falls through
 * the loop to the generic fallback label.
 */
fun cloudName(type: String): String { for (item in clouds) if (item.id == type) return item.name; return "网盘" }
/**
 * A 19-character timestamp keeps its first 10 characters, while anything shorter than 10
 * characters becomes the unknown-time label.
 */
fun formatDate(date: String): String { return if (date.length >= 10) date.substring(0, 10) else "时间未知" }
fun selectGroup(group: ResourceGroup) { selectedGroup = group }
/**
 * Each missing string field becomes an empty string, so a ShareLink never holds null. The
 * arguments are passed by position and must follow the constructor's order.
 */
fun toLink(raw: UTSJSONObject): ShareLink {
    return ShareLink(raw.getString("id") ?: "", raw.getString("type") ?: "", raw.getString("title") ?: "", raw.getString("url") ?: "", raw.getString("password") ?: "", raw.getString("date") ?: "", raw.getString("source") ?: "")
}
/**
 * Uses "items" only when "groups" is missing or not an array. An empty "groups" array returns an
 * empty result and does not fall back to "items".
 */
fun parseGroups(data: UTSJSONObject): UTSArray<ResourceGroup> {
    val groups = data.getArray<UTSJSONObject>("groups")
    if (groups != null) {
        return groups.map(fun(item): ResourceGroup {
            // Non-https links are removed before the count is taken. For example, three links with
            // one plain-http URL give a count of 2, and a group left with no links is dropped by
            // the filter below.
            val links = item.getArray<UTSJSONObject>("links")?.map(fun(link): ShareLink { return toLink(link) })?.filter(fun(link): Boolean { return link.url.startsWith("https://") }) ?: utsArrayOf()
            // Empty strings are removed from the types list.
            return ResourceGroup(item.getString("id") ?: "", item.getString("title") ?: "", item.getString("latestDate") ?: "", item.getArray<String>("types")?.filter(fun(value): Boolean { return value.length > 0 }) ?: utsArrayOf(), links.length, links)
        }).filter(fun(group): Boolean { return group.links.length > 0 })
    }
    // Without grouped data, every item becomes its own single-link group
    return (data.getArray<UTSJSONObject>("items") ?: utsArrayOf()).map(fun(raw): ResourceGroup {
        val link = toLink(raw)
        // Each item becomes a group whose id, title and date come from its own link, with a count
        // of 1. The filter below then drops it if that single URL is not https.
        return ResourceGroup(link.id, link.title, link.date, utsArrayOf(link.type), 1, utsArrayOf(link))
    }).filter(fun(group): Boolean { return group.links[0].url.startsWith("https://") })
}
/**
 * Only a stored string is parsed; a value of any other type, or none, gives an empty list. A null
 * parse result also gives an empty list, and the result is capped at the first 8 entries.
 */
fun loadHistory(): UTSArray<String> { val stored = uni_getStorageSync("recentSearches"); return if (UTSAndroid.`typeof`(stored) == "string") (JSON.parse<UTSArray<String>>(stored as String) ?: utsArrayOf()).slice(0, 8) else utsArrayOf() }
/**
 * Truncates to 8 entries before writing, so the stored list never grows past what loadHistory
 * reads.
 */
fun saveHistory(items: UTSArray<String>) { uni_setStorageSync("recentSearches", JSON.stringify(items.slice(0, 8))) }
/**
 * Same string check as loadHistory, but with no cap on the number of groups.
 */
fun loadSaved(): UTSArray<ResourceGroup> { val stored = uni_getStorageSync("savedGroups"); return if (UTSAndroid.`typeof`(stored) == "string") JSON.parse<UTSArray<ResourceGroup>>(stored as String) ?: utsArrayOf() else utsArrayOf() }
fun saveSaved(groups: UTSArray<ResourceGroup>) { uni_setStorageSync("savedGroups", JSON.stringify(groups)) }

/**
 * Wraps the app under the "app" key, which main reads back and casts to VueApp.
 */
fun createApp(): UTSJSONObject {
  return _uO(
    "app" to createSSRApp(
		GenAppClass
	)
	  )
}

/**
 * Routes and config are set up before the app is created and mounted.
 */
fun main(app: UniNativeApp) {
	definePageRoutes()
	defineAppConfig()
	val vueApp = createApp()["app"] as VueApp
	vueApp.mount(app, GenUniApp())
}

/**
 * Only the index page is marked isQuit. Of the three pages, only the results page enables
 * pull-down refresh.
 */
fun definePageRoutes() {
__uniRoutes.push(UniPageRoute(
  path = "pages/index/index",
  component = GenPagesIndexIndexClass,
  meta = UniPageMeta(
      isQuit = true
  ),
  style = _uM("navigationBarTitleText" to "芝士搜")
))
__uniRoutes.push(UniPageRoute(
  path = "pages/results/results",
  component = GenPagesResultsResultsClass,
  meta = UniPageMeta(
      isQuit = false
  ),
  style = _uM("navigationBarTitleText" to "搜索结果", "enablePullDownRefresh" to true)
))
__uniRoutes.push(UniPageRoute(
  path = "pages/detail/detail",
  component = GenPagesDetailDetailClass,
  meta = UniPageMeta(
      isQuit = false
  ),
  style = _uM("navigationBarTitleText" to "资源详情")
))
}
/**
 * Each page class follows the same pattern, taking its options from the page type's static fields
 * and building instances with the given renderer.
 */
val GenPagesIndexIndexClass = CreateVueComponent(
    GenPagesIndexIndex::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = GenPagesIndexIndex.inheritAttrs,
            inject = GenPagesIndexIndex.inject,
            props = GenPagesIndexIndex.props,
            propsNeedCastKeys = GenPagesIndexIndex.propsNeedCastKeys,
            emits = GenPagesIndexIndex.emits,
            components = GenPagesIndexIndex.components,
            styles = GenPagesIndexIndex.styles,
            setup = { component -> GenPagesIndexIndex.setup(component as GenPagesIndexIndex) },
            type = "page"
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): GenPagesIndexIndex {
        return GenPagesIndexIndex(instance, renderer)
    }
)
val GenPagesResultsResultsClass = CreateVueComponent(
    GenPagesResultsResults::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = GenPagesResultsResults.inheritAttrs,
            inject = GenPagesResultsResults.inject,
            props = GenPagesResultsResults.props,
            propsNeedCastKeys = GenPagesResultsResults.propsNeedCastKeys,
            emits = GenPagesResultsResults.emits,
            components = GenPagesResultsResults.components,
            styles = GenPagesResultsResults.styles,
            setup = { component -> GenPagesResultsResults.setup(component as GenPagesResultsResults) },
            type = "page"
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): GenPagesResultsResults {
        return GenPagesResultsResults(instance, renderer)
    }
)
val GenPagesDetailDetailClass = CreateVueComponent(
    GenPagesDetailDetail::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = GenPagesDetailDetail.inheritAttrs,
            inject = GenPagesDetailDetail.inject,
            props = GenPagesDetailDetail.props,
            propsNeedCastKeys = GenPagesDetailDetail.propsNeedCastKeys,
            emits = GenPagesDetailDetail.emits,
            components = GenPagesDetailDetail.components,
            styles = GenPagesDetailDetail.styles,
            setup = { component -> GenPagesDetailDetail.setup(component as GenPagesDetailDetail) },
            type = "page"
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): GenPagesDetailDetail {
        return GenPagesDetailDetail(instance, renderer)
    }
)

/**
 * Points at the same index path and navigation title as the entry page set in defineAppConfig.
 */
val __uniLaunchPage: Map<String, Any?> = _uM("url" to "pages/index/index", "style" to _uM("navigationBarTitleText" to "芝士搜"))

fun defineAppConfig(){
__uniConfig.entryPagePath = "/pages/index/index"
__uniConfig.globalStyle = _uM("navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#0c1a22", "backgroundColor" to "#071219", "backgroundColorContent" to "#071219", "backgroundColorTop" to "#071219", "backgroundColorBottom" to "#071219", "backgroundTextStyle" to "light")
// The provider returns null, so the tabBar assigned from it on the next line is null and there is
// no tab bar.
__uniConfig.getTabBarConfig = fun(): Map<String, Any>? {
    return null
}
__uniConfig.tabBar = __uniConfig.getTabBarConfig()
__uniConfig.conditionUrl = ""
__uniConfig.uniIdRouter = Map()
// Set last, after every other config field has been assigned.
__uniConfig.ready = true
}

/**
 * The cast throws ClassCastException if the running app is not a GenUniApp.
 */
fun getApp(): GenUniApp {
  return getUniApp() as GenUniApp
}
