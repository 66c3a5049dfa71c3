/*
 * Holds the fixed table of twelve star signs. getList builds a new list on each call, and
 * StarSelectActivity saves a sign by its position in this order.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import com.kc.weather.cloudenjoyment.R

/**
 * Ratings follow StarBean's order: sunLevel, moneyLevel, loveLevel, workLevel. The values here are
 * whole numbers from 2 to 5, and the icons run star_sign_1 to star_sign_12 in list order.
 */
object StarTools {
    /** The twelve signs in calendar order, from 白羊座. */
    fun getList(): List<StarBean> = listOf(
        StarBean(R.mipmap.star_sign_1, "白羊座", "3.21-4.19", 4f, 3f, 4f, 5f, "行动力强，适合开启新的计划。"),
        StarBean(R.mipmap.star_sign_2, "金牛座", "4.20-5.20", 3f, 5f, 3f, 4f, "稳扎稳打，财务上有不错的收获。"),
        StarBean(R.mipmap.star_sign_3, "双子座", "5.21-6.21", 4f, 3f, 5f, 3f, "沟通顺畅，人际关系有新进展。"),
        StarBean(R.mipmap.star_sign_4, "巨蟹座", "6.22-7.22", 3f, 4f, 4f, 3f, "多陪伴家人，心情会更加安定。"),
        StarBean(R.mipmap.star_sign_5, "狮子座", "7.23-8.22", 5f, 4f, 3f, 4f, "表现欲旺盛，容易得到他人认可。"),
        StarBean(R.mipmap.star_sign_6, "处女座", "8.23-9.22", 3f, 3f, 3f, 5f, "细节决定成败，工作效率很高。"),
        StarBean(R.mipmap.star_sign_7, "天秤座", "9.23-10.23", 4f, 3f, 5f, 3f, "保持平衡，感情上甜蜜和谐。"),
        StarBean(R.mipmap.star_sign_8, "天蝎座", "10.24-11.22", 3f, 4f, 4f, 4f, "直觉敏锐，适合深入思考问题。"),
        StarBean(R.mipmap.star_sign_9, "射手座", "11.23-12.21", 5f, 3f, 4f, 3f, "适合出行，视野会变得开阔。"),
        StarBean(R.mipmap.star_sign_10, "摩羯座", "12.22-1.19", 3f, 4f, 2f, 5f, "踏实努力，事业上稳步前进。"),
        StarBean(R.mipmap.star_sign_11, "水瓶座", "1.20-2.18", 4f, 3f, 3f, 4f, "灵感不断，创意能得到发挥。"),
        StarBean(R.mipmap.star_sign_12, "双鱼座", "2.19-3.20", 3f, 3f, 5f, 3f, "感受细腻，适合艺术与休息。")
    )
}
