package com.selnenor.app.manager.user

/**
 * The user service under the name many screens use: [getInstance] (Java and Kotlin) and
 * [instance] (Kotlin) are [UserManager.getInstance].
 */
object UserServiceHolder {

    @JvmStatic
    fun getInstance(): UserService2 = UserManager.getInstance()

    val instance: UserService2
        @JvmName("instanceOf") get() = UserManager.getInstance()
}
