/*
 * Builds a search home page: setup keeps the query text, the recent-search list and a saved-item
 * count in reactive refs, and returns a render function that rebuilds the element tree from those
 * refs. The history and the count are reloaded every time the page is shown. Every way of starting
 * a search ends in onSearch: typing and confirming, the search button, and tapping a suggestion, a
 * trend row or a history chip. onSearch checks the trimmed text, moves it to the front of a
 * history capped at eight entries, stores that list and opens the results page with the encoded
 * keyword. The companion also holds the page's class-to-style table and empty component options.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The class only passes the instance and renderer on to Page; all behaviour is in the companion's
 * setup and style members.
 */
open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup must run while a component is being set up;
            // outside that, getCurrentInstance returns null and this line throws.
            val __ins = getCurrentInstance()!!
            val query = ref("")
            val history = ref<UTSArray<String>>(UTSArray())
            // The count starts at 0, so the header button shows no number until the first
            // onPageShow fills it in.
            val savedCount = ref<Number>(0)
            // This runs on every show, including when the user comes back from another page. Both
            // refs are therefore re-read from the loaders at that moment instead of keeping the
            // values setup first saw.
            onPageShow(fun(){
                history.value = loadHistory()
                savedCount.value = loadSaved().length
            }
            )
            val onSearch = fun(){
                val text = query.value.trim()
                // The text is trimmed before the check, so a query of only spaces counts as empty.
                // The 80 limit matches the input's maxlength, but text set through searchKeyword never
                // passes through that attribute, so this check is the one that always applies.
                if (text.length == 0 || text.length > 80) {
                    uni_showToast(ShowToastOptions(title = "请输入 1～80 字关键词", icon = "none"))
                    return
                }
                // Puts the new text first and removes any earlier copy by exact string comparison,
                // so duplicates collapse and case matters. Example: history ["a","b","c"] and
                // search "b" gives ["b"] concatenated with ["a","c"], which is ["b","a","c"]. With
                // eight entries and a new term, slice(0, 8) drops the oldest, the ninth.
                history.value = _uA(
                    text
                ).concat(history.value.filter(fun(item): Boolean {
                    return item != text
                } ))
                    .slice(0, 8)
                // The list is stored before navigating, so the stored history already contains
                // this search when the results page opens.
                saveHistory(history.value)
                // Encoding keeps characters such as spaces, "&" or "?" from breaking the query
                // string; for example "a&b" becomes "a%26b" in the keyword parameter.
                uni_navigateTo(NavigateToOptions(url = "/pages/results/results?keyword=" + encodeURIComponent(text)))
            }
            // Puts the given keyword into the search box and searches for it.
            val searchKeyword = fun(value: String){
                // The query is set first because onSearch reads query.value. As a result, the
                // tapped text also appears in the input even when the check rejects it. Tapped
                // items go through the same trim, length check and history reordering as typed
                // ones.
                query.value = value
                onSearch()
            }
            // The saved-items view reuses the results page and is selected with mode=saved instead
            // of a keyword.
            val openSaved = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/results/results?mode=saved"))
            }
            // Both the ref and the stored copy are emptied. Assigning the ref triggers a re-render
            // that hides the clear link and shows the empty-history message.
            val clearHistory = fun(){
                history.value = UTSArray()
                saveHistory(UTSArray())
            }
            // The returned function is the render function and runs again whenever a ref it reads
            // changes. Values are read through unref so each read is tracked.
            return fun(): Any? {
                return _cE("scroll-view", _uM("scroll-y" to "true", "class" to "page"), _uA(
                    _cE("view", _uM("class" to "header row"), _uA(
                        _cE("view", _uM("class" to "brand-lockup"), _uA(
                            _cE("image", _uM("class" to "brandmark", "src" to "/static/logo-symbol.png", "mode" to "aspectFit")),
                            _cE("view", null, _uA(
                                _cE("text", _uM("class" to "brand"), "芝士搜"),
                                _cE("text", _uM("class" to "brand-note"), "你的轻量资源发现站")
                            ))
                        )),
                        _cE("button", _uM("class" to "saved-entry", "onClick" to openSaved), "我的收藏 " + _tD(if (unref(savedCount) > 0) {
                            unref(savedCount)
                        } else {
                            ""
                        }), 1)
                    )),
                    _cE("view", _uM("class" to "hero"), _uA(
                        _cE("text", _uM("class" to "hero-kicker"), "少一点寻找，多一点精彩"),
                        _cE("view", _uM("class" to "hero-title row"), _uA(
                            _cE("text", _uM("class" to "hero-word"), "好资源，"),
                            _cE("text", _uM("class" to "hero-word-blue"), "一搜就有。")
                        )),
                        _cE("text", _uM("class" to "hero-desc"), "输入关键词，探索多个网盘的公开分享信息。"),
                        _cE("text", _uM("class" to "search-label"), "搜索资源"),
                        _cE("view", _uM("class" to "search-box row"), _uA(
                            _cE("input", _uM("modelValue" to unref(query), "onInput" to fun(`$event`: UniInputEvent){
                                // Each keystroke updates query, so onSearch always sees the
                                // current box content, not text from the last render.
                                trySetRefValue(query, `$event`.detail.value)
                            }
                            , "class" to "search-input", "type" to "text", "confirm-type" to "search", "maxlength" to "80", "placeholder" to "输入资源名称或关键词", "placeholder-style" to "color:#9aafb3", "onConfirm" to onSearch), null, 40, _uA(
                                "modelValue"
                            )),
                            _cE("button", _uM("class" to "primary-button search-button", "onClick" to onSearch), "搜索")
                        )),
                        _cE("view", _uM("class" to "suggestions row"), _uA(
                            _cE("text", _uM("class" to "suggestion-label muted"), "试试搜索"),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(suggestions), fun(item, __key, __index, _cached): Any {
                                return _cE("text", _uM("key" to item, "class" to "suggestion", "onClick" to fun(){
                                    searchKeyword(item)
                                }
                                ), _tD(item), 9, _uA(
                                    "onClick"
                                ))
                            }
                            ), 128)
                        ))
                    )),
                    _cE("view", _uM("class" to "content"), _uA(
                        _cE("text", _uM("class" to "section-title"), "最近热门影视 · 搜索参考"),
                        _cE("text", _uM("class" to "section-note"), "参考豆瓣「热门」条目 · " + _tD(unref(snapshotDate)) + " 快照", 1),
                        _cE("view", _uM("class" to "panel trend-panel"), _uA(
                            _cE("text", _uM("class" to "trend-heading"), "电影"),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(movies), fun(item, __key, __index, _cached): Any {
                                return _cE("view", _uM("key" to item, "class" to "trend-item row", "onClick" to fun(){
                                    searchKeyword(item)
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "trend-name"), _tD(item), 1),
                                    _cE("text", _uM("class" to "muted"), "→")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            }
                            ), 128)
                        )),
                        _cE("view", _uM("class" to "panel trend-panel"), _uA(
                            _cE("text", _uM("class" to "trend-heading"), "剧集"),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(shows), fun(item, __key, __index, _cached): Any {
                                return _cE("view", _uM("key" to item, "class" to "trend-item row", "onClick" to fun(){
                                    searchKeyword(item)
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "trend-name"), _tD(item), 1),
                                    _cE("text", _uM("class" to "muted"), "→")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            }
                            ), 128)
                        )),
                        _cE("text", _uM("class" to "disclaimer"), "以上仅为片名搜索入口；快照不会自动更新，出现标题不代表有可用分享链接或已获授权。"),
                        _cE("view", _uM("class" to "section-heading row"), _uA(
                            _cE("text", _uM("class" to "section-title"), "最近搜索"),
                            if (unref(history).length > 0) {
                                _cE("text", _uM("key" to 0, "class" to "blue", "onClick" to clearHistory), "清除")
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("view", _uM("class" to "panel history-panel"), _uA(
                            if (numberEquals(unref(history).length, 0)) {
                                _cE("view", _uM("key" to 0), _uA(
                                    _cE("text", _uM("class" to "muted"), "还没有搜索记录。搜过的关键词会留在这里。")
                                ))
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "history-list row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(history), fun(item, __key, __index, _cached): Any {
                                        return _cE("text", _uM("key" to item, "class" to "history-chip", "onClick" to fun(){
                                            searchKeyword(item)
                                        }
                                        ), _tD(item), 9, _uA(
                                            "onClick"
                                        ))
                                    }
                                    ), 128)
                                ))
                            }
                        )),
                        _cE("text", _uM("class" to "section-title tips-heading"), "搜索小贴士"),
                        _cE("view", _uM("class" to "panel tips"), _uA(
                            _cE("view", _uM("class" to "tip row"), _uA(
                                _cE("text", _uM("class" to "tip-index blue"), "01"),
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "tip-title"), "关键词越准，寻找越快"),
                                    _cE("view", _uM("class" to "tip-desc"), _uA(
                                        _cE("text", _uM("class" to "tip-desc-text"), "试试完整名称、英文名或主题关键词。")
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "tip row"), _uA(
                                _cE("text", _uM("class" to "tip-index blue"), "02"),
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "tip-title"), "选一个顺手的网盘"),
                                    _cE("view", _uM("class" to "tip-desc"), _uA(
                                        _cE("text", _uM("class" to "tip-desc-text"), "切换来源，查看本次返回的分享链接。")
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "tip row"), _uA(
                                _cE("text", _uM("class" to "tip-index blue"), "03"),
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "tip-title"), "好资源，随手收藏"),
                                    _cE("view", _uM("class" to "tip-desc"), _uA(
                                        _cE("text", _uM("class" to "tip-desc-text"), "收藏只保存在当前设备，不会跨设备同步。")
                                    ))
                                ))
                            ))
                        )),
                        _cE("text", _uM("class" to "disclaimer"), "资源信息来自第三方，链接有效性、内容及授权未经本站核验。本站不托管文件，也不提供下载。")
                    )),
                    _cE("view", _uM("class" to "footer"), _uA(
                        _cE("text", _uM("class" to "footer-text"), "芝士搜 · 让每一次寻找，都简单一点。")
                    ))
                ))
            }
        }
        /**
         * styles is built once, on first access, by passing the styles0 array through _nCS. The
         * lazy delegate matters because styles0's getter builds a new map on every call.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Keys are the class names used in the render function. An element with several classes,
         * such as "panel trend-panel" or "search-box row", takes properties from each matching
         * entry.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Borders and radii are written out per side and per corner rather than in
                // shorthand. For example, "search-box" sets a 2-wide solid white border on all
                // four sides and a radius of 13 on every corner, and "panel" uses a width of 1
                // with colour #29434a.
                return _uM("page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#071219")), "row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "header" to _pS(_uM("paddingTop" to 14, "paddingRight" to 16, "paddingBottom" to 14, "paddingLeft" to 16, "backgroundColor" to "#0e2028", "borderBottomWidth" to 1, "borderBottomColor" to "#29434a")), "brand-lockup" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "brandmark" to _pS(_uM("width" to 36, "height" to 36, "marginRight" to 6)), "brand" to _pS(_uM("fontSize" to 21, "fontWeight" to "bold", "color" to "#edf9f7")), "brand-note" to _pS(_uM("color" to "#9aafb3", "fontSize" to 11)), "saved-entry" to _pS(_uM("marginLeft" to 8, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "height" to 44, "lineHeight" to "44px", "fontSize" to 12, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "#10242d", "color" to "#d5e9e6")), "hero" to _pS(_uM("paddingTop" to 40, "paddingRight" to 16, "paddingBottom" to 30, "paddingLeft" to 16, "backgroundColor" to "#0e2028", "alignItems" to "center")), "hero-kicker" to _pS(_uM("color" to "#9aafb3", "fontSize" to 12)), "hero-title" to _pS(_uM("marginTop" to 16, "justifyContent" to "center", "flexWrap" to "wrap")), "hero-word" to _pS(_uM("fontSize" to 30, "fontWeight" to "bold", "color" to "#edf9f7")), "hero-word-blue" to _pS(_uM("fontSize" to 30, "fontWeight" to "bold", "color" to "#a8f3dc")), "blue" to _pS(_uM("color" to "#a8f3dc")), "hero-desc" to _pS(_uM("marginTop" to 12, "marginBottom" to 26, "color" to "#9aafb3", "textAlign" to "center", "lineHeight" to "22px", "fontSize" to 14)), "search-label" to _pS(_uM("alignSelf" to "flex-start", "marginBottom" to 8, "color" to "#d5e9e6", "fontSize" to 12)), "search-box" to _pS(_uM("width" to "100%", "paddingTop" to 6, "paddingRight" to 6, "paddingBottom" to 6, "paddingLeft" to 6, "backgroundColor" to "#0e2028", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "borderTopLeftRadius" to 13, "borderTopRightRadius" to 13, "borderBottomRightRadius" to 13, "borderBottomLeftRadius" to 13)), "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 44, "paddingLeft" to 12, "fontSize" to 14, "color" to "#edf9f7", "backgroundColor" to "#0e2028")), "primary-button" to _pS(_uM("backgroundColor" to "#a8f3dc", "color" to "#092b28", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "fontSize" to 14)), "search-button" to _pS(_uM("height" to 44, "lineHeight" to "44px", "paddingTop" to 0, "paddingRight" to 18, "paddingBottom" to 0, "paddingLeft" to 18)), "suggestions" to _pS(_uM("marginTop" to 16, "flexWrap" to "wrap", "justifyContent" to "center")), "suggestion-label" to _pS(_uM("marginTop" to 4, "marginRight" to 7, "marginBottom" to 4, "marginLeft" to 7, "fontSize" to 12)), "suggestion" to _pS(_uM("marginTop" to 4, "marginRight" to 7, "marginBottom" to 4, "marginLeft" to 7, "fontSize" to 12, "color" to "#d5e9e6")), "content" to _pS(_uM("paddingTop" to 22, "paddingRight" to 16, "paddingBottom" to 35, "paddingLeft" to 16)), "section-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "bold", "color" to "#edf9f7")), "section-note" to _pS(_uM("marginTop" to 6, "fontSize" to 12, "color" to "#9aafb3")), "panel" to _pS(_uM("backgroundColor" to "#0e2028", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#29434a", "borderRightColor" to "#29434a", "borderBottomColor" to "#29434a", "borderLeftColor" to "#29434a", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "trend-panel" to _pS(_uM("marginTop" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "trend-heading" to _pS(_uM("fontSize" to 15, "fontWeight" to "bold", "marginBottom" to 6, "color" to "#edf9f7")), "trend-item" to _pS(_uM("minHeight" to 44, "borderTopWidth" to 1, "borderTopColor" to "#29434a")), "trend-name" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingRight" to 12, "color" to "#edf9f7", "fontSize" to 14)), "muted" to _pS(_uM("color" to "#9aafb3")), "disclaimer" to _pS(_uM("color" to "#9aafb3", "marginTop" to 16, "fontSize" to 12, "lineHeight" to "19px")), "section-heading" to _pS(_uM("marginTop" to 30, "marginBottom" to 12)), "history-panel" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "history-list" to _pS(_uM("flexWrap" to "wrap", "justifyContent" to "flex-start")), "history-chip" to _pS(_uM("marginTop" to 4, "marginRight" to 4, "marginBottom" to 4, "marginLeft" to 4, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "backgroundColor" to "#10242d", "color" to "#d5e9e6")), "tips-heading" to _pS(_uM("marginTop" to 30, "marginBottom" to 12)), "tips" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16)), "tip" to _pS(_uM("justifyContent" to "flex-start", "paddingTop" to 14, "paddingRight" to 0, "paddingBottom" to 14, "paddingLeft" to 0, "alignItems" to "flex-start", "borderBottomWidth" to 1, "borderBottomColor" to "#29434a")), "tip-index" to _pS(_uM("marginRight" to 12)), "tip-title" to _pS(_uM("color" to "#edf9f7")), "tip-desc" to _pS(_uM("marginTop" to 5)), "tip-desc-text" to _pS(_uM("fontSize" to 12, "color" to "#9aafb3")), "footer" to _pS(_uM("paddingTop" to 18, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18, "backgroundColor" to "#0e2028", "alignItems" to "center")), "footer-text" to _pS(_uM("fontSize" to 12, "color" to "#9aafb3")))
            }
        /**
         * Attributes passed to the page are inherited by its root element, the scroll-view.
         */
        var inheritAttrs = true
        /**
         * The page injects nothing and declares no emitted events.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props are declared, so propsNeedCastKeys is empty, as no prop values need casting.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * No child components are registered; the render function uses only built-in elements and
         * Fragment.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
