/*
 * The feedback body posted to api/feedback: the message and contact details.
 */
package com.kc.weather.cloudenjoyment.bean

data class FeedbackBean(val content: String?, val contact: String?)
