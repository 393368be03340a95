// Stand-in for RxHttp's FormParam: parameters sent as a form, multipart once parts are added.
package rxhttp.wrapper.param

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FormParam(url: String, method: Method) : Param(url, method) {

    var parts: MutableList<MultipartBody.Part> = ArrayList()

    /** Used only when there are parts; null means multipart/form-data. */
    var multipartType: MediaType? = null

    override fun requestBody(): RequestBody? {
        if (parts.isEmpty()) return super.requestBody()
        val body = MultipartBody.Builder().setType(multipartType ?: MultipartBody.FORM)
        params.forEach { (key, value) -> body.addFormDataPart(key, value) }
        parts.forEach { body.addPart(it) }
        return body.build()
    }
}
