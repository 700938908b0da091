/*
 * Reads one mutable integer init status: 0 is not initialized, 1 means the connection is
 * unavailable, 2 is success and any value above 2 is an error.
 */
package app.connect

data class ConnectState(var initStatus: Int = 0) {
    /**
     * 没有初始化
     */
    fun isNoInit(): Boolean {
        return initStatus == 0
    }

    /**
     * 初始化成功
     */
    fun isInitSuccess(): Boolean {
        return initStatus == 2
    }

    /**
     * 初始化异常
     */
    fun isInitError(): Boolean {
        return initStatus > 2
    }

    /**
     * 连接不可用
     */
    fun isConnNotAvailable(): Boolean {
        return initStatus == 1
    }

    /**
     * 根据初始化状态返回错误码
     */
    fun getErrorCode(): Int {
        // Statuses 1 and 3 to 6 each get their own code. Any other value, including 0, 2 and
        // anything above 6, falls back to 2.
        return when (initStatus) {
            1 -> {
                1
            }
            3 -> {
                102
            }
            4 -> {
                100
            }
            5 -> {
                101
            }
            6 -> {
                103
            }
            else -> {
                2
            }
        }

    }

}
