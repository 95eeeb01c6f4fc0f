// Stand-in for the uni-app x runtime's io.dcloud.uniapp.framework.extapi options, which no registry serves.
package io.dcloud.uniapp.framework.extapi

class NavigateToOptions(val url: String)
class SetNavigationBarTitleOptions(val title: String)
