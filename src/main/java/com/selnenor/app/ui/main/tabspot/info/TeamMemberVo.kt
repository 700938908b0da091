/*
 * Holds one team member's display data; every field has a default, allowing construction with no
 * arguments.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class TeamMemberVo(
    //头像
    val imageUrl : String = "",
    //名字
    val name : String = "",
    //职位
    val title : String = "",
    val socialMediaVo: SocialMediaVo = SocialMediaVo(),
)
