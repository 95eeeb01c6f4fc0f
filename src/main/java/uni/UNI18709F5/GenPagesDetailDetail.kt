/*
 * Renders a detail page for one group of share links, taken from selectedGroup when the page
 * loads. The setup function creates four refs (hasResource, groupTitle, typeText, links). The
 * onLoad callback fills them, and the returned render function reads them. The page shows the
 * empty-state panel until onLoad finds a group with at least one link. Each link gets its own
 * panel with buttons that copy its URL or password to the clipboard and show a toast on success.
 * Styles are built in styles0 and normalized once into styles.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesDetailDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    /**
     * Holds the page's setup function, its styles and its empty component options as static
     * members shared by every instance of the page.
     */
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (`$props`: GenPagesDetailDetail) -> Any? = fun(`$props`): Any? {
            val __ins = getCurrentInstance()!!
            // Starts false, so the first render always takes the empty-state branch until onLoad
            // sets it.
            val hasResource = ref(false)
            val groupTitle = ref("")
            val typeText = ref("")
            val links = ref<UTSArray<ShareLink>>(_uA())
            // The load options are ignored; the data comes from the selectedGroup value read at
            // load time, not from page query parameters.
            onLoad(fun(_) {
                val group = selectedGroup
                // A missing group or a group with zero links returns early and leaves every ref at
                // its default, which keeps the empty-state panel on screen.
                if (group == null || numberEquals(group.links.length, 0)) {
                    return
                }
                hasResource.value = true
                groupTitle.value = group.title
                links.value = group.links
                // Each type is mapped through cloudName and the names are joined with " · ". Two
                // types give "A · B", one type gives just its name, and an empty types array gives
                // an empty string.
                typeText.value = group.types.map(fun(type): String {
                    return cloudName(type)
                }).join(" · ")
            })
            // Copies the URL even if it is empty. The toast only appears in the success callback,
            // and no fail callback is passed, so a failed copy shows nothing.
            val copyLink = fun(link: ShareLink){
                setClipboardData(SetClipboardDataOptions(data =  link.url, success =  fun(_) {
                    showToast(ShowToastOptions(title =  "链接已复制", icon = "none"))
                }
                ))
            }
            val copyPassword = fun(link: ShareLink){
                // An empty password returns before touching the clipboard. The render also hides
                // this button when the password is empty, so this guard only matters if the
                // function is called another way.
                if (link.password.length == 0) {
                    return
                }
                setClipboardData(SetClipboardDataOptions(data =  link.password, success =  fun(_) {
                    showToast(ShowToastOptions(title =  "提取码已复制", icon = "none"))
                }
                ))
            }
            // Passing null uses the default navigateBack options and leaves the current page.
            val goBack = fun(){
                navigateBack(null)
            }
            // Called again on every reactive change. unref reads the current value of each ref
            // without tracking through .value.
            return fun(): Any? {
                return _cE("scroll-view", _uM("scroll-y" to "true", "class" to "page"), _uA(
                    if (isTrue(unref(hasResource))) {
                        _cE("view", _uM("key" to 0, "class" to "content"), _uA(
                            _cE("text", _uM("class" to "eyebrow"), "芝士搜 / 资源详情"),
                            _cE("text", _uM("class" to "heading"), "资源详情"),
                            _cE("view", _uM("class" to "panel resource"), _uA(
                                _cE("text", _uM("class" to "badge"), _tD(unref(links).length) + " 条分享 · 第三方信息", 1 /* TEXT */),
                                _cE("text", _uM("class" to "title"), _tD(unref(groupTitle)), 1 /* TEXT */),
                                _cE("view", _uM("class" to "divider")),
                                _cE("view", _uM("class" to "row"), _uA(
                                    _cE("text", _uM("class" to "muted"), "网盘类型"),
                                    _cE("text", _uM("class" to "value"), _tD(unref(typeText)), 1 /* TEXT */)
                                ))
                            )),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(links), fun(link, _, _, _): Any {
                                // link.id is the key for the keyed fragment (flag 128). Ids need
                                // to be unique within the group, or diffing cannot tell panels
                                // apart when the list changes.
                                return _cE("view", _uM("key" to link.id, "class" to "panel link-panel"), _uA(
                                    _cE("view", _uM("class" to "row"), _uA(
                                        _cE("text", _uM("class" to "section-title"), _tD(cloudName(link.type)) + "网盘", 1 /* TEXT */),
                                        _cE("text", _uM("class" to "muted"), _tD(formatDate(link.date)), 1 /* TEXT */)
                                    )),
                                    _cE("view", _uM("class" to "row detail-row"), _uA(
                                        _cE("text", _uM("class" to "muted"), "信息来源"),
                                        _cE("text", _uM("class" to "value"), _tD(if (link.source.length > 0) {
                                            // An empty source string falls back to the fixed label
                                            // in the else branch.
                                            link.source
                                        } else {
                                            "第三方分享"
                                        }), 1 /* TEXT */)
                                    )),
                                    if (link.password.length > 0) {
                                        // This row appears only when the link has a password. Key
                                        // 0 separates it from the password button, which has key
                                        // 1, inside the same panel.
                                        _cE("view", _uM("key" to 0, "class" to "row detail-row"), _uA(
                                            _cE("text", _uM("class" to "muted"), "提取码"),
                                            _cE("text", _uM("class" to "value"), _tD(link.password), 1 /* TEXT */)
                                        ))
                                    } else {
                                        // The comment placeholder takes the row's slot when there
                                        // is no password, so the later children keep the same
                                        // positions in the array.
                                        _cC("v-if", true)
                                    },
                                    _cE("text", _uM("class" to "share-link"), _tD(link.url), 1 /* TEXT */),
                                    _cE("button", _uM("class" to "primary-button", "onClick" to fun(){
                                        // Each button's closure captures its own link, so a click
                                        // copies the URL of the panel it sits in. Flag 8 with
                                        // "onClick" marks the handler as the only dynamic prop.
                                        copyLink(link)
                                    }
), "复制分享链接", 8 /* PROPS */, _uA(
                                        "onClick"
                                    )),
                                    if (link.password.length > 0) {
                                        // Built only for links with a password, under the same
                                        // length > 0 test as the row above. Because of that,
                                        // copyPassword's empty check is never reached from this
                                        // button.
                                        _cE("button", _uM("key" to 1, "class" to "secondary-button", "onClick" to fun(){
                                            copyPassword(link)
                                        }
), "复制提取码", 8 /* PROPS */, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        // Placeholder for the missing password button, so both
                                        // v-if slots are always filled.
                                        _cC("v-if", true)
                                    }
                                ))
                            }
                            ), 128 /* KEYED_FRAGMENT */),
                            _cE("view", _uM("class" to "notice"), _uA(
                                _cE("text", _uM("class" to "section-title"), "使用提醒"),
                                _cE("text", _uM("class" to "notice-copy muted"), "资源信息由第三方提供。复制链接前请核实来源、内容与授权；链接可能失效。本应用不提供下载或在线播放。")
                            ))
                        ))
                    } else {
                        // Shown both before load and when no usable group was found. Its only
                        // action is goBack.
                        _cE("view", _uM("key" to 1, "class" to "content"), _uA(
                            _cE("view", _uM("class" to "panel empty"), _uA(
                                _cE("text", _uM("class" to "section-title"), "资源信息已失效"),
                                _cE("text", _uM("class" to "empty-copy muted"), "请返回搜索结果重新选择。"),
                                _cE("button", _uM("class" to "secondary-button", "onClick" to goBack), "返回搜索")
                            ))
                        ))
                    }
                ))
            }
        }

        /**
         * Computed lazily on first access and then cached. It normalizes styles0 through _nCS into
         * the shape the renderer uses.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter with no backing field, so each access builds a new map. styles reads it once
         * during its lazy initialization.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys match the class names used in the render function. A panel combines the
                // shared "panel" border and background with one of "resource", "link-panel" or
                // "empty" for padding and layout.
                return _uM("page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#071219")), "content" to _pS(_uM("paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 40, "paddingLeft" to 16)), "eyebrow" to _pS(_uM("color" to "#a8f3dc", "fontSize" to 12)), "heading" to _pS(_uM("marginTop" to 8, "marginBottom" to 20, "fontSize" to 27, "fontWeight" to "bold", "color" to "#edf9f7")), "panel" to _pS(_uM("backgroundColor" to "#0e2028", "borderTopColor" to "#29434a", "borderRightColor" to "#29434a", "borderBottomColor" to "#29434a", "borderLeftColor" to "#29434a", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "resource" to _pS(_uM("paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 20, "paddingLeft" to 16)), "badge" to _pS(_uM("alignSelf" to "flex-start", "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#143139", "color" to "#a8f3dc", "fontSize" to 12)), "title" to _pS(_uM("marginTop" to 18, "fontSize" to 22, "fontWeight" to "bold", "lineHeight" to "29px", "color" to "#edf9f7")), "divider" to _pS(_uM("height" to 1, "backgroundColor" to "#29434a", "marginTop" to 18, "marginRight" to 0, "marginBottom" to 18, "marginLeft" to 0)), "row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "section-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "bold", "color" to "#edf9f7")), "value" to _pS(_uM("color" to "#edf9f7")), "muted" to _pS(_uM("color" to "#9aafb3", "fontSize" to 13, "lineHeight" to "21px")), "link-panel" to _pS(_uM("paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 20, "paddingLeft" to 16, "marginTop" to 12)), "detail-row" to _pS(_uM("marginTop" to 14)), "share-link" to _pS(_uM("marginTop" to 17, "marginBottom" to 14, "paddingTop" to 13, "paddingRight" to 13, "paddingBottom" to 13, "paddingLeft" to 13, "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "backgroundColor" to "#10242d", "color" to "#d5e9e6", "fontSize" to 12, "lineHeight" to "20px")), "primary-button" to _pS(_uM("height" to 44, "lineHeight" to "44px", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "fontSize" to 14, "color" to "#092b28", "backgroundColor" to "#a8f3dc")), "secondary-button" to _pS(_uM("height" to 44, "lineHeight" to "44px", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "fontSize" to 14, "marginTop" to 8, "color" to "#a8f3dc", "backgroundColor" to "#143139")), "notice" to _pS(_uM("marginTop" to 24)), "notice-copy" to _pS(_uM("marginTop" to 8)), "empty" to _pS(_uM("alignItems" to "center", "paddingTop" to 32, "paddingRight" to 16, "paddingBottom" to 32, "paddingLeft" to 16)), "empty-copy" to _pS(_uM("marginTop" to 12, "marginBottom" to 20)));
            }
        /**
         * With inheritAttrs true, attributes passed to the page that are not props fall through to
         * the root scroll-view.
         */
        var inheritAttrs = true
        /**
         * The page injects nothing, emits no events, declares no props and registers no child
         * components, so these containers stay empty.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
