package com.selnenor.app.ui.brilatia.bean

/**
 * Each MechanismItem takes exactly one of these as its type.
 */
enum class MechanismItemType {
    SECTION_TITLE,  // 标题
    DOT_STEP,       // 带圆点的步骤
    TEXT_ONLY       // 纯文本
}
