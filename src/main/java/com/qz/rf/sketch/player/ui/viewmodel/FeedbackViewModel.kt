/*
 * Uploads one image file as a multipart form to "/upload/addImage" and hands back a LiveData that
 * receives the uploaded file's url. The request is built and awaited inside the onRequest block of
 * rxHttpRequestCallBack, and the result is written into `callback` only when that is non-null. The
 * response type is inspected by reflection to pick a parser, and the parsed UploadBean is cast
 * back before its url is published.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import request.HttpRequest
import com.qz.rf.sketch.base.data.response.UploadBean
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequestCallBack
import entity.FileRequestBody
import com.qz.rf.sketch.base.data.response.ApiResponse
import http.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import parser.WrappedResponseParser
import rxhttp.wrapper.param.FormParam
import request.add
import rxhttp.wrapper.coroutines.CallAwaitImpl
import java.io.File
import java.lang.reflect.ParameterizedType
import java.net.URLConnection
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedbackViewModel : BaseViewModel() {

    /**
     * The returned LiveData is whatever rxHttpRequestCallBack gives back; it gets a value only
     * after the upload response has been parsed.
     */
    fun uploadImage(file: File): MutableLiveData<String> {
        return rxHttpRequestCallBack {
            onRequest = {
                val liveData = callback
                if (liveData != null) {
                    val request = HttpRequest.postForm(false, "/upload/addImage")
                    val name: String? = file.name
                    // content type is guessed from the file extension
                    val contentType = name?.let {
                        // Only the extension is passed, e.g. "photo.jpg" gives lastIndexOf 5 and
                        // substring "jpg"; a name without a dot gives -1, so the whole name is
                        // used.
                        URLConnection.guessContentTypeFromName(it.substring(it.lastIndexOf(".") + 1))
                    }
                    // If no content type was guessed, or it cannot be parsed, mediaType stays
                    // null.
                    val mediaType = contentType?.toMediaTypeOrNull()
                    // The part is sent under the form field "file" with the file's own name.
                    val part = MultipartBody.Part.createFormData("file", name, FileRequestBody(file, 0L, mediaType))
                    // The cast throws ClassCastException if postForm does not produce a FormParam.
                    val param = request.param as FormParam
                    // The parts list is created on first use, and FORM is set as the multipart
                    // type only when none was set, so an earlier choice is kept.
                    if (param.parts == null) {
                        param.parts = ArrayList()
                        if (param.multipartType == null) {
                            param.multipartType = MultipartBody.FORM
                        }
                    }
                    param.parts.add(part)
                    // tagDir is sent as a plain form field next to the file part.
                    request.add("tagDir", "feedback")
                    // UploadBean is not an ApiResponse, so the plain ResponseParser is used.
                    val type = typeOf<UploadBean>().javaType
                    // a wrapped response type is parsed as its inner type and wrapped again afterwards
                    val actualType = (type as? ParameterizedType)
                        ?.takeIf { it.rawType === ApiResponse::class.java }
                        ?.actualTypeArguments?.get(0) ?: type
                    val responseParser = ResponseParser<Any>(actualType)
                    // Because actualType equals type here, the unwrapped responseParser is used.
                    val parser = if (actualType != type) WrappedResponseParser(responseParser) else responseParser
                    // await suspends until the response arrives; the cast fails if the parser
                    // yields another type.
                    val result = CallAwaitImpl(request, parser).await() as UploadBean
                    liveData.value = result.url
                }
            }
            cacheMode = 1
            loadingMessage = ""
            url = "/login"
        }
    }
}
