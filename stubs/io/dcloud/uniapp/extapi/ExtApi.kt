// Stand-in for the uni-app x runtime's io.dcloud.uniapp.extapi functions, which no registry serves. They act on the
// console device (UniNativeApp); storage is a JSON file that outlives a restart, at the system property uni.storage.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uts.JSON
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import java.io.File

private val device get() = UniNativeApp.current!!
private val storageFile get() = File(System.getProperty("uni.storage", "target/uni-storage.json"))
private fun storage(): JsonObject =
    if (storageFile.exists()) JsonParser.parseString(storageFile.readText()).asJsonObject else JsonObject()

fun getStorageSync(key: String): Any? = JSON.toValue(storage().get(key))
fun setStorageSync(key: String, data: Any?) {
    val all = storage()
    all.add(key, JSON.gson.toJsonTree(data))
    storageFile.absoluteFile.parentFile.mkdirs()
    storageFile.writeText(all.toString())
}

fun navigateTo(options: NavigateToOptions) = device.open(options.url)
fun navigateBack(options: Any?) = device.back()
fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) { device.pages.last().title = options.title }
fun stopPullDownRefresh() { device.pages.last().refreshing = false }
fun showToast(options: ShowToastOptions) = device.say("toast: " + options.title)
fun setClipboardData(options: SetClipboardDataOptions) {
    device.clipboard = options.data
    device.say("clipboard: " + options.data)
    options.success?.invoke(null)
}
