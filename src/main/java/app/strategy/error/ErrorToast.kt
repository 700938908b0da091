/*
 * Builds error text from an ErrorType and its arguments and shows it with Toast2.error. errorTip
 * checks the argument count, and errorToast shows nothing when it gets null. Each named helper
 * fixes the type and the order of its arguments. The Int overloads first turn a resource id into
 * text with StringUtil.getString.
 */
package app.strategy.error

import app.log.Toast2
import com.selnenor.app.common.util.StringUtil

/**
 * Returns null when the count is wrong, so errorToast shows nothing. For example, Between needs
 * exactly 3 arguments, so errorTip(ErrorType.Between, name, min) gives null.
 */
fun errorTip(type: ErrorType, vararg args: String): String? {
    if (args.size != type.placeHolderCount) return null
    return StringUtil.getString(type.strRest,*args)
}

fun errorToast(type: ErrorType,vararg args: String) {
    val tip = errorTip(type, *args)
    if(tip != null){
        Toast2.error(tip)
    }
}

fun errorToastBetween(bizString: String, min: String, max: String) =
        errorToast(ErrorType.Between, bizString, min, max)

fun errorToastEmpty(bizString: String) =
        errorToast(ErrorType.Empty, bizString)

fun errorToastInvalid(bizString: String) =
        errorToast(ErrorType.Invalid, bizString)

fun errorToastMustNotExceed(bizString: String, target: String) =
        errorToast(ErrorType.MustNotExceed, bizString, target)

fun errorToastNoLessThan(bizString: String, target: String) =
        errorToast(ErrorType.NoLessThan, bizString, target)




fun errorToastBetween(bizStringRes: Int, min: String, max: String) {
    errorToast(ErrorType.Between, StringUtil.getString(bizStringRes), min, max)
}

fun errorToastEmpty(bizStringRes: Int) {
    errorToast(ErrorType.Empty,StringUtil.getString(bizStringRes))
}

fun errorToastInvalid(bizStringRes: Int) {
    errorToast(ErrorType.Invalid,StringUtil.getString(bizStringRes))
}

fun errorToastMustNotExceed(bizStringRes: Int, target: String) {
    errorToast(ErrorType.MustNotExceed, StringUtil.getString(bizStringRes), target)
}

fun errorToastNoLessThan(bizStringRes: Int, target: String) {
    errorToast(ErrorType.NoLessThan, StringUtil.getString(bizStringRes), target)
}
