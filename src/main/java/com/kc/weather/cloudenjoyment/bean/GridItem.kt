package com.kc.weather.cloudenjoyment.bean

/** One cell of the 宜忌 grid: a category title (with its icon) or a term. */
class GridItem {
    var text: String? = null
    var drawableId: Int = 0
    var isTitle: Boolean = false
}
