/*
 * Builds the ordered rows that explain how staking works for one protocol, and recognises the P2P
 * protocol code. buildMechanismItems returns a fixed sequence for each protocol it knows: a
 * numbered process heading, then one or two DOT_STEP rows whose sub-items are arrow-prefixed
 * results, then a numbered strategy heading and a closing note. MechanismAdapter renders such
 * lists by item type. Text is read from string resources at call time, so the current locale
 * applies.
 */
package com.selnenor.app.ui.brilatia

import app.resource.getString
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.brilatia.bean.MechanismItem
import com.selnenor.app.ui.brilatia.bean.MechanismItemType

/**
 * True only for the exact code "NLST"; null or any other string, including one that differs only
 * in letter case, gives false.
 */
fun isP2P(protocol: String?): Boolean {
    return protocol == "NLST"
}

/**
 * Returns an empty list for any protocol not matched below, so callers get nothing to show rather
 * than an error. assetSymbol is read only on the P2P branch, where it is passed as a format
 * argument to the step title and the rewards text.
 */
fun buildMechanismItems(protocol: BrilaTiaProtocol, assetSymbol: String?): List<MechanismItem> {
    if (protocol == BrilaTiaProtocol.Ethena) {
        // The trailing Boolean is true on a step that is followed by another step and false on the
        // last one: here the USDT step is true and the USDe step is false.
        return listOf(
            MechanismItem(MechanismItemType.SECTION_TITLE, "1. ${getString(R.string.onchain_e_stake_process)}", emptyList()),
            MechanismItem(MechanismItemType.DOT_STEP, getString(R.string.onchain_e_stake_usdt), listOf("→ ${getString(R.string.onchain_e_into_ethna)}", "→ ${getString(R.string.onchain_e_mint_usde)}"), true),
            MechanismItem(MechanismItemType.DOT_STEP, getString(R.string.onchain_e_stake_usde), listOf("→ ${getString(R.string.onchain_e_into_ethna)}", "→ ${getString(R.string.onchain_e_get_susde)}"), false),
            MechanismItem(MechanismItemType.SECTION_TITLE, "2. ${getString(R.string.onchain_e_strategy_mech)}", emptyList()),
            MechanismItem(MechanismItemType.TEXT_ONLY, getString(R.string.onchain_e_stake_usdt_note), emptyList()),
        )
    }
    // Jito has a single step, so its trailing Boolean is false.
    if (protocol == BrilaTiaProtocol.Jito) {
        return listOf(
            MechanismItem(MechanismItemType.SECTION_TITLE, "1. ${getString(R.string.onchain_e_stake_process)}", emptyList()),
            MechanismItem(MechanismItemType.DOT_STEP, getString(R.string.onchain_e_stake_sol), listOf("→ ${getString(R.string.onchain_e_into_jitosol)}", "→ ${getString(R.string.onchain_e_get_jitosol)}"), false),
            MechanismItem(MechanismItemType.SECTION_TITLE, "2. ${getString(R.string.onchain_e_strategy_mech)}", emptyList()),
            MechanismItem(MechanismItemType.TEXT_ONLY, getString(R.string.onchain_e_stake_sol_note), emptyList()),
        )
    }
    // Two chained steps, as for Ethena: the ETH step is marked true because the wstETH step comes
    // next, and the last step is false.
    if (protocol == BrilaTiaProtocol.XHASH) {
        return listOf(
            MechanismItem(MechanismItemType.SECTION_TITLE, "1. ${getString(R.string.onchain_e_stake_process)}", emptyList()),
            MechanismItem(MechanismItemType.DOT_STEP, getString(R.string.onchain_e_stake_eth), listOf("→ ${getString(R.string.onchain_e_intoMellow)}", "→ ${getString(R.string.onchain_e_getwstETH)}"), true),
            MechanismItem(MechanismItemType.DOT_STEP, getString(R.string.onchain_e_stakewstETH), listOf("→ ${getString(R.string.onchain_e_intoxHash)}", "→ ${getString(R.string.onchain_e_getxHash_points)}"), false),
            MechanismItem(MechanismItemType.SECTION_TITLE, "2. ${getString(R.string.onchain_e_strategy_mech)}", emptyList()),
            MechanismItem(MechanismItemType.TEXT_ONLY, getString(R.string.onchain_e_strategy_note), emptyList()),
        )
    }
    // This step passes no trailing Boolean, so it takes the constructor's default. Its title and
    // its second sub-item are formatted with assetSymbol through StringUtil.getString rather than
    // the plain resource lookup.
    if (protocol == BrilaTiaProtocol.P2P) {
        return listOf(
            MechanismItem(MechanismItemType.SECTION_TITLE, "1. ${getString(R.string.onchain_e_stake_process)}", emptyList()),
            MechanismItem(
                MechanismItemType.DOT_STEP,
                StringUtil.getString(R.string.onchain_e_stake_dot, assetSymbol),
                listOf("→ ${getString(R.string.onchain_e_into_p2p)}",
                    "→ ${StringUtil.getString(R.string.onchain_e_get_dot_rewards, assetSymbol)}")
            ),
            MechanismItem(MechanismItemType.SECTION_TITLE, "2. ${getString(R.string.onchain_e_strategy_mech)}", emptyList()),
            MechanismItem(MechanismItemType.TEXT_ONLY, getString(R.string.onchain_e_stake_p2p_note), emptyList()),
        )
    }
    return emptyList()
}

/**
 * Extension form of [isP2P] for a popup type or protocol code.
 */
@JvmName("isP2PCode")
fun String?.isP2P(): Boolean = isP2P(this)
