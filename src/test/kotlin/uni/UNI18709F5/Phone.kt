package uni.UNI18709F5

import com.sun.net.httpserver.HttpServer
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import searchapi.startSearchServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Starts the app on the console device as its start does, against the search API stand-in on this machine. */
object Phone {
    val port = ServerSocket(0).use { it.localPort }
    private val storage = File("target/test-storage.json")
    private var server: HttpServer? = null

    init {
        System.setProperty("apiBaseUrl", "http://localhost:$port")
        System.setProperty("uni.storage", storage.path)
    }

    fun start(): UniNativeApp = UniNativeApp().also { main(it) }
    /** A first start: nothing stored, the search API up. */
    fun fresh(): UniNativeApp { storage.delete(); serve(); return start() }
    fun serve() { if (server == null) server = startSearchServer(port) }
    fun stop() { server?.stop(0); server = null }
    /** A server on the API's port that answers every request with [status]. */
    fun failWith(status: Int): HttpServer = HttpServer.create(InetSocketAddress(port), 0).apply {
        createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
        start()
    }

    fun group(id: String, links: Int) = ResourceGroup(id, id, "2026-10-01", utsArrayOf("quark"), links, UTSArray<ShareLink>().also { list ->
        repeat(links) { list.add(ShareLink("$id-$it", "quark", id, "https://quark.example/s/$id$it", "", "2026-10-01", "")) }
    })
}

/** The recent-search chips of the home page's screen, in order. */
fun history(screen: String) = screen.substringAfter("最近搜索").substringBefore("搜索小贴士").lines().map { it.trim() }
    .filter { it.startsWith("[") && it != "[清除]" }
