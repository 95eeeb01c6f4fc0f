/*
 * Checks the rules beneath the jobs: parsing a search reply, ignoring stale replies, validating
 * terms, capping history and saved links, loading bad stored values and falling back on display
 * values. Each test gets a fresh app with empty storage.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The rules that the jobs rest on. */
class RulesTest {
    private val phone = Phone.fresh()

    /**
     * Builds one link's JSON; its date is 2026-10-0 followed by the id, so it is a real day only
     * for one-digit ids.
     */
    private fun link(id: String, url: String, type: String = "quark") = """{"id": "$id", "type": "$type", "title": "t$id", "url": "$url", "date": "2026-10-0$id"}"""

    @Test fun `parseGroups keeps https links and named types, drops empty groups, and reads items only without groups`() {
        val grouped = parseGroups(JSON.parseValue("""{"groups": [
            {"id": "a", "title": "A", "latestDate": "2026-10-02", "types": ["quark", ""], "links": [${link("1", "https://q/1")}, ${link("2", "http://q/2")}]},
            {"id": "b", "title": "B", "types": ["baidu"], "links": [${link("3", "http://q/3")}]}],
            "items": [${link("4", "https://q/4")}]}""") as UTSJSONObject)
        // Group a keeps only its https link and loses the empty type; group b, whose only link is
        // http, is dropped, and the items are ignored.
        assertEquals(listOf("a"), grouped.map { it.id })
        assertEquals(listOf("quark"), grouped[0].types)
        assertEquals(1, grouped[0].links.size)
        assertEquals(1, grouped[0].count.toInt())
        // With no groups key, each kept item becomes its own group and takes its id, type and
        // date; http item 6 is dropped.
        val items = parseGroups(JSON.parseValue("""{"items": [${link("5", "https://q/5", "uc")}, ${link("6", "http://q/6")}]}""") as UTSJSONObject)
        assertEquals(listOf("5"), items.map { it.id })
        assertEquals(listOf("uc"), items[0].types)
        assertEquals("2026-10-05", items[0].latestDate)
        // An empty groups array still wins over items.
        assertEquals(0, parseGroups(JSON.parseValue("""{"groups": [], "items": [${link("7", "https://q/7")}]}""") as UTSJSONObject).size)
    }

    @Test fun `a reply to an older search or to a closed page changes nothing`() {
        phone.command("tap Linux")
        phone.command("type 兰香")
        phone.command("confirm", wait = false)
        // The 兰香 request is still in flight as 潜伏 is searched; the final confirm runs both
        // replies, and the older reply must not show.
        phone.command("type 潜伏", wait = false)
        assertFalse("兰香如故" in phone.command("confirm"))
        assertTrue("[潜伏6]" in phone.screen())
        phone.command("type 兰香")
        phone.command("confirm", wait = false)
        val closed = phone.pages.last()
        // Back waits for the closed page's reply, which must leave that page loading.
        phone.command("back")
        assertTrue("正在搜索资源" in phone.screen(closed))
        assertFalse("兰香如故" in phone.screen(closed))
    }

    @Test fun `both search boxes refuse empty, blank and over-80 terms`() {
        for (term in listOf("", "   ", "x".repeat(81))) {
            phone.command("type $term")
            assertTrue("toast: 请输入 1～80 字关键词" in phone.command("tap 搜索"))
        }
        phone.command("type " + "x".repeat(80))
        phone.command("confirm")
        // The argument here is a single space, which is refused without leaving the results page.
        phone.command("type  ")
        assertTrue("toast: 请输入 1～80 字关键词" in phone.command("confirm"))
        assertTrue("== 搜索结果 ==" in phone.screen())
    }

    @Test fun `a search moves its term to the front once, keeps 8, and reaches the results encoded`() {
        saveHistory(utsArrayOf("t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8"))
        // This restart makes the home page load the eight stored terms.
        val phone = Phone.start()
        phone.command("tap t5")
        phone.command("back")
        phone.command("type a&b #c")
        phone.command("tap 搜索")
        assertTrue("[input: a&b #c]" in phone.screen())
        phone.command("back")
        // t5 moved to the front once, then a&b #c went ahead of it and t8 fell off the end to keep
        // eight.
        assertEquals(listOf("[a&b #c]", "[t5]", "[t1]", "[t2]", "[t3]", "[t4]", "[t6]", "[t7]"), history(phone.screen()))
    }

    @Test fun `saving stops at 80 links in all`() {
        saveSaved(utsArrayOf(Phone.group("seed", 78)))
        phone.command("tap Linux")
        assertTrue("toast: 已加入收藏" in phone.command("tap 收藏"))
        assertTrue("toast: 收藏最多保留 80 条链接" in phone.command("tap 收藏"))
        // The 78 seeded links plus r01's 2 make 80 and pass; the next group would exceed 80.
        assertEquals(listOf("seed", "r01"), loadSaved().map { it.id })
    }

    @Test fun `stored values that are not JSON strings load as empty lists, and history loads at most 8`() {
        // A number, a boolean, non-JSON text and a JSON object all load as empty lists.
        for (bad in listOf(42, true, "not json", "{\"a\": 1}")) {
            setStorageSync("recentSearches", bad)
            setStorageSync("savedGroups", bad)
            assertEquals(0, loadHistory().size)
            assertEquals(0, loadSaved().size)
        }
        setStorageSync("recentSearches", JSON.stringify((1..10).map { "t$it" }))
        assertEquals(8, loadHistory().size)
    }

    @Test fun `unknown clouds and short dates get their fallbacks`() {
        assertEquals("网盘", cloudName("lanzou"))
        assertEquals("夸克", cloudName("quark"))
        assertEquals("2026-10-15", formatDate("2026-10-15 22:00:00"))
        assertEquals("时间未知", formatDate("2026-10"))
    }
}
