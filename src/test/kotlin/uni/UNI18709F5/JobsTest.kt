/*
 * End-to-end checks of the user's jobs: JUnit makes a new instance for each test, so the phone
 * field deletes storage, brings up the search server and launches the app before each one. Tests
 * type device commands and assert on the rendered screen or on what a command printed. A second
 * Phone.start() acts as a restart that shares the same storage file.
 */
package uni.UNI18709F5

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.utsArrayOf
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** One test a job of HOST.md, driven through main(app) and the console device's typed commands. */
class JobsTest {
    private val phone = Phone.fresh()

    private fun assertShows(screen: String, vararg parts: String) = parts.forEach { assertTrue(it in screen, "missing $it in\n$screen") }

    @Test fun `1 start opens the home page`() {
        assertShows(phone.screen(), "== 芝士搜 ==", "[image /static/logo-symbol.png]\n", "你的轻量资源发现站", "[我的收藏 ]",
            "[input: 输入资源名称或关键词]", "[搜索]", "[开源教程]", "[人为何要写情书]", "[兰香如故]", "2026-10-16 快照",
            "还没有搜索记录", "关键词越准，寻找越快")
    }

    @Test fun `2 a search from the home box is recorded and opens the results`() {
        phone.command("type Linux")
        phone.command("tap 搜索")
        assertShows(phone.screen(), "== 搜索结果 ==", "[input: Linux]", "Linux 命令行大全")
        phone.command("back")
        phone.command("type 潜伏")
        phone.command("confirm")
        assertShows(phone.screen(), "[input: 潜伏]", "[潜伏6]")
        phone.command("back")
        // History lists newest first, so 潜伏, searched last through confirm, leads Linux.
        assertEquals(listOf("[潜伏]", "[Linux]"), history(phone.screen()))
    }

    @Test fun `3 a suggestion, a trending title or a history chip searches`() {
        phone.command("tap 纪录片")
        assertShows(phone.screen(), "[input: 纪录片]", "[自然纪录片合集 4K]")
        phone.command("back")
        phone.command("tap 余红旧事")
        assertShows(phone.screen(), "[余红旧事 全集]")
        phone.command("back")
        // 纪录片 now appears twice on the home page, as the suggestion and as a history chip, and #2
        // taps the second match in screen order.
        phone.command("tap 纪录片 #2")
        assertShows(phone.screen(), "[自然纪录片合集 4K]")
        phone.command("back")
        // Searching 纪录片 again moved its chip to the front instead of adding a copy.
        assertEquals(listOf("[纪录片]", "[余红旧事]"), history(phone.screen()))
    }

    @Test fun `4 clearing the recent searches lasts after a restart`() {
        phone.command("tap Linux")
        phone.command("back")
        phone.command("tap 清除")
        assertShows(phone.screen(), "还没有搜索记录")
        // A restart reads the same storage, so the empty history must have been stored.
        assertShows(Phone.start().screen(), "还没有搜索记录")
    }

    @Test fun `5 results show loading, then groups without plain http links, or the empty state`() {
        phone.command("type Linux")
        // The output includes the screen printed before the reply arrives, which still shows the
        // loading text.
        assertShows(phone.command("tap 搜索"), "正在搜索资源")
        assertShows(phone.screen(), "全部结果", "2 组 · 4 条分享", "[夸克 · 百度]", "[2026-10-14]", "[Linux 命令行大全]",
            "[2 条分享 · 查看不同网盘]", "[鸟哥的 Linux 私房菜 基础篇]")
        phone.command("back")
        phone.command("tap 功夫女足")
        assertShows(phone.screen(), "1 组 · 1 条分享")
        assertFalse("幕后花絮" in phone.screen())
        phone.command("type 没有这个资源")
        phone.command("confirm")
        assertShows(phone.screen(), "暂无匹配结果")
    }

    @Test fun `6 the results box searches again from an unfiltered start`() {
        phone.command("tap Linux")
        phone.command("tap 百度")
        phone.command("type 兰香")
        phone.command("tap 搜索")
        // 全部结果 shows that the new search dropped the 百度 filter set earlier.
        assertShows(phone.screen(), "全部结果", "1 组 · 3 条分享", "[兰香如故]")
        phone.command("back")
        assertEquals(listOf("[兰香]", "[Linux]"), history(phone.screen()))
    }

    @Test fun `7 a cloud filter shows only its links`() {
        phone.command("tap Linux")
        phone.command("tap 百度")
        assertShows(phone.screen(), "筛选结果", "1 组 · 1 条分享", "[百度]\n", "[2026-10-10]")
        assertFalse("鸟哥" in phone.screen())
        phone.command("tap 全部")
        assertShows(phone.screen(), "全部结果", "2 组 · 4 条分享")
    }

