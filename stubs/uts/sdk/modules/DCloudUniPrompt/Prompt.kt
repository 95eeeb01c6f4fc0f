// Stand-in for the uni-app x prompt module's options, which no registry serves; the console prints the title.
package uts.sdk.modules.DCloudUniPrompt

class ShowToastOptions(val title: String, icon: String? = null)
