package com.selnenor.android.wallet.connect

object ChainInfo {

    val defaultMethods = listOf("eth_sendTransaction", "personal_sign", "eth_sign", "eth_signTypedData")
    val defaultEvents = listOf("chainChanged", "accountsChanged")

    /**
     * chainId defaults to namespace:reference; for example "eip155" and "42161" give
     * "eip155:42161".
     */
    enum class Chain(
        val chainName: String,
        val chainNameSpace: String,
        val mChainReference: String,
        val methods: List<String>,
        val events: List<String> = listOf("chainChanged", "accountsChanged"),
        val chainId: String = "$chainNameSpace:$mChainReference"
    ) {

        // Ethereum main net
        ETHEREUM_MAIN("ERC20", "eip155", "1", defaultMethods, events = defaultEvents),

        // AVALANCHE C-CHAIN
        AVALANCHE("Avalanche C-chain", "eip155", "43114", defaultMethods, events = defaultEvents),

        // polygon
        POLYGON("Polygon", "eip155", "137", defaultMethods, events = defaultEvents),

        //ARBITRUM ONE
        ARBITRUM_ONE("Arbitrum One", "eip155", "42161", defaultMethods, events = defaultEvents),

        // BSC SMART CHAIN
        BNB_SMART("BSC(BEP20)", "eip155", "56", defaultMethods, events = defaultEvents),

        // OP Mainnet
        OP_NETWORK("Optimism", "eip155", "10", defaultMethods, events = defaultEvents)
    }

    /**
     * Arguments go into the JSON text unescaped, so none may contain quotes or backslashes.
     */
    fun buildTransactionParams(from: String, to: String, contractAbi: String, encodedValue: String, nonce: String): String {
        // Format the transaction data as a signing request
        return "[{\"from\":\"$from\",\"to\":\"$to\",\"data\":\"$contractAbi\",\"value\":\"$encodedValue\",\"nonce\":\"$nonce\"}]"
    }

    /**
     * The message is UTF-8 encoded and then hex-encoded before the account; for example "hi"
     * becomes "0x6869".
     */
    fun buildPersonalSignParams(account: String, message: String): String {
        // Hex-encode the message and pair it with the account as a personal_sign request
        return "[\"${message.encodeToByteArray().joinToString(prefix = "0x", separator = "") { "%02x".format(it) }}\", \"$account\"]"
    }
}
