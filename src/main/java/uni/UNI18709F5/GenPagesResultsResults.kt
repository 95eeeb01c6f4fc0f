/*
 * A results page that either runs a keyword search against a remote endpoint or lists groups saved
 * on the device, and lets the user narrow groups by cloud type, save or unsave a group, and open
 * its detail page. The setup closure holds all state in refs. onLoad picks the mode from the page
 * options. runSearch posts the keyword and fills results, loading, finished and errorMessage
 * through callbacks that check a shared sequence counter. visibleGroups derives the filtered view
 * from results and filterId. The returned render function reads all of these, so any ref change
 * redraws the page.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarTitle as uni_setNavigationBarTitle
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.stopPullDownRefresh as uni_stopPullDownRefresh
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onPullDownRefresh
import io.dcloud.uniapp.framework.onUnload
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.resolveUTSValueIterator
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class with no members of its own: its behaviour is the companion's setup closure plus the
 * style tables below it.
 */
open class GenPagesResultsResults : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance and returns the render closure, so every ref and local
         * function below is private to that one page.
         */
        var setup: (__props: GenPagesResultsResults) -> Any? = fun(__props: GenPagesResultsResults): Any? {
            val __ins = getCurrentInstance()!!
            // keyword is the term actually searched, while keywordInput is bound to the text
            // field; they differ until submitSearch copies the trimmed input across or onLoad
            // seeds both.
            val keyword = ref("")
            val keywordInput = ref("")
            // Only the values "search" and "saved" are ever assigned or compared; saved mode skips
            // the network entirely.
            val mode = ref<String>("search")
            // Either "all" or the id of one entry in clouds; any other value filters every link
            // out.
            val filterId = ref<String>("all")
            // Holds the groups from the latest successful search, or the saved list in saved mode;
            // it is emptied at the start of each search.
            val results = ref(UTSArray<ResourceGroup>())
            // Copy of the stored saved groups that toggleSave edits and groupSaved checks;
            // onPageShow reloads it each time the page is shown.
            val savedGroups = ref(UTSArray<ResourceGroup>())
            // True only from the start of runSearch until the matching complete callback runs.
            val loading = ref(false)
            // Marks that a search or a saved load has ended; together with errorMessage it gates
            // the meta row and the empty-state panel.
            val finished = ref(false)
            // An empty string means no error; any other value selects the error panel and hides
            // the meta row.
            val errorMessage = ref("")
            // Bumped for every search and on unload so that stale responses are ignored
            var searchSeq: Number = 0
            // For "all" this returns results unchanged. Otherwise each group is rebuilt with only
            // the links of the chosen type, and groups left with no links are dropped. Example: a
            // group with links a (type X) and b (type Y), filtered to Y, becomes a group with
            // links [b], types [Y] and count 1.
            val visibleGroups = computed<UTSArray<ResourceGroup>>(fun(): UTSArray<ResourceGroup> {
                if (filterId.value == "all") {
                    return results.value
                }
                return results.value.map(fun(group: ResourceGroup): ResourceGroup {
                    val links = group.links.filter(fun(item: ShareLink): Boolean {
                        return item.type == filterId.value
                    }
                    )
                    // The latest date is taken from the first kept link, so it depends on the
                    // order of group.links; with no kept links the old date is used, but such
                    // groups are removed by the filter below anyway.
                    return ResourceGroup(group.id, group.title, if (links.length > 0) links[0].date else group.latestDate, _uA(filterId.value), links.length, links)
                }
                ).filter(fun(group: ResourceGroup): Boolean {
                    return group.links.length > 0
                }
                )
            }
            )
            // Sums the links of the groups currently visible, so the count follows the filter.
            // Example: visible groups with 3 and 2 links give 5. The render function calls it on
            // every redraw.
            fun totalLinks(): Number {
                var total: Number = 0
                for (group in resolveUTSValueIterator(visibleGroups.value)) {
                    total = total + group.links.length
                }
                return total
            }
            // Maps each type through cloudName and joins the results with " · "; a group with two
            // types produces "A · B".
            fun typeLabel(group: ResourceGroup): String {
                return group.types.map(fun(type): String {
                    return cloudName(type)
                }
                ).join(" · ")
            }
            // Linear scan by id over savedGroups; it decides whether a card's button shows the
            // saved or unsaved label.
            fun groupSaved(groupId: String): Boolean {
                return savedGroups.value.some(fun(group): Boolean {
                    return group.id == groupId
                }
                )
            }
            // Loads from storage and shows the list directly. It marks the list finished but
            // leaves loading and errorMessage as they are.
            fun loadSavedAndShow() {
                savedGroups.value = loadSaved()
                results.value = savedGroups.value
                finished.value = true
            }
            fun setFilter(nextId: String) {
                filterId.value = nextId
            }
            fun runSearch() {
                // An empty keyword sends nothing and leaves loading, finished and the error
                // message unchanged. A pull-down refresh is stopped here, as no callback will.
                if (keyword.value.length == 0) {
                    uni_stopPullDownRefresh()
                    return
                }
                // The captured number lets every callback check whether it still belongs to the
                // newest search. Example: search A gets 1, search B gets 2; when A's reply then
                // arrives, 1 ≠ 2 and it is ignored, so A cannot overwrite B's results or clear B's
                // loading flag.
                val sequence = ++searchSeq
                loading.value = true
                errorMessage.value = ""
                finished.value = false
                // Old groups are cleared before the request, so nothing stale is listed while the
                // loading panel shows.
                results.value = UTSArray()
                // Sends the keyword as a JSON POST body with a 35 second timeout. Success, fail
                // and complete all repeat the same sequence check before touching any state.
                uni_request<Any>(RequestOptions(url = "$apiBaseUrl/v1/search", data = _uO("keyword" to keyword.value), header = _uO("content-type" to "application/json"), method = "POST", timeout = 35000, success = fun(res: RequestSuccess<Any>) {
                    if (!numberEquals(sequence, searchSeq)) {
                        return
                    }
                    // A reply other than 200 only sets the error; results stay empty, and complete
                    // still runs afterwards to end loading.
                    if (!numberEquals(res.statusCode, 200)) {
                        errorMessage.value = "搜索服务暂不可用，请稍后重试"
                        return
                    }
                    // The response body is cast to a JSON object and handed to parseGroups, which
                    // produces the group list.
                    results.value = parseGroups(res.data as UTSJSONObject)
                }
                , fail = fun(failure: RequestFail) {
                    if (!numberEquals(sequence, searchSeq)) {
                        return
                    }
                    errorMessage.value = "网络连接失败，请检查网络后重试"
                }
                , complete = fun(result: Any?) {
                    if (!numberEquals(sequence, searchSeq)) {
                        return
                    }
                    loading.value = false
                    finished.value = true
                    uni_stopPullDownRefresh()
                }
                ))
            }
            // Accepts a trimmed term of 1 to 80 characters, the same limit as the input's
            // maxlength; any other length only shows a toast.
            fun submitSearch() {
                val term = keywordInput.value.trim()
                if (term.length == 0 || term.length > 80) {
                    uni_showToast(ShowToastOptions(title = "请输入 1～80 字关键词", icon = "none"))
                    return
                }
                // A new search always returns to search mode with the "all" filter, even if the
                // page was opened on the saved list.
                mode.value = "search"
                filterId.value = "all"
                keyword.value = term
                uni_setNavigationBarTitle(SetNavigationBarTitleOptions(title = "搜索结果"))
                // The term goes to the front of the history, any earlier copy of it is removed,
                // and the list is cut to 8. Example: [b, a, c] with term a becomes [a, b, c].
                saveHistory(_uA(term).concat(loadHistory().filter(fun(item): Boolean {
                    return item != term
                }
                )).slice(0, 8))
                runSearch()
            }
            // A group whose id is already saved is removed; otherwise it is added, provided the
            // total saved link count stays within the limit.
            fun toggleSave(group: ResourceGroup) {
                val groupId = group.id
                val index = savedGroups.value.findIndex(fun(item): Boolean {
                    return item.id == groupId
                }
                )
                if (index < 0) {
                    // Save the unfiltered group from the results when it is there
                    var sourceGroup = group
                    for (item in resolveUTSValueIterator(results.value)) {
                        if (item.id == groupId) {
                            sourceGroup = item
                            break
                        }
                    }
                    // The limit counts links across every saved group plus the new one. Example:
                    // 75 links already saved and a group of 6 gives 81, so a toast is shown and
                    // nothing is stored; a total of exactly 80 is allowed.
                    var totalSaved: Number = sourceGroup.links.length
                    for (item in resolveUTSValueIterator(savedGroups.value)) {
                        totalSaved = totalSaved + item.links.length
                    }
                    if (totalSaved > 80) {
                        uni_showToast(ShowToastOptions(title = "收藏最多保留 80 条链接", icon = "none"))
                        return
                    }
                    savedGroups.value.push(sourceGroup)
                }
                else {
                    savedGroups.value.splice(index, 1)
                }
                // Persists after both adding and removing. In saved mode the list is then
                // reloaded, so a removed group disappears from the page.
                saveSaved(savedGroups.value)
                if (mode.value == "saved") {
                    loadSavedAndShow()
                }
                // Uses the index found before the change: 0 or more means the group was already
                // saved and has just been removed.
                uni_showToast(ShowToastOptions(title = if (index >= 0) {
                    "已取消收藏"
                }
                else {
                    "已加入收藏"
                }
                    , icon = "none"))
            }
            // The detail page URL carries no parameters, so the group must be handed over through
            // selectGroup before navigating; with a filter active this is the filtered copy.
            fun openDetail(group: ResourceGroup) {
                selectGroup(group)
                uni_navigateTo(NavigateToOptions(url = "/pages/detail/detail"))
            }
            // With mode "saved" the page shows stored groups and never searches. Otherwise the
            // keyword option is URI-decoded, with "" used if decoding yields null, and a search
            // starts only when the result is non-empty.
            onLoad(fun(option: OnLoadOptions) {
                if (option["mode"] == "saved") {
                    mode.value = "saved"
                    uni_setNavigationBarTitle(SetNavigationBarTitleOptions(title = "我的收藏"))
                    loadSavedAndShow()
                    return
                }
                option["keyword"]?.let(fun(value) {
                    keyword.value = decodeURIComponent(value) ?: ""
                }
                )
                // Prefills the text field so the user sees and can edit the term that was
                // searched.
                keywordInput.value = keyword.value
                if (keyword.value.length > 0) {
                    runSearch()
                }
            }
            )
            // Runs each time the page is shown, for example when returning from the detail page.
            // Search mode refreshes only savedGroups so the save labels stay current without
            // re-running the search.
            onPageShow(fun() {
                if (mode.value == "saved") {
                    loadSavedAndShow()
                }
                else {
                    savedGroups.value = loadSaved()
                }
            }
            )
            // Bumping the counter makes every in-flight callback fail its sequence check, so none
            // of them writes state after the page is gone.
            onUnload(fun() {
                searchSeq++
            }
            )
            onPullDownRefresh(fun() {
                // Loading saved groups is synchronous, so the refresh is stopped here at once. In
                // search mode the complete callback stops it instead, or runSearch without a keyword.
                if (mode.value == "saved") {
                    loadSavedAndShow()
                    uni_stopPullDownRefresh()
                }
                else {
                    runSearch()
                }
            }
            )
            // Render closure. It reads refs through unref, so a change to any of them triggers a
            // redraw.
            return fun(): Any? {
                return _cE("scroll-view", _uM("scroll-y" to "true", "class" to "page"), _uA(
                    _cE("view", _uM("class" to "content"), _uA(
                        _cE("text", _uM("class" to "eyebrow"), "芝士搜 / " + _tD(if (unref(mode) == "saved") {
                            "我的收藏"
                        }
                        else {
                            "搜索结果"
                        }
                        ), 1),
                        _cE("text", _uM("class" to "heading"), _tD(if (unref(mode) == "saved") {
                            "我的收藏"
                        }
                        else {
                            "搜索结果"
                        }
                        ), 1),
                        _cE("view", _uM("class" to "search-panel row"), _uA(
                            _cE("input", _uM("modelValue" to unref(keywordInput), "onInput" to fun(`$event`: UniInputEvent){
                                // Only keywordInput changes while typing; keyword, and with it the
                                // current results, stay the same until a submit.
                                trySetRefValue(keywordInput, `$event`.detail.value)
                            }
                            , "class" to "search-input", "type" to "text", "confirm-type" to "search", "maxlength" to "80", "placeholder" to "输入资源名称或关键词", "placeholder-style" to "color:#9aafb3", "onConfirm" to fun(){
                                // Pressing the keyboard's search key submits the same way the
                                // button does.
                                submitSearch()
                            }
                            ), null, 40, _uA(
                                "modelValue"
                            )),
                            _cE("button", _uM("class" to "submit", "onClick" to fun(){
                                submitSearch()
                            }
                            ), "搜索")
                        )),
                        _cE("scroll-view", _uM("scroll-x" to "true", "class" to "filters"), _uA(
                            _cE("view", _uM("class" to "filter-row row"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(clouds), fun(option, key, index, cached): Any {
                                    // Each chip gets the extra "selected" class when its id equals
                                    // filterId; tapping a chip only changes filterId, and
                                    // visibleGroups recomputes from that.
                                    return _cE("text", _uM("key" to option.id, "class" to _nC(if (unref(filterId) == option.id) {
                                        "filter selected"
                                    }
                                    else {
                                        "filter"
                                    }
                                    ), "onClick" to fun(){
                                        setFilter(option.id)
                                    }
                                    ), _tD(option.name), 11, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            ))
                        )),
                        if (isTrue(unref(finished) && unref(errorMessage).length == 0)) {
                            // The summary row appears only after a finished load with no error,
                            // and shows the counts of the filtered view.
                            _cE("view", _uM("key" to 0, "class" to "meta row"), _uA(
                                _cE("text", _uM("class" to "section-title"), _tD(if (unref(filterId) == "all") {
                                    "全部结果"
                                }
                                else {
                                    "筛选结果"
                                }
                                ), 1),
                                _cE("text", _uM("class" to "muted"), _tD(unref(visibleGroups).length) + " 组 · " + _tD(totalLinks()) + " 条分享", 1)
                            ))
                        }
                        else {
                            // Comment placeholder rendered in place of the hidden branch.
                            _cC("v-if", true)
                        }
                        ,
                        if (isTrue(unref(loading))) {
                            // The state panels are checked in order: loading first, then error,
                            // then an empty finished result, so at most one of them shows.
                            _cE("view", _uM("key" to 1, "class" to "state panel"), _uA(
                                _cE("text", _uM("class" to "state-title"), "正在搜索资源"),
                                _cE("text", _uM("class" to "muted"), "第三方搜索可能需要一些时间，请稍候")
                            ))
                        }
                        else if (unref(errorMessage).length > 0) {
                            _cE("view", _uM("key" to 2, "class" to "state panel"), _uA(
                                _cE("text", _uM("class" to "state-title"), "暂时无法完成搜索"),
                                _cE("text", _uM("class" to "muted"), _tD(unref(errorMessage)), 1),
                                _cE("button", _uM("class" to "retry", "onClick" to fun(){
                                    // Retry searches the current keyword again, not whatever text
                                    // is now in the input field.
                                    runSearch()
                                }
                                ), "重新搜索")
                            ))
                        }
                        else if (isTrue(unref(finished) && numberEquals(unref(visibleGroups).length, 0))) {
                            // The same empty panel covers both modes, with different wording for
                            // an empty saved list and for a search with no matches.
                            _cE("view", _uM("key" to 3, "class" to "state panel"), _uA(
                                _cE("text", _uM("class" to "state-title"), _tD(if (unref(mode) == "saved") {
                                    "还没有收藏的资源"
                                }
                                else {
                                    "暂无匹配结果"
                                }
                                ), 1),
                                _cE("text", _uM("class" to "muted"), _tD(if (unref(mode) == "saved") {
                                    "搜索时点击收藏，即可保存在当前设备"
                                }
                                else {
                                    "换个关键词或选择“全部”网盘试试"
                                }
                                ), 1)
                            ))
                        }
                        else {
                            _cC("v-if", true)
                        }
                        ,
                        _cE(Fragment, null, RenderHelpers.renderList(unref(visibleGroups), fun(group, key, index, cached): Any {
                            // Tapping a card opens its detail page; the save button uses the
                            // "stop" modifier, so tapping it does not also open the detail page.
                            return _cE("view", _uM("key" to group.id, "class" to "card panel", "onClick" to fun(){
                                openDetail(group)
                            }
                            ), _uA(
                                _cE("view", _uM("class" to "card-top row"), _uA(
                                    _cE("text", _uM("class" to "type-tag"), _tD(typeLabel(group)), 1),
                                    _cE("text", _uM("class" to "muted"), _tD(formatDate(group.latestDate)), 1)
                                )),
                                _cE("text", _uM("class" to "card-title"), _tD(group.title), 1),
                                _cE("view", _uM("class" to "card-bottom row"), _uA(
                                    _cE("text", _uM("class" to "card-source muted"), _tD(group.links.length) + " 条分享 · 查看不同网盘", 1),
                                    _cE("button", _uM("class" to "save", "onClick" to withModifiers(fun(){
                                        toggleSave(group)
                                    }
                                    , _uA(
                                        "stop"
                                    ))), _tD(if (groupSaved(group.id)) {
                                        "已收藏"
                                    }
                                    else {
                                        "收藏"
                                    }
                                    ), 9, _uA(
                                        "onClick"
                                    )),
                                    _cE("text", _uM("class" to "more"), "详情 →")
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        }
                        ), 128),
                        if (unref(visibleGroups).length > 0) {
                            // The notice about third-party results is shown only when at least one
                            // group is visible.
                            _cE("text", _uM("key" to 4, "class" to "notice"), "结果由第三方提供；找到链接不代表内容已获授权或链接仍然有效。")
                        }
                        else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits or injections; all of its input comes from the page
         * options in onLoad.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once, on first use, by normalizing styles0; the keys match the class names used in
         * the render function.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter builds a new map on every access; it is read through the lazy styles above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#071219")), "content" to _pS(_uM("paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 42, "paddingLeft" to 16)), "eyebrow" to _pS(_uM("fontSize" to 12, "color" to "#a8f3dc")), "heading" to _pS(_uM("marginTop" to 8, "fontSize" to 27, "fontWeight" to "bold", "color" to "#edf9f7")), "row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "search-panel" to _pS(_uM("marginTop" to 20, "paddingTop" to 7, "paddingRight" to 7, "paddingBottom" to 7, "paddingLeft" to 7, "backgroundColor" to "#0e2028", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#70bea8", "borderRightColor" to "#70bea8", "borderBottomColor" to "#70bea8", "borderLeftColor" to "#70bea8", "borderTopLeftRadius" to 13, "borderTopRightRadius" to 13, "borderBottomRightRadius" to 13, "borderBottomLeftRadius" to 13)), "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 44, "paddingLeft" to 12, "fontSize" to 14, "color" to "#edf9f7", "backgroundColor" to "#0e2028")), "submit" to _pS(_uM("height" to 44, "lineHeight" to "44px", "paddingTop" to 0, "paddingRight" to 14, "paddingBottom" to 0, "paddingLeft" to 14, "backgroundColor" to "#a8f3dc", "color" to "#092b28", "fontSize" to 14, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "filters" to _pS(_uM("marginTop" to 16, "height" to 54)), "filter-row" to _pS(_uM("justifyContent" to "flex-start")), "filter" to _pS(_uM("flexShrink" to 0, "height" to 44, "lineHeight" to "44px", "marginRight" to 6, "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 0, "paddingLeft" to 15, "backgroundColor" to "#0e2028", "color" to "#d5e9e6", "borderTopColor" to "#45666b", "borderRightColor" to "#45666b", "borderBottomColor" to "#45666b", "borderLeftColor" to "#45666b", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "fontSize" to 13)), "selected" to _pS(_uM("backgroundColor" to "#a8f3dc", "color" to "#092b28")), "meta" to _pS(_uM("marginTop" to 12, "marginBottom" to 14)), "section-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "bold", "color" to "#edf9f7")), "muted" to _pS(_uM("fontSize" to 12, "color" to "#9aafb3")), "panel" to _pS(_uM("backgroundColor" to "#0e2028", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#29434a", "borderRightColor" to "#29434a", "borderBottomColor" to "#29434a", "borderLeftColor" to "#29434a", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "state" to _pS(_uM("paddingTop" to 55, "paddingRight" to 16, "paddingBottom" to 55, "paddingLeft" to 16, "alignItems" to "center")), "state-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "bold", "marginBottom" to 9, "color" to "#edf9f7")), "retry" to _pS(_uM("marginTop" to 18, "height" to 44, "lineHeight" to "44px", "paddingTop" to 0, "paddingRight" to 22, "paddingBottom" to 0, "paddingLeft" to 22, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "color" to "#a8f3dc", "backgroundColor" to "#143139", "fontSize" to 13)), "card" to _pS(_uM("marginBottom" to 12, "paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 20, "paddingLeft" to 16)), "type-tag" to _pS(_uM("flexShrink" to 1, "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#10242d", "color" to "#a8f3dc", "fontSize" to 12)), "card-title" to _pS(_uM("marginTop" to 16, "marginBottom" to 16, "color" to "#edf9f7", "fontSize" to 17, "fontWeight" to "bold")), "card-bottom" to _pS(_uM("paddingTop" to 13, "borderTopWidth" to 1, "borderTopColor" to "#29434a")), "card-source" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "save" to _pS(_uM("height" to 40, "lineHeight" to "40px", "paddingTop" to 0, "paddingRight" to 9, "paddingBottom" to 0, "paddingLeft" to 9, "borderTopColor" to "#45666b", "borderRightColor" to "#45666b", "borderBottomColor" to "#45666b", "borderLeftColor" to "#45666b", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "backgroundColor" to "#0e2028", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "color" to "#a8f3dc", "fontSize" to 12)), "more" to _pS(_uM("color" to "#a8f3dc", "fontSize" to 12, "marginLeft" to 9)), "notice" to _pS(_uM("paddingTop" to 16, "paddingRight" to 6, "paddingBottom" to 16, "paddingLeft" to 6, "color" to "#9aafb3", "fontSize" to 12, "lineHeight" to "19px", "textAlign" to "center")))
            }
    }
}
