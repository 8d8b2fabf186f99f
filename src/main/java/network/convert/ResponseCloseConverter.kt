/*
 * Converts a response only by closing it, and the result is always null.
 */
package network.convert

import okhttp3.q_2

/**
 * 只需要处理连接关闭即可
 * */
class ResponseCloseConverter : ResponseConverter<q_2?, Void?> {

    override fun convert(input: q_2?): Void? {
        input?.close()
        return null
    }

}
