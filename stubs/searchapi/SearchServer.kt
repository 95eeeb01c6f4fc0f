// Stand-in for the third-party search API that the results page calls, which can't be had here: a small HTTP server
// answering POST /v1/search {"keyword": ...} with the resources of stubs/search-data.json whose title contains the
// keyword, ignoring case, each as a group of its links, newest first. Start: see README.md.
package searchapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

fun startSearchServer(port: Int, dataFile: File = File("stubs/search-data.json")): HttpServer {
    val resources = JsonParser.parseString(dataFile.readText()).asJsonArray.map { it.asJsonObject }
    val server = HttpServer.create(InetSocketAddress(port), 0)
    server.createContext("/v1/search") { exchange ->
        val request = runCatching { JsonParser.parseString(exchange.requestBody.readAllBytes().toString(Charsets.UTF_8)).asJsonObject }.getOrNull()
        val keyword = request?.get("keyword")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val reply = JsonObject()
        val status = when {
            exchange.requestMethod != "POST" -> 405.also { reply.addProperty("error", "POST only") }
            keyword.isEmpty() -> 400.also { reply.addProperty("error", "keyword is required") }
            else -> 200.also {
                reply.add("groups", JsonArray().also { groups ->
                    resources.filter { it["title"].asString.contains(keyword, ignoreCase = true) }.forEach { groups.add(group(it)) }
                })
            }
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

private fun group(resource: JsonObject): JsonObject {
    val links = resource["links"].asJsonArray.map { it.asJsonObject }.sortedByDescending { it["date"]?.asString.orEmpty() }
    return JsonObject().apply {
        add("id", resource["id"])
        add("title", resource["title"])
        addProperty("latestDate", links.firstOrNull()?.get("date")?.asString.orEmpty())
        add("types", JsonArray().also { types -> links.map { it["type"].asString }.distinct().forEach { types.add(it) } })
        add("links", JsonArray().also { array -> links.forEach { array.add(it) } })
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8787
    startSearchServer(port)
    println("search API listening on http://localhost:$port/v1/search")
}
