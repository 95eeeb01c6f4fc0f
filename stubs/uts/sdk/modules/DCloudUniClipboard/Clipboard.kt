// Stand-in for the uni-app x clipboard module's options, which no registry serves.
package uts.sdk.modules.DCloudUniClipboard

class SetClipboardDataOptions(val data: String, val success: ((Any?) -> Unit)? = null)
