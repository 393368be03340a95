package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.httpRequestCallBackDslOnRequest() {

}
