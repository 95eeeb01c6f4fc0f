/*
 * Plain mutable data holders: a ResourceGroup holds its ShareLinks plus a types list, a count and
 * a latest date; CloudOption pairs an id with a name.
 */
package uni.UNI18709F5

import io.dcloud.uts.UTSArray

open class ShareLink(var id: String, var type: String, var title: String, var url: String, var password: String, var date: String, var source: String)
open class ResourceGroup(var id: String, var title: String, var latestDate: String, var types: UTSArray<String>, var count: Number, var links: UTSArray<ShareLink>)
open class CloudOption(var id: String, var name: String)
