/*
 * Builds the chain list for wallet connection from one shared set of required and optional
 * JSON-RPC methods and chain events. chain() stamps each entry with the eip155 namespace, so only
 * the name, reference and native token differ per chain. ethChains is a linkedMapOf, so iteration
 * follows declaration order with Ethereum first.
 */
package app.chains

import com.valtatix.appkit.client.Modal

/**
 * The EVM chains offered to wallets when the wallet connection starts, keyed by chain id
 * (eip155 reference). Each asks for the signing methods and chain events that dApps need.
 */
object EthChainsRegistry {

    private val requiredMethods = listOf(
        "eth_sendTransaction",
        "personal_sign",
        "eth_signTypedData"
    )

    private val optionalMethods = listOf(
        "eth_signTransaction",
        "eth_sign",
        "eth_signTypedData_v4",
        "wallet_switchEthereumChain",
        "wallet_addEthereumChain"
    )

    private val events = listOf("chainChanged", "accountsChanged")

    /**
     * The reference passed here must equal the map key, since both are written by hand for each
     * entry below.
     */
    private fun chain(name: String, reference: String, token: Modal.Model.Token) = Modal.Model.Chain(
        chainName = name,
        chainNamespace = "eip155",
        chainReference = reference,
        requiredMethods = requiredMethods,
        optionalMethods = optionalMethods,
        events = events,
        token = token
    )

    /**
     * Every token in this registry uses 18 decimals, so one base unit is 10^-18 of a coin.
     */
    private val ether = Modal.Model.Token("Ether", "ETH", 18)

    val ethChains: Map<String, Modal.Model.Chain> = linkedMapOf(
        "1" to chain("Ethereum", "1", ether),
        "42161" to chain("Arbitrum One", "42161", ether),
        "10" to chain("Optimism", "10", ether),
        "8453" to chain("Base", "8453", ether),
        "137" to chain("Polygon", "137", Modal.Model.Token("MATIC", "MATIC", 18)),
        "56" to chain("BNB Smart Chain", "56", Modal.Model.Token("BNB", "BNB", 18)),
        "43114" to chain("Avalanche", "43114", Modal.Model.Token("Avalanche", "AVAX", 18))
    )
}
