// Stand-in for RxHttp's Method: the HTTP methods the app sends.
package rxhttp.wrapper.param

enum class Method { GET, POST }