    @Test fun `8 network and service errors show their message and retry works`() {
        Phone.stop()
        try {
            phone.command("tap Linux")
            // With the server stopped, the request cannot connect.
            assertShows(phone.screen(), "暂时无法完成搜索", "网络连接失败，请检查网络后重试")
            // This server answers 503 on the same port; stopping it right after the retry lets
            // serve() in finally bind the port again.
            val failing = Phone.failWith(503)
            phone.command("tap 重新搜索")
            failing.stop(0)
            assertShows(phone.screen(), "搜索服务暂不可用，请稍后重试")
        } finally {
            Phone.serve()
        }
        phone.command("tap 重新搜索")
        assertShows(phone.screen(), "2 组 · 4 条分享")
    }

    @Test fun `9 pull-down refresh reruns the search or reloads the saved list, then ends`() {
        phone.command("tap Linux")
        // Only pull's own output carries the marker; by the end the refresh has been stopped.
        assertShows(phone.command("pull"), "(refreshing)\n")
        assertShows(phone.screen(), "2 组 · 4 条分享")
        assertFalse("(refreshing)" in phone.screen())
        phone.command("back")
        phone.command("tap 我的收藏")
        // The group is written to storage while the saved page is open, so the pull must reload
        // from storage to show it.
        saveSaved(utsArrayOf(Phone.group("另存的资源", 2)))
        phone.command("pull")
        assertShows(phone.screen(), "1 组 · 2 条分享", "[另存的资源]")
        assertFalse("(refreshing)" in phone.screen())
    }

    @Test fun `10 saving and unsaving a group lasts after a restart`() {
        phone.command("tap Linux")
        phone.command("tap 百度")
        assertShows(phone.command("tap 收藏"), "toast: 已加入收藏", "== 搜索结果 ==", "[已收藏]")
        // The 百度 filter showed one link, yet the stored group keeps both, so saving takes the
        // whole group.
        assertEquals(2, loadSaved()[0].links.size)
        assertShows(Phone.start().screen(), "[我的收藏 1]")
        phone.command("tap 已收藏")
        assertShows(phone.screen(), "[收藏]")
        assertEquals(0, loadSaved().size)
    }

    @Test fun `11 the saved list drops an unsaved group at once`() {
        phone.command("tap Linux")
        phone.command("tap 收藏")
        // The first tap turned that button into 已收藏, so this exact match for 收藏 is the next
        // group's button.
        phone.command("tap 收藏")
        phone.command("back")
        phone.command("tap 我的收藏")
        assertShows(phone.screen(), "== 我的收藏 ==", "2 组 · 4 条分享", "[Linux 命令行大全]", "[鸟哥的 Linux 私房菜 基础篇]")
        assertShows(phone.command("tap 已收藏"), "toast: 已取消收藏")
        // The unsaved group leaves the list at once: 2 groups and 4 links become 1 and 2.
        assertShows(phone.screen(), "1 组 · 2 条分享")
        phone.command("tap 已收藏")
        assertShows(phone.screen(), "还没有收藏的资源")
    }

    @Test fun `12 the detail page shows the links and copies a link and a password`() {
        phone.command("tap 潜伏6")
        phone.command("tap 潜伏6")
        assertShows(phone.screen(), "== 资源详情 ==", "3 条分享 · 第三方信息", "潜伏6", "夸克 · 百度 · 115", "夸克网盘", "2026-10-15",
            "影视频道", "第三方分享", "提取码", "qf62", "https://baidu.example/s/qf02")
        // Split yields one piece more than there are buttons, so two of the three links have a
        // copy-password button.
        assertEquals(2, phone.screen().split("[复制提取码]").size - 1)
        assertShows(phone.command("tap 复制分享链接"), "clipboard: https://quark.example/s/qf01", "toast: 链接已复制")
        assertShows(phone.command("tap 复制提取码"), "clipboard: qf62", "toast: 提取码已复制")
        // With the shared selection cleared, a detail page opened directly has nothing to show.
        selectedGroup = null
        navigateTo(NavigateToOptions("/pages/detail/detail"))
        assertShows(phone.screen(), "资源信息已失效")
        // The tap goes back and uncovers the earlier detail page, which still holds 潜伏6.
        phone.command("tap 返回搜索")
        assertShows(phone.screen(), "== 资源详情 ==", "潜伏6")
    }
}
