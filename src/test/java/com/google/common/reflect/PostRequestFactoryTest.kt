/*
 * Asserts that createPostRequest builds a POST FormParam and formats the URL with the extra
 * arguments when some are passed.
 */
package com.google.common.reflect

import org.junit.Assert.assertEquals
import org.junit.Test
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

/** The POST form factory that the app's HttpRequest.postForm runs through. */
class PostRequestFactoryTest {
    @Test
    fun urlIsFormattedOnlyWhenArgumentsAreGiven() {
        val formatted = s_2.createPostRequest(false, "/shortPlay/%s/%d", "details", 7)
        assertEquals("/shortPlay/details/7", formatted.param.url)
        assertEquals(Method.POST, formatted.param.method)
        assertEquals(FormParam::class.java, formatted.param.javaClass)
        // With no arguments the lone % is left as it is.
        assertEquals("/rate/100%", s_2.createPostRequest(true, "/rate/100%").param.url)
    }
}
