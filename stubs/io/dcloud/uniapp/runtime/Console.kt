// Stand-in for the uni-app x Android runtime's start, which no registry serves: creates the console device, calls the
// app's main(app) as the runtime does, prints the home page and then takes one typed command a line until quit.
package io.dcloud.uniapp.runtime

import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream
import kotlin.system.exitProcess
import uni.UNI18709F5.main as appMain

fun main() {
    System.setOut(PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8"))
    val app = UniNativeApp(echo = true)
    appMain(app)
    app.say(app.screen())
    val input = System.`in`.bufferedReader(Charsets.UTF_8)
    while (true) {
        val line = input.readLine() ?: break
        if (line.trim() == "quit") break
        if (line.isNotBlank()) app.command(line)
    }
    exitProcess(0)
}
